/*
 * Binds the shop-notice preview fragment to its inflated layout. inject looks up each required
 * view by id and casts it into the matching fragment field. It also routes taps on the error view
 * and the create button to clickError and clickCreate. reset drops those field references once the
 * view is gone. Both methods call the superclass first, so base bindings are handled the same way.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ShopNoticePreFragment$$ViewInjector<T extends ShopNoticePreFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails, quoting the description string, when the id is missing from the
    // layout, so a renamed id shows up at bind time instead of as a null field.
    view = finder.findRequiredView(source, R.id.pre_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.pre_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.pre_tv_valid_time, "field 'tvValidTime'");
    target.tvValidTime = finder.castView(view, R.id.pre_tv_valid_time, "field 'tvValidTime'");
    view = finder.findRequiredView(source, R.id.pre_show_customer, "field 'showLayout'");
    target.showLayout = finder.castView(view, R.id.pre_show_customer, "field 'showLayout'");
    // The error view has no field; only its click listener is kept, and the view holds it.
    view = finder.findRequiredView(source, R.id.common_v_error, "method 'clickError'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickError();
        }
      });
    view = finder.findRequiredView(source, R.id.pre_btn_create, "method 'clickCreate'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickCreate();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Only fields are cleared; the listeners stay on views that are being discarded with the
    // layout.
    target.tvContent = null;
    target.tvValidTime = null;
    target.showLayout = null;
  }
}
