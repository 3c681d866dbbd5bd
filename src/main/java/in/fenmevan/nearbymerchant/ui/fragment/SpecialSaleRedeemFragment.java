/*
 * Lists special-sale redeem orders and accepts a redemption code either typed in or scanned.
 * onAttach injects the presenter. onActivityCreated builds the list through initList, and only
 * then registers this view with the presenter and calls initParam. As a result, callbacks such as
 * renderList, insertItem and showExplainDialog can use the adapter. The button handlers forward
 * user input to the presenter, and redeemSuc lets outside code forward a success to it.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SsRedeemOrdersAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.view.SpecialSaleRedeemOrdersView;
import in.fenmevan.nearbymerchant.widget.SpecialSaleExplainDialog;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

public class SpecialSaleRedeemFragment extends BaseListFragment<SpecialSaleRedeemPresenter> implements SpecialSaleRedeemOrdersView {

    @InjectView(R.id.et_exchange)
    EditText etExchange;

    private SsRedeemOrdersAdapter redeemOrdersAdapter;

    public static SpecialSaleRedeemFragment newInstance() {
        return new SpecialSaleRedeemFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent manageComponent = getComponent(ManageComponent.class);
        manageComponent.inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_sale_exchange, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    private void initList() {
        redeemOrdersAdapter = new SsRedeemOrdersAdapter(getContext());
        // The sticky header decoration reads its headers from the same adapter that supplies the
        // rows.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(redeemOrdersAdapter);
        rvBaseListFragment.setItemAnimator(new FadeInRightAnimator());
        rvBaseListFragment.setAdapter(redeemOrdersAdapter);
        rvBaseListFragment.addItemDecoration(decoration);
        // The view is registered after the adapter is attached, so presenter callbacks triggered
        // by initParam find a ready adapter.
        presenter.setView(this);
        presenter.initParam();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void insertItem(int position, int itemCount) {
        // The view always scrolls to position 0, whatever the insert position; inserting 2 rows at
        // 0 notifies rows 0 to 1 and shows the top.
        redeemOrdersAdapter.notifyItemRangeInserted(position, itemCount);
        rvBaseListFragment.scrollToPosition(0);
    }

    @Override
    public void showExplainDialog(DialogInterface.OnCancelListener listener) {
        SpecialSaleExplainDialog dialog = SpecialSaleExplainDialog.newInstance(getActivity());
        // The caller's cancel listener decides what happens when the explanation dialog is
        // dismissed by cancel.
        dialog.setOnCancelListener(listener);
        dialog.show();
    }

    @Override
    public void renderList(List<SsRedeemOrderViewModel> models) {
        redeemOrdersAdapter.setData(models);
    }

    @OnClick(R.id.tv_exchange)
    public void onClickRedeemBtn() {
        // Surrounding whitespace is trimmed before the code reaches the presenter, so "  AB12 " is
        // sent as "AB12".
        presenter.clickRedeemBtn(etExchange.getText().toString().trim());
    }

    @OnClick(R.id.ll_exchange)
    public void onClickScanQrcodeBtn() {
        presenter.clickScanQrcodeBtn();
    }

    /**
     * This is public but overrides nothing, and it only forwards the success to the presenter.
     */
    public void redeemSuc() {
        presenter.redeemSuc();
    }

}
