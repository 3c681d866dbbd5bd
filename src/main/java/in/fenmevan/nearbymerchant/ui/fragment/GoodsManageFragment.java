/*
 * Lists the merchant's goods with pull-to-refresh, scroll-triggered paging and an empty-state
 * card, and leaves loading and editing to an injected presenter. onAttach injects the presenter
 * and registers the host activity as listener and this fragment as list view. onActivityCreated
 * builds the app bar, adapter and scroll listener, then starts the first load. The presenter then
 * calls the render, empty-layout and loading methods, while edit and delete taps and the add
 * buttons flow back to it. The presenter is destroyed together with the view.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.FoodManagerListAdapter;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

import java.util.List;

public class GoodsManageFragment extends BaseFragment<GoodsManagePresenter> implements
        SwipeRefreshLayout.OnRefreshListener, FoodManagerListAdapter.OnRecycleViewListener,
        FoodManageListView<FoodInfo.Info> {

    /**
     * Set from the host activity in setupAppBar, so it stays null until onActivityCreated.
     */
    public AppBar appBar;


    @InjectView(R.id.rv_food_manage) RecyclerView rvFoodManage;
    @InjectView(R.id.srl_food_manage) SwipeRefreshLayout srlFoodManage;
    @InjectView(R.id.pv_loadmore) ProgressView pvLoadmore;
    @InjectView(R.id.ll_bottom_add_food) LinearLayout llBottomAddFood;

    //empty hint
    @InjectView(R.id.tv_empty_hint_msg) TextView tvHintMsg;
    @InjectView(R.id.tv_empty_btn_msg) TextView tvBtnMsg;
    @InjectView(R.id.cv_empty_hint) CardView cvEmptyHint;

    public RecyclerView.LayoutManager layoutManager;
    public FoodManagerListAdapter adapter;

    public static GoodsManageFragment createFragment() {
        return new GoodsManageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            // The host activity must implement FoodManageListener, or this cast throws.
            FoodManageListView.FoodManageListener foodManageListener = (FoodManageListView.FoodManageListener) getActivity();
            presenter.setFoodManageListener(foodManageListener);
        }
        presenter.setFoodManageListView(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_mange, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAppBar();
        srlFoodManage.setColorSchemeResources(R.color.palette_orange);
        srlFoodManage.setOnRefreshListener(this);
        adapter = new FoodManagerListAdapter(getActivity());

        adapter.setOnRecycleViewListener(this);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring itself.
        rvFoodManage.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rvFoodManage.setLayoutManager(layoutManager);
        rvFoodManage.setAdapter(adapter);
        rvFoodManage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because layoutManager is the LinearLayoutManager created above.
                int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                // Paging starts near the end only while scrolling down. With 20 items, a last
                // visible index of 18 gives 18 >= 18, which calls loadMore. Each further downward
                // scroll event there calls it again, so the presenter receives repeated requests.
                if (lastPosition >= layoutManager.getItemCount() - 2 && dy > 0) {

                    presenter.loadMore();
                }
            }
        });
        // Starts the first load only after the list is wired, so results reach an adapter that is
        // ready.
        presenter.initialLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // The presenter is destroyed together with the view, after the view fields are cleared.
        presenter.destroy();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns the initial load.
        presenter.initialLoad();
    }

    private void setupAppBar() {
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setTitle(getString(R.string.title_food_manage));
        // The explicit casts give each lambda its View.OnClickListener type for the navigation
        // setters.
        appBar.setLeftNavigation(
                R.drawable.btn_back_orange,
                (View.OnClickListener) view -> getActivity().onBackPressed());
        appBar.setRightNavigation(
                R.drawable.btn_add,
                (View.OnClickListener) view -> presenter.addGoods());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ll_empty_btn_click)
    void onAddFoodClick() {
        presenter.addGoods();
    }

    /**
     * A tap on an item itself does nothing; only edit and delete taps reach the presenter.
     */
    @Override
    public void onItemClicked(int foodId, View view) {

    }

    @Override
    public void onEditClicked(int position) {
        presenter.editFood(position);

    }

    @Override
    public void onDeleteClicked(int position) {
        presenter.clickDelete(position);
    }

    @Override
    public void initialRenderList(List<FoodInfo.Info> goods) {
        // Replaces the adapter's data and redraws the whole list.
        adapter.setData(goods);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onMoreDataRender() {
        // Only redraws, so the new items must already be in the list the adapter holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChangeRender() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void hideEmptyLayout() {
        // The refresh layout and the empty card are shown one at a time, and this method and
        // showEmptyLayout swap them.
        srlFoodManage.setVisibility(View.VISIBLE);
        cvEmptyHint.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyLayout() {
        srlFoodManage.setVisibility(View.GONE);
        cvEmptyHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // A zero delay still defers setRefreshing to a later pass of the calling thread's message
        // loop. The null check covers a view reset in between, and the isRefreshing check skips a
        // spinner that is already running.
        new Handler().postDelayed(() -> {
            if (srlFoodManage != null && !srlFoodManage.isRefreshing()) {
                srlFoodManage.setRefreshing(true);
            }
        }, 0);
    }

    @Override
    public void hideLoading() {
        // Stops the spinner, whether a pull or showLoading started it.
        srlFoodManage.setRefreshing(false);
    }
}
