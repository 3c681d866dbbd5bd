/*
 * Binds the phone-verification fragment's layout views to its fields, wires their events to its
 * handler methods, and later clears those fields. inject first lets the parent injector do its own
 * binding. It then looks up each of 23 ids under source and casts the view into the matching
 * field. Ten of those views also get a listener: four text watchers and six click listeners, each
 * forwarding to a method on the same target. reset reverses only the field assignments, so it
 * pairs with inject across the fragment's view lifecycle.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * T is bounded by PhoneVerifyFragment, so the anonymous listeners can call its handlers and assign
 * its package-private fields directly on the typed target.
 */
public class PhoneVerifyFragment$$ViewInjector<T extends PhoneVerifyFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings come first; the parent's reset likewise runs before this class nulls its own
    // fields.
    super.inject(finder, target, source);

    // One local is reused for every lookup, so each listener must be attached to the view just
    // found before the next lookup overwrites it.
    View view;
    // findRequiredView throws with this description if the id is absent under source, and castView
    // throws if the view is not of the field's type. A layout missing any of these ids therefore
    // fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onTextChangePassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // target is final so the anonymous class can capture it; each edit hands the field's full
        // current text to the handler.
        target.onTextChangePassword(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum' and method 'onTextChangePhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangePhoneNum(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userinfo_nextstep, "field 'tvNetStep' and method 'onNextStepClick'");
    target.tvNetStep = finder.castView(view, R.id.tv_userinfo_nextstep, "field 'tvNetStep'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap triggers the next-step handler once instead of twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onNextStepClick();
        }
      });
    // Same debounced wiring; the handler only runs while this view is enabled, because a disabled
    // view receives no clicks.
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onCountDownClick'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onCountDownClick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone_verification, "field 'etPhoneVerification' and method 'onTextChangeVerifyCode'");
    target.etPhoneVerification = finder.castView(view, R.id.et_phone_verification, "field 'etPhoneVerification'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeVerifyCode(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_sale_man_phone, "field 'etSaleManPhone' and method 'onTextChangeSaleManPhone'");
    target.etSaleManPhone = finder.castView(view, R.id.et_sale_man_phone, "field 'etSaleManPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeSaleManPhone(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onClickPassVisible'");
    target.ivPasswordVisible = finder.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClickPassVisible();
        }
      });
    // A description without "and method" means the view is bound to a field only and gets no
    // listener; the fragment reads or toggles it itself.
    view = finder.findRequiredView(source, R.id.tv_phone_num_label, "field 'tvPhoneNumLabel'");
    target.tvPhoneNumLabel = finder.castView(view, R.id.tv_phone_num_label, "field 'tvPhoneNumLabel'");
    view = finder.findRequiredView(source, R.id.iv_phone_error_icon, "field 'ivPhoneErrorIcon'");
    target.ivPhoneErrorIcon = finder.castView(view, R.id.iv_phone_error_icon, "field 'ivPhoneErrorIcon'");
    // The whole row is clickable, not just the field inside it, so tapping anywhere on it reaches
    // onInputPhoneNumClick.
    view = finder.findRequiredView(source, R.id.rl_input_phone_num, "field 'rlInputPhoneNum' and method 'onInputPhoneNumClick'");
    target.rlInputPhoneNum = finder.castView(view, R.id.rl_input_phone_num, "field 'rlInputPhoneNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onInputPhoneNumClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_verify_code_label, "field 'tvVerifyCodeLabel'");
    target.tvVerifyCodeLabel = finder.castView(view, R.id.tv_verify_code_label, "field 'tvVerifyCodeLabel'");
    view = finder.findRequiredView(source, R.id.iv_verify_code_error_icon, "field 'ivVerifyCodeErrorIcon'");
    target.ivVerifyCodeErrorIcon = finder.castView(view, R.id.iv_verify_code_error_icon, "field 'ivVerifyCodeErrorIcon'");
    view = finder.findRequiredView(source, R.id.rl_phone_verification, "field 'rlPhoneVerification'");
    target.rlPhoneVerification = finder.castView(view, R.id.rl_phone_verification, "field 'rlPhoneVerification'");
    view = finder.findRequiredView(source, R.id.tv_password_label, "field 'tvPasswordLabel'");
    target.tvPasswordLabel = finder.castView(view, R.id.tv_password_label, "field 'tvPasswordLabel'");
    view = finder.findRequiredView(source, R.id.iv_password_error_icon, "field 'ivPasswordErrorIcon'");
    target.ivPasswordErrorIcon = finder.castView(view, R.id.iv_password_error_icon, "field 'ivPasswordErrorIcon'");
    // Same row-level click wiring for the password row, forwarding to onPassWordClick.
    view = finder.findRequiredView(source, R.id.rl_register_passwd, "field 'rlRegisterPasswd' and method 'onPassWordClick'");
    target.rlRegisterPasswd = finder.castView(view, R.id.rl_register_passwd, "field 'rlRegisterPasswd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onPassWordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_register_phone_input_part, "field 'llRegisterPhoneInputPart'");
    target.llRegisterPhoneInputPart = finder.castView(view, R.id.ll_register_phone_input_part, "field 'llRegisterPhoneInputPart'");
    view = finder.findRequiredView(source, R.id.tv_sale_man_phone_label, "field 'tvSaleManPhoneLabel'");
    target.tvSaleManPhoneLabel = finder.castView(view, R.id.tv_sale_man_phone_label, "field 'tvSaleManPhoneLabel'");
    view = finder.findRequiredView(source, R.id.iv_sale_man_phone_error_icon, "field 'ivSaleManPhoneErrorIcon'");
    target.ivSaleManPhoneErrorIcon = finder.castView(view, R.id.iv_sale_man_phone_error_icon, "field 'ivSaleManPhoneErrorIcon'");
    view = finder.findRequiredView(source, R.id.rl_register_salesman_phone, "field 'rlRegisterSalesmanPhone'");
    target.rlRegisterSalesmanPhone = finder.castView(view, R.id.rl_register_salesman_phone, "field 'rlRegisterSalesmanPhone'");
    view = finder.findRequiredView(source, R.id.ll_sales_man_phone, "field 'llSalesManPhone'");
    target.llSalesManPhone = finder.castView(view, R.id.ll_sales_man_phone, "field 'llSalesManPhone'");
    // Besides its click handler, this view's text is later replaced with styled HTML by the
    // fragment.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onAgreementClicked'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onAgreementClicked();
        }
      });
    // Bound last and with no listener; the fragment only sets its text.
    view = finder.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'");
  }

  /**
   * Undoes inject for the same target; the parent's reset runs first, mirroring the order in
   * inject.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // Only the fields are nulled; the listeners stay attached to the views and still hold target
    // until those views are discarded.
    target.etPassword = null;
    target.etPhoneNum = null;
    target.tvNetStep = null;
    target.tvCountDown = null;
    target.etPhoneVerification = null;
    target.etSaleManPhone = null;
    target.ivPasswordVisible = null;
    target.tvPhoneNumLabel = null;
    target.ivPhoneErrorIcon = null;
    target.rlInputPhoneNum = null;
    target.tvVerifyCodeLabel = null;
    target.ivVerifyCodeErrorIcon = null;
    target.rlPhoneVerification = null;
    target.tvPasswordLabel = null;
    target.ivPasswordErrorIcon = null;
    target.rlRegisterPasswd = null;
    target.llRegisterPhoneInputPart = null;
    target.tvSaleManPhoneLabel = null;
    target.ivSaleManPhoneErrorIcon = null;
    target.rlRegisterSalesmanPhone = null;
    target.llSalesManPhone = null;
    target.tvAgreement = null;
    target.tvCustomerService = null;
  }
}
