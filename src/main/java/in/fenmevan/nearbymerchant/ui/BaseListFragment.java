package in.fenmevan.nearbymerchant.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.cyrabex.essential.ui.anim.SlideInRightAnimator;
import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.BaseListView;

/**
 * Base list screen that shows presenter-driven data in a RecyclerView inside a SwipeRefreshLayout,
 * with shared empty, error and load-more indicators. It inflates its own layout and binds views
 * through ButterKnife, then onActivityCreated wires the layout manager, item animation,
 * pull-to-refresh and a scroll listener. Scrolling drives three things: pull-to-refresh is allowed
 * only at the top, nearing the end asks the presenter for more data, and Fresco image loading is
 * paused while the list moves. Refresh state changes are posted through a Handler that exists only
 * after onActivityCreated has run.
 */
public class BaseListFragment<M extends BaseListPresenter> extends BaseFragment<M> implements
        BaseListView {

    @InjectView(R.id.rv_base_list_fragment)
    public RecyclerView rvBaseListFragment;
    @InjectView(R.id.srl_base_list_fragment)
    public SwipeRefreshLayout srlBaseListFragment;
    @InjectView(R.id.pv_loadmore)
    public ProgressView pvLoadmore;
    @InjectView(R.id.common_v_empty)
    public View emptyView;
    /**
     * Hides the same-named BaseFragment field; the one-argument setErrorPageVisible here uses this
     * field, while the two-argument version inherited from BaseFragment still uses the base one.
     */
    @InjectView(R.id.common_v_error)
    public View errorView;
    @InjectView(R.id.common_tv_empty)
    public TextView tvEmpty;
    @InjectView(R.id.fl_content_root)
    @Optional
    public FrameLayout flContentRoot;

    private Handler handler;

    /**
     * Shared with the scroll listener, which reads visible positions and the item count from it.
     */
    public LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates the list layout directly instead of calling super.onCreateView, so every
        // subclass gets this layout unless it overrides the method too.
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        srlBaseListFragment.setColorSchemeResources(R.color.palette_orange);
        rvBaseListFragment.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rvBaseListFragment.setLayoutManager(layoutManager);
        SlideInRightAnimator animator = new SlideInRightAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setAddDuration(300);
        rvBaseListFragment.setItemAnimator(animator);
        srlBaseListFragment.setOnRefreshListener(this::refreshData);
        rvBaseListFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                int verticalOffset = rvBaseListFragment.computeVerticalScrollOffset();
                // Pull-to-refresh is enabled when the first item is fully visible or the scroll
                // offset is 0. Everywhere else it is disabled, except while a refresh is running,
                // when it is left as it is.
                if (firstVisibleItem == 0 || verticalOffset == 0) {
                    enableSwipeRefreshLayout();
                } else if (!srlBaseListFragment.isRefreshing()) {
                    srlBaseListFragment.setEnabled(false);
                }

                // 接近列表底部且向下滑动时加载更多
                if (lastVisibleItem >= layoutManager.getItemCount() - 2 && dy > 0) {
                    // With 20 items and last visible position 18, the check 18 >= 20 - 2 holds, so
                    // a downward scroll (dy > 0) calls loadMore; this repeats on every such scroll
                    // event near the end.
                    loadMoreData();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 如果滑动停止
                    resumeImages();
                } else { // 如果在滑动
                    pauseImages();
                }

            }
        });
        // Created last, so a startRefresh or stopRefresh call before this point would find handler
        // still null.
        handler = new Handler();
    }

    public void enableSwipeRefreshLayout() {
        srlBaseListFragment.setEnabled(true);
    }

    protected void loadMoreData() {
        presenter.loadMore();
    }

    protected void refreshData() {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, which destroys the presenter, and nulls every bound view; that is why
        // the posted refresh tasks check for null.
        ButterKnife.reset(this);
    }

    @Override
    public void startRefresh() {

        // Posted rather than run directly, so the change happens on a later pass of the main loop;
        // by then the view may have been reset, which the null check covers.
        handler.post(() -> {
            if (null != srlBaseListFragment) {
                srlBaseListFragment.setRefreshing(true);
            }
        });

    }

    @Override
    public void stopRefresh() {
        handler.post(() -> {
            if (null != srlBaseListFragment) {
                srlBaseListFragment.setRefreshing(false);
            }
        });

    }

    @Override
    public void setLoadingMoreVisibility(boolean isShow) {
        if (isShow) {
            pvLoadmore.setVisibility(View.VISIBLE);
        } else {
            pvLoadmore.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        if (visible) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Only acts when flContentRoot exists. The new view goes just below the container's last
     * child; for example, with 3 children it is added at index 2. Its common_tv_empty text view,
     * if it has one, becomes the target of setEmptyText.
     */
    protected void setEmptyView(View view) {
        if (flContentRoot != null) {
            emptyView = view;
            TextView textView = (TextView) view.findViewById(R.id.common_tv_empty);
            if (textView != null) {
                tvEmpty = textView;
            }
            flContentRoot.addView(view, flContentRoot.getChildCount() - 1);
        }
    }

    /**
     * Writes into the text view that setEmptyView last picked, or the injected one if setEmptyView
     * never replaced it.
     */
    protected void setEmptyText(String emptyText) {
        tvEmpty.setText(emptyText);
    }

    /**
     * Pausing the Fresco pipeline while the list moves holds back image work until scrolling
     * stops.
     */
    private void pauseImages() {
        Fresco.getImagePipeline().pause();
    }

    private void resumeImages() {
        Fresco.getImagePipeline().resume();
    }

    @OnClick(R.id.common_v_error)
    public void onClickCommonErrorView() {
        presenter.clickErrorView();
    }

    /**
     * Taps on the empty page go to the same presenter handler as taps on the error page.
     */
    @OnClick(R.id.common_v_empty)
    public void onClickCommonEmptyView() {
        presenter.clickErrorView();
    }


}
