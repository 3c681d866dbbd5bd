/*
 * Shows a merchant's shops in a RecyclerView with pull-to-refresh and a status filter drop-down,
 * and hands every user action and data load to ShopListPresenter. Dependencies are injected in
 * onAttach and views are bound in onCreateView. onActivityCreated then builds the adapter, the
 * filter options and the popup before it gives the view to the presenter. Two inner listeners keep
 * the filter arrow, the popup and a shade overlay in step: expanding the arrow shows the popup and
 * the shade, and a dismissal folds the arrow and fades the shade. When presenter.isFilterAll() is
 * true, an empty result shows a contact-service page instead of the base empty page.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopListView;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.SingleListSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表fragment
 */

public class ChildShopListFragment extends BaseListFragment<ShopListPresenter> implements ShopListAdapter.OnItemClickListener, ShopListView {

    /**
     * Built in resumeImages; a row click reaches onClickItem with that row's position.
     */
    private ShopListAdapter shopAdapter;

    @InjectView(R.id.view_shop_status_filter)
    ExpandAndFoldIndicationView statusFilterIndicator;
    /**
     * Null until resumeImages runs, which is why ArrowStateListener checks it before use.
     */
    private SingleListSelectPopWindow statusPopWindow;
    /**
     * Holds one entry per string in R.array.shop_status, in array order, so a list index is also
     * the filter index passed to presenter.filterStatus.
     */
    private List<BasePopWindowModel> statusOptions;
    @InjectView(R.id.view_shade)
    View mListShade;
    /**
     * Inflated without being attached; setEmptyPageVisible adds it to flContentRoot and removes it
     * again.
     */
    private View emptyView;

    public static ChildShopListFragment newInstance() {
        return new ChildShopListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_list, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before initPresenter, because setData and setIndicatorText dereference
        // shopAdapter and statusFilterIndicator.
        resumeImages();
        initPresenter();
    }

    private void resumeImages(){
        appBar.setRightNavigation(R.drawable.ic_question_orange, v -> presenter.clickQuestionBtn());
        // Passing flContentRoot with attachToRoot false gives the view the root's layout params
        // without adding it.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.include_shop_manager_list_empty, flContentRoot, false);
        emptyView.findViewById(R.id.btn_contact_service).setOnClickListener(v -> presenter.clickContactServiceBtn());

        shopAdapter = new ShopListAdapter(getContext());
        shopAdapter.setClickListener(this);
        rvBaseListFragment.setAdapter(shopAdapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new DefaultItemAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
        srlBaseListFragment.setOnRefreshListener(() -> presenter.refresh());

        String[] shopStatusArr = getResources().getStringArray(R.array.shop_status);
        statusOptions = new ArrayList<>(shopStatusArr.length);
        for(String status : shopStatusArr){
            BasePopWindowModel model = new BasePopWindowModel();
            model.setText(status);
            // Every option starts unselected. The first one is then marked selected and shown on
            // the indicator; an empty array leaves the indicator text unset.
            model.setSelected(false);
            statusOptions.add(model);
        }
        if (statusOptions.size() > 0) {
            statusOptions.get(0).setSelected(true);
            statusFilterIndicator.setIndicatorText(statusOptions.get(0).getText());
        }
        statusPopWindow = new SingleListSelectPopWindow(getContext(), statusOptions);
        statusPopWindow.setOperationListener(new PopWindowOperationListener());
        statusPopWindow.setArrowHeight(0);
        // The listener is set last, once statusPopWindow exists.
        statusFilterIndicator.setStateChangeListener(new ArrowStateListener());

    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void onClickItem(int pos) {
        presenter.clickItem(pos);
    }

    @Override
    public void setData(List<ShopModel> data) {
        shopAdapter.setData(data);
    }

    @Override
    public void setIndicatorText(String text) {
        statusFilterIndicator.setIndicatorText(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    private void animateShade(boolean show){
        // Fades the shade to fully opaque or fully transparent over 100 ms; only alpha changes,
        // not visibility.
        float alpha = show ? 1.0f : 0.0f;
        mListShade.animate().alpha(alpha).setInterpolator(new LinearInterpolator())
                .setDuration(100).start();
    }

    class PopWindowOperationListener implements SingleListSelectPopWindow.OperationListener {

        private PopWindowOperationListener() {}

        @Override
        public void clickItem(int index) {
            statusPopWindow.dismiss();
            statusFilterIndicator.animArrowFold();

            // Guards the list lookup against an out-of-range index; the presenter still receives
            // the index either way.
            if (index < statusOptions.size()) {
                statusFilterIndicator.setIndicatorText(statusOptions.get(index).getText());
            }
            presenter.filterStatus(index);
        }

        @Override
        public void onDismiss() {
            // Resets the arrow and fades the shade out whenever the popup reports a dismissal.
            statusFilterIndicator.animArrowFold();
            animateShade(false);
        }
    }

    class ArrowStateListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {

        private ArrowStateListener() {}

        @Override
        public void onArrowStateChanged(boolean expand) {
            if (statusPopWindow != null) {
                if (expand) {
                    NearStatistic.onSdkEvent(getContext(), "SHOP_MANAGEMENT_FILTER");
                    // Drops the popup below the indicator, shifted up by 7 dp converted to pixels.
                    statusPopWindow.showAsDropDown(statusFilterIndicator, 0, -ScreenUtil.dip2px(getContext(), 7f));
                    animateShade(true);
                } else {
                    // Folding the arrow closes the popup; the null guard covers arrow changes
                    // before resumeImages has built it.
                    statusPopWindow.dismiss();
                }
            }

        }
    }
    @Override
    public void setEmptyPageVisible(boolean isEmpty) {
        //在门店列表第一次进入为空的时候，需要处理其他逻辑
        if(presenter.isFilterAll()) {
            super.setEmptyPageVisible(false);
            if(isEmpty) {
                statusFilterIndicator.setVisibility(View.GONE);
                // emptyView is only added while it has no parent, so repeated empty results under
                // the "all" filter keep the single attached instance.
                if (emptyView.getParent() == null) {
                    flContentRoot.addView(emptyView);
                }
            } else {
                // removeView does nothing when emptyView is not a child, so this branch also works
                // if it was never shown.
                flContentRoot.removeView(emptyView);
                statusFilterIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            super.setEmptyPageVisible(isEmpty);
        }
    }

}
