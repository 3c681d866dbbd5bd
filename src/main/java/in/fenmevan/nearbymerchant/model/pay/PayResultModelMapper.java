/*
 * Converts a finished TradeModel and a success flag into the payment result model. It produces
 * currency-prefixed amounts, decides whether the discount and coupon rows are shown, sets pay-type
 * flags from the prefix of the pay type id, and adds print settings, order id, order time and
 * customer id. For member card payments, the amounts are overridden at the end.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

public class PayResultModelMapper {

    private Context mContext;

    @Inject
    PayResultModelMapper(Context ctx) {
        mContext = ctx;
    }

    public PayResultModel transfer(TradeModel model, boolean succeed) {
        PayResultModel tradeResultModel = new PayResultModel();
        tradeResultModel.setSucceed(succeed);
        //设置支付宝 微信支付的时候用户实际支付的金额
        tradeResultModel.setActualMoney(MoneyUtil.getCurrencySymbol(mContext) + MoneyUtil.convertFromUnitPrice(model.getActualMoney(), mContext));
        //设置优惠前的金额
        tradeResultModel.setOriginMoney(MoneyUtil.getCurrencySymbol(mContext) + MoneyUtil.convertFromUnitPrice(model.getOriginMoney(), mContext));
        //初始化活动优惠布局
        tradeResultModel.setShowDiscount(!MoneyUtil.isEmpty(model.getMerchantDiscount()));
        // The discount and coupon strings are built even when their rows are hidden. They use the
        // raw merchant values with no unit conversion, unlike the actual and origin amounts.
        tradeResultModel.setDiscountMoney("-" + MoneyUtil.getCurrencySymbol(mContext) + model.getMerchantDiscount());
        tradeResultModel.setShowCoupon(!MoneyUtil.isEmpty(model.getMerchantCoupon()));
        tradeResultModel.setCouponMoney("-" + MoneyUtil.getCurrencySymbol(mContext) + model.getMerchantCoupon());

        //设置当前支付的支付方式
        String payTypeId = model.getPayTypeId();
        // A pay type is special when it is either a member card or a stored-value type.
        tradeResultModel.setSpecialPayType(isSpecialPayType(payTypeId));

        tradeResultModel.setOrderId(model.getTradeListFormatOrderId());
        // Both print flags are read from SettingConfigUtils on every call.
        tradeResultModel.setSupportPrint(SettingConfigUtils.isSupportPrint(mContext));
        tradeResultModel.setAutoPrintOpen(SettingConfigUtils.isAutoPrintOpen(mContext));

        tradeResultModel.setStoredValuePay(isStoredValuePayType(payTypeId));
        tradeResultModel.setMemberCardPay(isMemberCardPayType(payTypeId));

        tradeResultModel.setOrderTime(model.getOrderTime());

        tradeResultModel.setCustomerId(model.getCustomerId());

        //会员刷卡设置显示的值
        if (isMemberCardPayType(payTypeId)) {
            //设置使用卡余额信息
            tradeResultModel.setCardBalanceInfo("-￥" + FormatUtil.formatMoneyWithDotNumber(model.getOriginMoney()));
            // This replaces the actual money set earlier, so it must stay after that assignment.
            // It uses a fixed yuan sign, and the card balance line formats the origin money with
            // formatMoneyWithDotNumber instead of convertFromUnitPrice.
            tradeResultModel.setActualMoney("￥0");
        }
        return tradeResultModel;
    }

    private boolean isSpecialPayType(String payTypeId) {
        return isMemberCardPayType(payTypeId)
                || isStoredValuePayType(payTypeId);
    }

    private boolean isMemberCardPayType(String payTypeId) {
        // Member card payments are recognised by the prefix "700003"; a null or empty id never
        // matches.
        return !TextUtils.isEmpty(payTypeId) && payTypeId.startsWith("700003");
    }

    private boolean isStoredValuePayType(String payTypeId) {
        // Stored-value payments are recognised by the prefix "8002"; a null or empty id never
        // matches.
        return !TextUtils.isEmpty(payTypeId) && payTypeId.startsWith("8002");
    }
}
