/*
 * Binds the close icon and the marquee text of a TradeListNotifyBar to its fields, and wires each
 * to its click handler, onClickClose and onClickNotifyText, through debouncing listeners. reset
 * nulls both fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class TradeListNotifyBar$$ViewInjector<T extends TradeListNotifyBar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup message names both the field and the method, since one missing id breaks both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.iv_notify_close, "field 'ivNotifyClose' and method 'onClickClose'");
    target.ivNotifyClose = (ImageView) finder.castView(view, R.id.iv_notify_close, "field 'ivNotifyClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickClose();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onClickNotifyText'");
    // tvNotify must be a MarqueeTextView in the layout, or castView fails.
    target.tvNotify = (MarqueeTextView) finder.castView(view, R.id.tv_notify, "field 'tvNotify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickNotifyText();
        }
      });
  }

  @Override public void reset(T target) {
    target.ivNotifyClose = null;
    target.tvNotify = null;
  }
}
