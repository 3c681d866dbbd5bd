/*
 * Binds HomeServiceFragment's service container, refresh layout, scroll view and empty view from
 * its layout after the base bindings are made, and sets each of these four fields to null on
 * reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class HomeServiceFragment$$ViewInjector<T extends HomeServiceFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        // Every lookup here is required. A missing id or a wrong widget type makes injection fail
        // with a message that names the field in quotes.
        target.llServiceContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_service_container, "field \'llServiceContainer\'"), R.id.ll_service_container, "field \'llServiceContainer\'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field \'refreshLayout\'"), R.id.refresh_layout, "field \'refreshLayout\'");
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field \'scrollView\'"), R.id.scroll_view, "field \'scrollView\'");
        // vEmpty is kept as a plain View, so its lookup has no castView type check.
        target.vEmpty = (View) finder.findRequiredView(source, R.id.common_v_empty, "field \'vEmpty\'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        // These are the same four fields set in inject; a field added there needs nulling here as
        // well.
        target.llServiceContainer = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.vEmpty = null;
    }
}
