/*
 * Lists existing notices under a summary header with a create button. Loading, creation, deletion
 * and dialogs go to ShopNoticeListPresenter, which renders results back through the
 * ShopNoticeListView methods. onAttach injects and connects the presenter to this fragment and to
 * the host activity. onActivityCreated builds the adapter, requests the first load and registers
 * for state changes. Create and delete events then trigger reloads with their own type codes.
 * Delete clicks from adapter items become a presenter confirmation dialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopNoticeListAdapter;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

import javax.inject.Inject;

public class ShopNoticeListFragment extends BaseListFragment<ShopNoticeListPresenter>
        implements StateChangeListenerManager.StateChangeListener, ShopNoticeListAdapter.OnItemClickListener,
        ShopNoticeListView {

    @InjectView(R.id.market_v_header)
    NotifyListHeaderView headerView;
    @InjectView(R.id.market_tv_create)
    TextView tvCreate;
    @Inject
    StateChangeListenerManager stateChangeListenerManager;
    /**
     * Set in onActivityCreated before the first reload is requested.
     */
    private ShopNoticeListAdapter adapter;


    public static ShopNoticeListFragment newInstance() {
        return new ShopNoticeListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_notice_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ShopNoticeListAdapter(getContext());
        adapter.setListener(this);
        rvBaseListFragment.setAdapter(adapter);
        // Type 0 is the first load. onMarketCreated passes 1 and onMarketDeleted passes 2.
        reloadList(0);
        stateChangeListenerManager.registerChangeListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no activity, injection and presenter wiring are both skipped.
        if (getActivity() == null) return;

        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        presenter.setView(this);
        // The host activity must implement Interaction, or this cast throws ClassCastException.
        presenter.setListener((Interaction) getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stateChangeListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the presenter only if it has been set.
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.market_tv_create)
    void clickCreate() {
        presenter.createNotifyMarket();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // No app bar here. The layout's own iv_back view handles going back.
        setHasAppBar(false);
    }

    @Override
    public void onMarketCreated() {
        reloadList(1);
    }

    @Override
    public void onMarketModified() {

    }

    @Override
    public void onMarketDeleted() {
        reloadList(2);
    }

    @Override
    public void clickDelete(int pos) {
        showDeleteConfirm(pos);
    }

    @Override
    public void renderList(List<ShopNoticeItemModel> models) {
        adapter.setData(models);
    }

    @Override
    public void addSingleMarketModel(ShopNoticeItemModel model) {
        // The Handler binds to the calling thread's looper. After 500 ms the model is added and
        // the list scrolls to position 0. The null check skips both steps if the list view is gone
        // by then.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if(rvBaseListFragment != null) {
                adapter.addData(model);
                rvBaseListFragment.scrollToPosition(0);
            }
        }, 500);
    }

    private void reloadList(int reloadType) {
        presenter.reloadListData(reloadType);
    }

    @Override
    public void renderSummary(ShopNoticeSummaryModel model) {
        // Member count goes on the left of the header, pay count on the right.
        headerView.setLeftText(model.getMemberCount());
        headerView.setRightText(model.getPayCount());
    }

    @Override
    public void renderCreateBtnState(boolean enabled) {
        // Only the background colour changes, orange when enabled and gray otherwise. Clicks still
        // reach clickCreate.
        if(enabled) {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_orange));
        } else {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_gray));
        }
    }

    @Override
    public void showTipDialog(String summary) {
        presenter.showTipDialog(summary);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        // The create button hides while the error page shows and returns when it hides.
        if(visible) {
            tvCreate.setVisibility(View.GONE);
        } else {
            tvCreate.setVisibility(View.VISIBLE);
        }
    }



    private void showDeleteConfirm(int pos) {
        presenter.showDelConfirmDialog(pos);
    }

}
