package in.fenmevan.nearbymerchant.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;

/**
 * Base view injection class for {@link in.fenmevan.nearbymerchant.ui.BaseListFragment}. Any injection
 * that is to be done for a child of {@code BaseListFragment} should be done in that
 * classes specific view injector that extends this class.
 */
public class BaseListFragment$$ViewInjector<T extends BaseListFragment> extends BaseFragment$$ViewInjector<T> {
  /**
   * Binds the list fragment's views on top of the base bindings: super.inject fills BaseFragment's
   * optional fields, including its own errorView, before the required list views are looked up
   * here.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // A required lookup fails with the given description if the layout lacks the id, and castView
    // checks the view's type against the field.
    target.rvBaseListFragment = finder.castView(finder.findRequiredView(source, R.id.rv_base_list_fragment, "field 'rvBaseListFragment'"), R.id.rv_base_list_fragment, "field 'rvBaseListFragment'");
    target.srlBaseListFragment = finder.castView(finder.findRequiredView(source, R.id.srl_base_list_fragment, "field 'srlBaseListFragment'"), R.id.srl_base_list_fragment, "field 'srlBaseListFragment'");
    target.pvLoadmore = finder.castView(finder.findRequiredView(source, R.id.pv_loadmore, "field 'pvLoadmore'"), R.id.pv_loadmore, "field 'pvLoadmore'");
    View view;
    view = finder.findRequiredView(source, R.id.common_v_empty, "field 'emptyView' and method 'onClickCommonEmptyView'");
    target.emptyView = view;
    // The debouncing listener drops taps that follow too closely on an accepted one, so a quick
    // double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickCommonEmptyView();
      }
    });
    target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.common_tv_empty, "field 'tvEmpty'"), R.id.common_tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.common_v_error, "field 'errorView' and method 'onClickCommonErrorView'");
    // Writes the errorView declared in BaseListFragment, which hides the same-named BaseFragment
    // field that super.inject has already set.
    target.errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickCommonErrorView();
      }
    });
    // Optional, so layouts without this container leave it null, and setEmptyView then does
    // nothing.
    target.flContentRoot = finder.castView(finder.findOptionalView(source, R.id.fl_content_root, null), R.id.fl_content_root, "field 'flContentRoot'");
  }

  @Override public void reset(T target) {
    // Clears the base fields first and then the list ones; this is reached through
    // ButterKnife.reset in onDestroyView.
    super.reset(target);

    target.rvBaseListFragment = null;
    target.srlBaseListFragment = null;
    target.pvLoadmore = null;
    target.emptyView = null;
    target.tvEmpty = null;
    target.errorView = null;
    target.flContentRoot = null;
  }
}
