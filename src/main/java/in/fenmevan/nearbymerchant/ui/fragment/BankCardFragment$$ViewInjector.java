/*
 * Binds the views of a BankCardFragment's layout to its fields, wires the change button's click,
 * and clears those fields again on reset. inject lets the base injector bind its own views first.
 * It then looks up each id in source with findRequiredView and casts the result with castView. The
 * quoted description is used in the failure message if a view is absent or has the wrong type.
 * reset mirrors inject: after the base reset, it nulls each field that inject filled.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class BankCardFragment$$ViewInjector<T extends BankCardFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sdv_bank_icon, "field 'sdvBankIcon'");
    target.sdvBankIcon = finder.castView(view, R.id.sdv_bank_icon, "field 'sdvBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_bankname, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankcard_bankname, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.bankcard_tv_username, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.bankcard_tv_username, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_cardnum, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_bankcard_cardnum, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.bankcard_v_item, "field 'bankcardVItem'");
    target.bankcardVItem = finder.castView(view, R.id.bankcard_v_item, "field 'bankcardVItem'");
    view = finder.findRequiredView(source, R.id.common_tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.common_tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.common_v_empty, "field 'vEmpty'");
    target.vEmpty = finder.castView(view, R.id.common_v_empty, "field 'vEmpty'");
    view = finder.findRequiredView(source, R.id.common_v_error, "field 'vError'");
    target.vError = finder.castView(view, R.id.common_v_error, "field 'vError'");
    view = finder.findRequiredView(source, R.id.scroll_bank_info, "field 'scrollBankInfo'");
    target.scrollBankInfo = finder.castView(view, R.id.scroll_bank_info, "field 'scrollBankInfo'");
    view = finder.findRequiredView(source, R.id.tv_audit_title, "field 'tvAuditTitle'");
    target.tvAuditTitle = finder.castView(view, R.id.tv_audit_title, "field 'tvAuditTitle'");
    view = finder.findRequiredView(source, R.id.tv_audit_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_audit_sub_title, "field 'tvSubTitle'");
    // The description names both the field and the method because this one view supplies the
    // button field and also carries the click handler.
    view = finder.findRequiredView(source, R.id.btn_bank_card_change, "field 'btnBankCardChange' and method 'changeBankCard'");
    target.btnBankCardChange = finder.castView(view, R.id.btn_bank_card_change, "field 'btnBankCardChange'");
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps collapse into
    // one call of changeBankCard instead of several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeBankCard();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_bank_card_content, "field 'vBankCardContent'");
    // No castView is needed here because the field is declared as a plain View.
    target.vBankCardContent = view;
    view = finder.findRequiredView(source, R.id.sv_step, "field 'svStepView'");
    target.svStepView = finder.castView(view, R.id.sv_step, "field 'svStepView'");
  }

  /**
   * This must clear exactly the fields that inject set. A field left out would keep its view alive
   * after the fragment's view is destroyed.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.sdvBankIcon = null;
    target.tvBankName = null;
    target.tvUserName = null;
    target.tvCardNum = null;
    target.bankcardVItem = null;
    target.tvEmpty = null;
    target.vEmpty = null;
    target.vError = null;
    target.scrollBankInfo = null;
    target.tvAuditTitle = null;
    target.tvSubTitle = null;
    target.btnBankCardChange = null;
    target.vBankCardContent = null;
    target.svStepView = null;
  }
}
