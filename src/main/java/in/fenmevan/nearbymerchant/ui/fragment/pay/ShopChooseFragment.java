/*
 * Shows a list of shops to pick from and forwards every user action to ShopChoosePresenter. The
 * presenter pushes results back through the ShopChooseView methods: setData fills the list,
 * setAllShopViewSelected marks the "all shop" entry and notifyListDataChanged refreshes rows. On
 * attach the fragment gets its dependencies injected and hands the host activity to the presenter;
 * that activity must implement TradeFilterView.TradeFilterInteraction. Views are bound in
 * onCreateView and wired in onActivityCreated, where the presenter also receives this view and the
 * fragment arguments. They are unbound again in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.ShopChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopChooseListAdapter;
import in.fenmevan.nearbymerchant.view.pay.ShopChooseView;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

import timber.log.Timber;

public class ShopChooseFragment extends BaseFragment<ShopChoosePresenter> implements ShopChooseView {

    public static ShopChooseFragment getInstance() {
        return new ShopChooseFragment();
    }

    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.view_shop_list)
    LetterClassifyAndIndexGroupView viewShopList;
    @InjectView(R.id.tv_all_shop)
    TextView tvAllShop;

    private ShopChooseListAdapter shopAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Done before any use of presenter in this method.
        getComponent(UserComponent.class).inject(this);
        // A host that does not implement the interface fails fast here with
        // IllegalArgumentException, before the cast on the next statement could throw
        // ClassCastException.
        if (!(getActivity() instanceof TradeFilterView.TradeFilterInteraction)) {
            throw new IllegalArgumentException("the host activity must be implement TradeFilterView.TradeFilterInteraction interface!");
        }
        presenter.setInteraction((TradeFilterView.TradeFilterInteraction) getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_choose, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so the injected fields are non-null here.
        initView();
    }

    private void initView() {
        appBar.setTitle(getString(R.string.common_choose_shop));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            presenter.clickBackBtn();
        });

        // Only the row position reaches the presenter; the parent, view and id arguments are
        // ignored.
        viewShopList.setOnItemClickListener(((parent, view, position, id) -> {
            Timber.d("选择门店点击位置 %s", position);
            presenter.clickShopListItem(position);
        }));

        // setView comes before init, so any view callbacks made during init already have a target.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.clickBackBtn();
        // Every back press is routed to the presenter, the same as the app bar's back arrow.
        return true;
    }

    @OnClick(R.id.tv_all_shop)
    public void onClickAllShop() {
        presenter.clickAllShop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the fragment keeps no references to the destroyed view
        // hierarchy.
        ButterKnife.reset(this);
    }

    @Override
    public void setData(List<ShopModel> modeList) {
        // Each call builds a new adapter that replaces any earlier one, and the same list is also
        // handed to viewShopList.setData.
        shopAdapter = new ShopChooseListAdapter(getContext(), modeList);
        viewShopList.setAdapter(shopAdapter);
        viewShopList.setData(modeList);
    }

    @Override
    public void setAllShopViewSelected(boolean selected) {
        tvAllShop.setSelected(selected);
    }

    @Override
    public void notifyListDataChanged() {
        // Needs setData to have run first; until then shopAdapter is null.
        shopAdapter.notifyDataSetChanged();
    }
}
