/*
 * Connects PayResultFragment to its inflated layout. inject looks up 23 views by id and stores
 * them in the fragment's fields. It also attaches debounced click listeners that call
 * onPrintButtonClick, onConfirmTradeResult and onClickTradeList; two of those clicks come from ids
 * that have no field. reset nulls the same 23 fields. ButterKnife.inject in onCreateView runs
 * inject and ButterKnife.reset in onDestroyView runs reset, so the fields may only be touched
 * between those two calls.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PayResultFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.pay.PayResultFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // view is reused for every lookup. Each setOnClickListener call acts on whatever view was
    // assigned just before it, so a listener must stay directly after the lookup it belongs to.
    View view;
    // findRequiredView throws, naming the field, when the id is missing from the layout; castView
    // then checks that the found view matches the field's declared type.
    target.ivImage = finder.castView(view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    target.tvOriginMoney2 = finder.castView(view = finder.findRequiredView(source, R.id.tv_result_originmoney2, "field 'tvOriginMoney2'"), R.id.tv_result_originmoney2, "field 'tvOriginMoney2'");
    target.tvMerchantDiscount = finder.castView(view = finder.findRequiredView(source, R.id.tv_result_discountmoney, "field 'tvMerchantDiscount'"), R.id.tv_result_discountmoney, "field 'tvMerchantDiscount'");
    target.tvMerchantCoupon = finder.castView(view = finder.findRequiredView(source, R.id.tv_result_couponmoney, "field 'tvMerchantCoupon'"), R.id.tv_result_couponmoney, "field 'tvMerchantCoupon'");
    // There is no castView here because the field is declared as a plain View, so any view type
    // with this id is accepted.
    target.vMerchantCoupon = view = finder.findRequiredView(source, R.id.v_merchant_coupon, "field 'vMerchantCoupon'");
    target.vPayConfirm = view = finder.findRequiredView(source, R.id.v_payconfirm, "field 'vPayConfirm'");
    target.tvPayConfirm = finder.castView(view = finder.findRequiredView(source, R.id.tv_result_payconfirm, "field 'tvPayConfirm'"), R.id.tv_result_payconfirm, "field 'tvPayConfirm'");
    // The description names both the field and onPrintButtonClick, because this one lookup serves
    // the field and the listener below.
    target.llPrintButton = finder.castView(view = finder.findRequiredView(source, R.id.ll_print_button, "field 'llPrintButton' and method 'onPrintButtonClick'"), R.id.ll_print_button, "field 'llPrintButton'");
    // The listener is debounced so that a quick second tap does not call onPrintButtonClick a
    // second time.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onPrintButtonClick();
      }
    });
    // From here on, view points at other views, so the print listener above had to be attached
    // before this line.
    target.llMerchantDiscount = finder.castView(view = finder.findRequiredView(source, R.id.ll_merchant_discount, "field 'llMerchantDiscount'"), R.id.ll_merchant_discount, "field 'llMerchantDiscount'");
    target.tvPayResultActualPay = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_result_actual_pay, "field 'tvPayResultActualPay'"), R.id.tv_pay_result_actual_pay, "field 'tvPayResultActualPay'");
    target.sdvPayResultCustomerAvatar = finder.castView(view = finder.findRequiredView(source, R.id.sdv_pay_result_customer_avatar, "field 'sdvPayResultCustomerAvatar'"), R.id.sdv_pay_result_customer_avatar, "field 'sdvPayResultCustomerAvatar'");
    target.tvPayResultCustomerName = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_result_customer_name, "field 'tvPayResultCustomerName'"), R.id.tv_pay_result_customer_name, "field 'tvPayResultCustomerName'");
    target.tvPayResultCustomerPayInfo = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_result_customer_pay_info, "field 'tvPayResultCustomerPayInfo'"), R.id.tv_pay_result_customer_pay_info, "field 'tvPayResultCustomerPayInfo'");
    target.progressCustomer = finder.castView(view = finder.findRequiredView(source, R.id.progress_customer, "field 'progressCustomer'"), R.id.progress_customer, "field 'progressCustomer'");
    target.rlPayResultCustomerInfo = finder.castView(view = finder.findRequiredView(source, R.id.rl_pay_result_customer_info, "field 'rlPayResultCustomerInfo'"), R.id.rl_pay_result_customer_info, "field 'rlPayResultCustomerInfo'");
    target.tvPayResultCustomerHint = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_result_customer_hint, "field 'tvPayResultCustomerHint'"), R.id.tv_pay_result_customer_hint, "field 'tvPayResultCustomerHint'");
    target.tvPayResultFailHint = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_result_fail_hint, "field 'tvPayResultFailHint'"), R.id.tv_pay_result_fail_hint, "field 'tvPayResultFailHint'");
    target.llPayResultActual = finder.castView(view = finder.findRequiredView(source, R.id.ll_pay_result_actual, "field 'llPayResultActual'"), R.id.ll_pay_result_actual, "field 'llPayResultActual'");
    // Only the fail divider is a plain View; the success divider is cast to the fragment's
    // ImageView field.
    target.dividerPayResultFail = view = finder.findRequiredView(source, R.id.divider_pay_result_fail, "field 'dividerPayResultFail'");
    target.dividerPayResultSuccess = finder.castView(view = finder.findRequiredView(source, R.id.divider_pay_result_success, "field 'dividerPayResultSuccess'"), R.id.divider_pay_result_success, "field 'dividerPayResultSuccess'");
    // The id v_stored_value_pay fills llStoredValuePay; the cast fails if that id is not a
    // LinearLayout in the layout.
    target.llStoredValuePay = finder.castView(view = finder.findRequiredView(source, R.id.v_stored_value_pay, "field 'llStoredValuePay'"), R.id.v_stored_value_pay, "field 'llStoredValuePay'");
    target.tvStoredValuePay = finder.castView(view = finder.findRequiredView(source, R.id.tv_stored_value_pay, "field 'tvStoredValuePay'"), R.id.tv_stored_value_pay, "field 'tvStoredValuePay'");
    target.tvBalance = finder.castView(view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    // tv_return_qrcode is looked up only for its click, so the fragment keeps no reference to it
    // and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_return_qrcode, "method 'onConfirmTradeResult'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onConfirmTradeResult();
      }
    });
    // tv_tradelist follows the same pattern and routes to onClickTradeList.
    view = finder.findRequiredView(source, R.id.tv_tradelist, "method 'onClickTradeList'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickTradeList();
      }
    });
  }

  /**
   * Clears the 23 view fields after the base class clears its own, so the fragment no longer holds
   * the destroyed views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.ivImage = null;
    target.tvOriginMoney2 = null;
    target.tvMerchantDiscount = null;
    target.tvMerchantCoupon = null;
    target.vMerchantCoupon = null;
    target.vPayConfirm = null;
    target.tvPayConfirm = null;
    target.llPrintButton = null;
    target.llMerchantDiscount = null;
    target.tvPayResultActualPay = null;
    target.sdvPayResultCustomerAvatar = null;
    target.tvPayResultCustomerName = null;
    target.tvPayResultCustomerPayInfo = null;
    target.progressCustomer = null;
    target.rlPayResultCustomerInfo = null;
    target.tvPayResultCustomerHint = null;
    target.tvPayResultFailHint = null;
    target.llPayResultActual = null;
    target.dividerPayResultFail = null;
    target.dividerPayResultSuccess = null;
    target.llStoredValuePay = null;
    target.tvStoredValuePay = null;
    target.tvBalance = null;
  }
}
