/*
 * Binds the three text views of the pending-review screen into its fragment and clears them on
 * reset. Each lookup is required, so a layout missing any of these ids fails when inject runs. No
 * click or text actions are bound for this screen.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ShopNameChangeApplyInFragment$$ViewInjector<T extends ShopNameChangeApplyInFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_origin_name, "field 'tvOriginName'");
    target.tvOriginName = finder.castView(view, R.id.tv_origin_name, "field 'tvOriginName'");
    view = finder.findRequiredView(source, R.id.tv_apply_name, "field 'tvChangeName'");
    target.tvChangeName = finder.castView(view, R.id.tv_apply_name, "field 'tvChangeName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
  }

  @Override public void reset(T target) {
    // Only the field references are cleared, since nothing else was attached to the views.
    super.reset(target);
    target.tvOriginName = null;
    target.tvChangeName = null;
    target.tvCreateTime = null;
  }
}
