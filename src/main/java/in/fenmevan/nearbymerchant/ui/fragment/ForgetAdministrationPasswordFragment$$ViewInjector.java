/*
 * Binds the forget-password screen's four inputs and its countdown label to the fragment, and
 * hooks up two click handlers, after the base injector has bound its own views. inject looks up
 * each view by id and casts it into the matching field on the target. The countdown label calls
 * sendVertifyCode and the OK button calls okClick. reset nulls the same five fields, which the
 * fragment's null checks use to tell that its views are gone.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ForgetAdministrationPasswordFragment$$ViewInjector<T extends ForgetAdministrationPasswordFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, so inherited fields are set before this class's
    // fields.
    super.inject(finder, target, source);

    View view;
    // A required lookup throws if the layout has no view with this id, and the quoted description
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.et_password_0, "field 'etPassword0'");
    target.etPassword0 = finder.castView(view, R.id.et_password_0, "field 'etPassword0'");
    view = finder.findRequiredView(source, R.id.et_password_1, "field 'etPassword1'");
    target.etPassword1 = finder.castView(view, R.id.et_password_1, "field 'etPassword1'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    // The countdown label is both a field and a click target, so the view found here is cast into
    // the field and also given a listener.
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'sendVertifyCode'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.sendVertifyCode();
        }
      });
    // The OK button has no field, so it only gets a listener and reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'okClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.okClick();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.etPassword0 = null;
    target.etPassword1 = null;
    target.tvPhoneNumber = null;
    target.etVerifyCode = null;
    target.tvCountDown = null;
  }
}
