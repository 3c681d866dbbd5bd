/*
 * Shows a grid of new customers for one coupon activity, three per row, inside the base list
 * fragment's recycler and swipe-refresh views. The activity id and coupon type are passed in the
 * arguments. In onActivityCreated they go to the presenter, which loads the first page and later
 * calls renderListView, setTitle or setErrorPageVisible through NewCustomersView. Scrolling near
 * the end asks the presenter for more, and pull-to-refresh is enabled only while the grid is at
 * its top.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NewCustomersAdapter;
import in.fenmevan.nearbymerchant.view.coupon.NewCustomersView;

import java.util.ArrayList;
import java.util.List;

public class NewCustomersFragment extends BaseListFragment<NewCustomersPresenter> implements NewCustomersView{
    public static final String ARG_COUPON_ACTIVITY_ID = "coupon_activity_id";
    public static final String ARG_COUPON_TYPE = "coupon_type";

    private GridLayoutManager gridLayoutManager;
    private NewCustomersAdapter customersAdapter;


    @Deprecated
    public static NewCustomersFragment newInstance(String couponActivityId){
        // Uses "20" as the coupon type for callers that pass only an activity id.
        return newInstance(couponActivityId, "20");
    }

    public static NewCustomersFragment newInstance(String couponActivityId, String couponType) {
        NewCustomersFragment customersFragment = new NewCustomersFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_COUPON_ACTIVITY_ID, couponActivityId);
        bundle.putString(ARG_COUPON_TYPE, couponType);
        customersFragment.setArguments(bundle);
        return customersFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_customers, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no presenter, layout manager or adapter is created.
        if(bundle == null) return;

        initPresenter(bundle);
        pauseImages();
        // Must follow pauseImages, because it attaches the layout manager and adapter that
        // pauseImages creates.
        resumeImages();
    }

    private void pauseImages() {
        gridLayoutManager = new GridLayoutManager(getContext(),3);
        customersAdapter = new NewCustomersAdapter(getContext());
    }

    /**
     * Injects the presenter through the component before it is used, then binds this view and the
     * arguments before refresh starts the first load. The loading indicator stays until
     * renderListView or setErrorPageVisible hides it.
     */
    private void initPresenter(Bundle bundle) {
        ((ManageComponent)getComponent(ManageComponent.class)).inject(this);
        presenter.create();
        presenter.setView(this);
        presenter.initFragmentArguments(bundle);
        presenter.refresh();
        showLoading();
    }

    private void resumeImages() {
        // Casts the host to BaseActivity. The app bar is kept in the inherited field so setTitle
        // can reach it later.
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setShowTitleImage(false);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().onBackPressed());

        rvBaseListFragment.setLayoutManager(gridLayoutManager);
        rvBaseListFragment.setHasFixedSize(true);
        // Adds 20 dp on the top, left and right of every cell and none below. The top offset of
        // the next row gives the vertical gap between rows.
        final int spacing = ScreenUtil.dip2px(getContext(),20);
        rvBaseListFragment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
            }
        });
        rvBaseListFragment.addOnScrollListener(new LoadMoreListener());
        rvBaseListFragment.setAdapter(customersAdapter);

        // Starts the adapter with the empty customers list until the presenter delivers data.
        customersAdapter.setData(customers);
    }


    @Override
    public void renderListView(List<NewCustomerModel> datas) {
        customersAdapter.setData(datas);
        hideLoading();
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        hideLoading();
    }

    List<NewCustomerModel> customers = new ArrayList<>();
    class LoadMoreListener extends RecyclerView.OnScrollListener {
        private LoadMoreListener() {}

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Swipe-refresh is allowed only while item 0 is fully visible, so pulling down
            // mid-list scrolls the grid instead of refreshing it.
            int firstPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            if(firstPosition == 0) srlBaseListFragment.setEnabled(true);
            else srlBaseListFragment.setEnabled(false);

            // Loads more only when scrolling down and the last visible position is within three of
            // the item count. For 30 items, that is position 27 or later.
            if(gridLayoutManager.findLastVisibleItemPosition()>= layoutManager.getItemCount()-3 && dy > 0){
                presenter.loadMore();
            }
        }
    }
}
