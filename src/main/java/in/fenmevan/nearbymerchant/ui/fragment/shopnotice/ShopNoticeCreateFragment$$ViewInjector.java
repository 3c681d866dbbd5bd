/*
 * Binds the views of the notice-creation layout to ShopNoticeCreateFragment fields and wires its
 * three click targets, then clears those fields on reset. The parent injector runs first in both
 * inject and reset, so inherited bindings are handled before this class's own. Each lookup uses
 * findRequiredView, which fails with the given description string if the view is absent from the
 * inflated layout.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ShopNoticeCreateFragment$$ViewInjector<T extends ShopNoticeCreateFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The start-time view is both stored in a field and given a click handler. The debouncing
    // listener drops rapid repeat clicks before calling onStartTimeClick.
    view = finder.findRequiredView(source, R.id.create_tv_start_time, "field 'tvStartTime' and method 'onStartTimeClick'");
    target.tvStartTime = finder.castView(view, R.id.create_tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onStartTimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.create_tv_end_time, "field 'tvEndTime' and method 'onEndTimeClick'");
    target.tvEndTime = finder.castView(view, R.id.create_tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onEndTimeClick();
        }
      });
    // The content editor and the rule container are only stored. Neither gets a click handler.
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.create_et_content, "field 'etContent'"), R.id.create_et_content, "field 'etContent'");
    target.llRule = finder.castView(finder.findRequiredView(source, R.id.create_ll_rule, "field 'llRule'"), R.id.create_ll_rule, "field 'llRule'");
    // The preview button is looked up only to attach clickPreview, so no field holds it and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.create_tv_preview, "method 'clickPreview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickPreview();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Drops the fragment's references to the four bound views. Click listeners attached in inject
    // stay on the views themselves.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;
    target.llRule = null;
  }
}
