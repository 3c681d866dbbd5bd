/*
 * Binds the views of the refund-detail layout into a PayRefundDetailFragment and later clears
 * them. inject first runs the base injector's binding. It then looks up each id in source through
 * the ButterKnife finder, casts the view to the field's type and stores it on target. Four of
 * these views also get click listeners that forward to methods on target. reset calls the base
 * reset and then sets every field bound here back to null, so any view added to or removed from
 * inject must be changed in reset as well.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class PayRefundDetailFragment$$ViewInjector<T extends PayRefundDetailFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector binds first; leaving this call out would leave the fields it handles
        // unset while the ones below are filled.
        super.inject(finder, target, source);

        // One scratch variable holds each view that needs both a field and a listener. The lookup
        // then happens once and the listener goes on the same instance; the variable is reassigned
        // for each such view.
        View view;
        // findRequiredView raises an error that includes this description if the id is not found
        // in source, so every id used here must exist in the inflated layout. userView is declared
        // as a plain View, so this lookup needs no castView step.
        view = (View) finder.findRequiredView(source, R.id.detail_rl_user, "field 'userView' and method 'clickUser'");
        target.userView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous tap's handling
        // has finished, so a fast double tap reaches clickUser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUser();
            }
        });
        // castView reports an error naming the field if the view found under the id is not of the
        // field's type, for example a plain ImageView where a SimpleDraweeView is declared.
        target.sdvIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.detail_sdv_icon, "field 'sdvIcon'"), R.id.detail_sdv_icon, "field 'sdvIcon'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tv_name, "field 'tvName'"), R.id.detail_tv_name, "field 'tvName'");
        target.ivPayTypeIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pay_type_icon, "field 'ivPayTypeIcon'"), R.id.iv_pay_type_icon, "field 'ivPayTypeIcon'");
        target.tvPayTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'"), R.id.tv_pay_type_name, "field 'tvPayTypeName'");
        target.tvPayActualMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_actual_money, "field 'tvPayActualMoney'"), R.id.tv_pay_actual_money, "field 'tvPayActualMoney'");
        // The view is looked up once: the cast result goes into the field and the listener goes on
        // the uncast reference, which is the same object.
        view = (View) finder.findRequiredView(source, R.id.tv_refund_confirm, "field 'tvRefundConfirm' and method 'onRefundConfirmClick'");
        target.tvRefundConfirm = (TextView) finder.castView(view, R.id.tv_refund_confirm, "field 'tvRefundConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Taps on the refund confirm text go to the fragment's confirm handler.
                target.onRefundConfirmClick();
            }
        });
        target.tvRefundCannotDoHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_cannot_do, "field 'tvRefundCannotDoHint'"), R.id.tv_refund_cannot_do, "field 'tvRefundCannotDoHint'");
        target.tvMoneySign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_money_sign, "field 'tvMoneySign'"), R.id.tv_pay_money_sign, "field 'tvMoneySign'");
        target.tvPayActualMoneyTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_actual_money_txt, "field 'tvPayActualMoneyTxt'"), R.id.tv_pay_actual_money_txt, "field 'tvPayActualMoneyTxt'");
        target.tabvOrigin = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_origin, "field 'tabvOrigin'"), R.id.detail_tabv_origin, "field 'tabvOrigin'");
        target.tabvConfirmCode = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_confirm_code, "field 'tabvConfirmCode'"), R.id.detail_tabv_confirm_code, "field 'tabvConfirmCode'");
        target.tabvDiscount = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_discount, "field 'tabvDiscount'"), R.id.detail_tabv_discount, "field 'tabvDiscount'");
        target.tabvCoupon = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_coupon, "field 'tabvCoupon'"), R.id.detail_tabv_coupon, "field 'tabvCoupon'");
        target.tabvSubsidy = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_subsidy, "field 'tabvSubsidy'"), R.id.detail_tabv_subsidy, "field 'tabvSubsidy'");
        target.tabvPayStatus = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_pay_status, "field 'tabvPayStatus'"), R.id.detail_tabv_pay_status, "field 'tabvPayStatus'");
        target.tabvPayTime = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_pay_time, "field 'tabvPayTime'"), R.id.detail_tabv_pay_time, "field 'tabvPayTime'");
        target.tabvOrderId = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_order_id, "field 'tabvOrderId'"), R.id.detail_tabv_order_id, "field 'tabvOrderId'");
        target.tabvTradeId = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_tabv_trade_id, "field 'tabvTradeId'"), R.id.detail_tabv_trade_id, "field 'tabvTradeId'");
        target.llPrintView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_print, "field 'llPrintView'"), R.id.ll_print, "field 'llPrintView'");
        // The print button follows the same field-plus-listener pattern as the refund button.
        view = (View) finder.findRequiredView(source, R.id.ll_print_button, "field 'llPrintButton' and method 'onPrintButtonClick'");
        target.llPrintButton = (LinearLayout) finder.castView(view, R.id.ll_print_button, "field 'llPrintButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Taps on the print button go to the fragment's print handler.
                target.onPrintButtonClick();
            }
        });
        target.tabShopName = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_shop_name, "field 'tabShopName'"), R.id.detail_shop_name, "field 'tabShopName'");
        target.tabOperateName = (MeTabView) finder.castView((View) finder.findRequiredView(source, R.id.detail_operate_name, "field 'tabOperateName'"), R.id.detail_operate_name, "field 'tabOperateName'");
        // The memo row is both a bound field and tappable, so its listener is attached here.
        view = (View) finder.findRequiredView(source, R.id.detail_memo, "field 'tabMemo' and method 'clickMemo'");
        target.tabMemo = (MeTabView) finder.castView(view, R.id.detail_memo, "field 'tabMemo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMemo();
            }
        });
    }

    @Override
    public void reset(T target) {
        // The base reset runs first, and then this class clears its own fields.
        super.reset(target);

        // Nulling drops references to the destroyed view hierarchy. After this call every field
        // below stays null until inject runs again, which is why code that can run late must check
        // for null first.
        target.userView = null;
        target.sdvIcon = null;
        target.tvName = null;
        target.ivPayTypeIcon = null;
        target.tvPayTypeName = null;
        target.tvPayActualMoney = null;
        target.tvRefundConfirm = null;
        target.tvRefundCannotDoHint = null;
        target.tvMoneySign = null;
        target.tvPayActualMoneyTxt = null;
        target.tabvOrigin = null;
        target.tabvConfirmCode = null;
        target.tabvDiscount = null;
        target.tabvCoupon = null;
        target.tabvSubsidy = null;
        target.tabvPayStatus = null;
        target.tabvPayTime = null;
        target.tabvOrderId = null;
        target.tabvTradeId = null;
        target.llPrintView = null;
        target.llPrintButton = null;
        target.tabShopName = null;
        target.tabOperateName = null;
        target.tabMemo = null;
    }
}
