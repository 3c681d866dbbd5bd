/*
 * Binds the refund-confirmation screen. It looks up the hint, password field, next button,
 * forget-password layout and password title in the source view and stores them on the fragment. It
 * also sends debounced clicks from three views to onNextClick, onForgetPassClicked and
 * onRlPasswordClick. reset clears only the stored fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class PayRefundConfirmFragment$$ViewInjector<T extends PayRefundConfirmFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_refund_confirm_hint, "field 'tvRefundConfirmHint'");
    target.tvRefundConfirmHint = (TextView) finder.castView(view, R.id.tv_refund_confirm_hint, "field 'tvRefundConfirmHint'");
    view = finder.findRequiredView(source, R.id.et_refund_confirm_password, "field 'etRefundConfirmPassword'");
    target.etRefundConfirmPassword = (TextView) finder.castView(view, R.id.et_refund_confirm_password, "field 'etRefundConfirmPassword'");
    // The next button is both stored and given a click handler, so one lookup serves both, and its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.tv_refund_confirm_next, "field 'tvRefundConfirmNext' and method 'onNextClick'");
    target.tvRefundConfirmNext = (TextView) finder.castView(view, R.id.tv_refund_confirm_next, "field 'tvRefundConfirmNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNextClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pay_refund_forget_pwd, "field 'llPayRefundForgetPwd'");
    target.llPayRefundForgetPwd = (LinearLayout) finder.castView(view, R.id.ll_pay_refund_forget_pwd, "field 'llPayRefundForgetPwd'");
    view = finder.findRequiredView(source, R.id.tv_password_title, "field 'tvPasswordTitle'");
    target.tvPasswordTitle = (TextView) finder.castView(view, R.id.tv_password_title, "field 'tvPasswordTitle'");
    // The forget-password text and the password area are looked up only to attach handlers and are
    // never stored on the fragment.
    view = finder.findRequiredView(source, R.id.tv_pay_refund_forget_pwd, "method 'onForgetPassClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onForgetPassClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.refund_v_confirm_password, "method 'onRlPasswordClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRlPasswordClick();
        }
      });
  }

  /**
   * The base class resets its own fields first. Listeners stay on the views, and only the
   * fragment's references are dropped.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tvRefundConfirmHint = null;
    target.etRefundConfirmPassword = null;
    target.tvRefundConfirmNext = null;
    target.llPayRefundForgetPwd = null;
    target.tvPasswordTitle = null;
  }
}
