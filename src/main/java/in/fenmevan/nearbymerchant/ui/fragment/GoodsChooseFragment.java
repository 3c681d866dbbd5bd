/*
 * Shows a pageable list of goods to pick from, with GoodsChoosePresenter loading the data and
 * calling back into the render, empty-state and loading hooks. onAttach injects the presenter and
 * links it to this view and to the host activity's InteractionListener. onActivityCreated builds
 * the adapter, pull-to-refresh and a scroll listener for paging, then starts the first load. Both
 * add buttons open GoodsEditActivity for a result, and a RESULT_OK answer reloads from initLoad,
 * just as a pull refresh does. Tapping an item goes to presenter.itemClick, while edit and delete
 * taps are ignored. Pressing back finishes the whole activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsEditActivity;
import in.fenmevan.nearbymerchant.ui.adapter.FoodManagerListAdapter;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

import java.util.List;

import timber.log.Timber;

public class GoodsChooseFragment extends BaseFragment<GoodsChoosePresenter> implements SwipeRefreshLayout.OnRefreshListener, FoodManagerListAdapter.OnRecycleViewListener, GoodsChooseView<FoodInfo.Info> {

    /**
     * Links the add-goods screen's result to handleActivityResult; results with any other request
     * code fall to the default branch.
     */
    public static final int REQUEST_CODE_ADD_GOODS = 11;

    @InjectView(R.id.rv_food_manage)
    RecyclerView rvFoodManage;
    @InjectView(R.id.srl_food_manage)
    SwipeRefreshLayout srlFoodManage;
    @InjectView(R.id.cv_empty_hint)
    CardView cvNoFoodHint;
    @InjectView(R.id.pv_loadmore)
    ProgressView pvLoadMore;
    @InjectView(R.id.ll_bottom_add_food)
    LinearLayout llBottomAddFood;
    @InjectView(R.id.tv_empty_hint_msg)
    TextView tvEmptyHintMsg;
    @InjectView(R.id.tv_empty_btn_msg)
    TextView tvEmptyBtnMsg;

    /**
     * Created in onActivityCreated; onMoreDataRender and onDataChangeRender skip their work while
     * it is still null.
     */
    private FoodManagerListAdapter adapter;
    /**
     * Kept as a field so the scroll listener can query it; the cast to LinearLayoutManager there
     * holds because one is assigned in onActivityCreated.
     */
    private RecyclerView.LayoutManager layoutManager;

    public static GoodsChooseFragment createFragment() {
        return new GoodsChooseFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The title goes on the app bar fetched from the host activity rather than the one passed
        // in, and the cast requires the host to be a BaseActivity.
        AppBar bar = ((BaseActivity) getActivity()).getAppBar();
        bar.setTitle(getString(R.string.choose_goods_takeout));
        // The close button follows the same path as a back press, which finishes the activity.
        bar.setLeftNavigation(getString(R.string.head_close), v -> onFragmentBackPressed());
        bar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
        // The presenter gets this view before onCreateView has run, so callbacks arriving early
        // find null view fields; the empty-state and loading methods check for that.
        presenter.setView(this);

        if (getActivity() != null) {
            // The cast throws ClassCastException if the host activity does not implement the
            // listener; with no activity, no listener is set.
            GoodsChooseView.InteractionListener listener = (GoodsChooseView.InteractionListener) getActivity();
            presenter.setInteractionListener(listener);
        }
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
        tvEmptyBtnMsg.setText(getString(R.string.add_goods));
        tvEmptyHintMsg.setText(R.string.not_find_goods_add_now);
        llBottomAddFood.setVisibility(View.VISIBLE);
        srlFoodManage.setOnRefreshListener(this);
        srlFoodManage.setColorSchemeResources(R.color.palette_orange);

        adapter = new FoodManagerListAdapter(getActivity());
        adapter.setHaveSubItem(false);
        adapter.setOnRecycleViewListener(this);
        // This tells the RecyclerView that its own size does not depend on the adapter's contents,
        // so item changes skip a full relayout of the list's bounds.
        rvFoodManage.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        rvFoodManage.setLayoutManager(layoutManager);
        rvFoodManage.setAdapter(adapter);
        rvFoodManage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // With 20 items, scrolling down so the last visible position is 18 or 19 calls
                // loadMore, while position 17 does not. The test runs on every downward scroll
                // callback, not once per page. The dy > 0 check excludes upward scrolls and the dy
                // = 0 call made after layout.
                if (lastVisibleItem >= layoutManager.getItemCount() - 2 && dy > 0) {
                    presenter.loadMore();
                }
            }
        });

        // The first load starts only after the adapter is attached, so initialRenderList has
        // somewhere to put the data.
        presenter.initLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleActivityResult is public, so a result can also be forwarded to it from outside
        // this fragment.
        handleActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_GOODS: {
                // A cancelled add leaves the current list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.initLoad();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // A pull refresh restarts from the first load rather than appending.
        presenter.initLoad();
    }

    @OnClick(R.id.ll_bottom_add_food)
    public void onAddFoodClicked() {
        Timber.v("add food clicked");
        // The result comes back to onActivityResult under REQUEST_CODE_ADD_GOODS, which reloads
        // the list on success.
        startActivityForResult(GoodsEditActivity.getIntent(getActivity()), REQUEST_CODE_ADD_GOODS);

    }

    @OnClick(R.id.ll_empty_btn_click)
    public void onEmptyCardAddClick() {
        Timber.v("empty card add food clicked");
        startActivityForResult(GoodsEditActivity.getIntent(getActivity()), REQUEST_CODE_ADD_GOODS);

    }

    @Override
    public void showEmptyLayout() {
        // The view fields are null after onDestroyView or before binding, so calls from the
        // presenter at those times do nothing.
        if (srlFoodManage == null || cvNoFoodHint == null) {
            return;
        }
        srlFoodManage.setVisibility(View.GONE);
        cvNoFoodHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void initialRenderList(List<FoodInfo.Info> data) {
        // The whole data set is replaced and redrawn; paging appends go through onMoreDataRender
        // instead.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataRender() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataChangeRender() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideEmptyLayout() {
        if (srlFoodManage == null || cvNoFoodHint == null) {
            return;
        }
        srlFoodManage.setVisibility(View.VISIBLE);
        cvNoFoodHint.setVisibility(View.GONE);
    }


    @Override
    public void onItemClicked(int pos, View view) {
        Timber.v("item clicked");
        presenter.itemClick(pos);
    }

    @Override
    public void onEditClicked(int pos) {
        // The shared adapter still reports edit taps, but this screen only picks goods.
        Timber.v("edit item clicked ignored");
    }

    @Override
    public void onDeleteClicked(int pos) {
        Timber.v("delete item clicked ignored");
    }


    @Override
    public void showLoading() {
        if (srlFoodManage != null) {
            // Posting defers the call until the view has been attached and laid out, so a
            // showLoading made during setup still shows the spinner.
            srlFoodManage.post(() -> srlFoodManage.setRefreshing(true));
        }
    }

    @Override
    public void hideLoading() {
        // The isRefreshing check skips the call when no refresh indicator is showing.
        if (srlFoodManage != null && srlFoodManage.isRefreshing()) {
            srlFoodManage.setRefreshing(false);
        }
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true tells the caller the back press was handled, after the host activity is
        // finished.
        getActivity().finish();
        return true;
    }
}
