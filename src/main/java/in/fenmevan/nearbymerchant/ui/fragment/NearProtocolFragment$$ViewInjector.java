package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * Method for view injection in NearProtocolFragment.
 * WARNING: Do not edit. This class is auto-generated.
 */
public class NearProtocolFragment$$ViewInjector<T extends NearProtocolFragment> extends BaseFragment$$ViewInjector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);


    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'vRefresh'");
    target.vRefresh = finder.castView(view, R.id.refresh_layout, "field 'vRefresh'");
    view = finder.findRequiredView(source, R.id.protocol_ll_content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.protocol_ll_content, "field 'contentView'");
  }

  public void reset(T target) {
    super.reset(target);

    target.vRefresh = null;
    target.contentView = null;
  }
}
