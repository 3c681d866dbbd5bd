/*
 * Binds the fragment's app bar, list, swipe-refresh container and navigation title into a
 * TradeStatisticsFragment, after letting BaseFragment's injector bind its own fields. Each lookup
 * uses findRequiredView, so a layout lacking one of these ids fails with the quoted field name.
 * reset runs the parent reset and then nulls the four fields so the views are not held after
 * teardown.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class TradeStatisticsFragment$$ViewInjector<T extends TradeStatisticsFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so base fields are in place before the subclass fields.
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.rv_base_list_fragment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_base_list_fragment, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_base_list_fragment, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_base_list_fragment, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_naviation_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_naviation_title, "field 'title'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.appBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
