/*
 * Builds the customer card for the payment result in three variants. transfer fills it from a
 * customer info entity; empty() covers an unknown customer using "?" placeholders; error() covers
 * a failed lookup. Counts and amounts are coloured orange by FormatUtil.formatColorHtml inside
 * format strings, so the pay info text carries HTML markup for the view.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.exceptions.trade.CustomerInfoCanNotZeroException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

public class PayCustomerModelMapper {

    private Context mContext;

    @Inject
    PayCustomerModelMapper(Context ctx) {
        mContext = ctx;
    }

    public PayCustomerModel transfer(PayCustomerInfoEntity entity) {
        PayCustomerModel model = new PayCustomerModel();
        // Only empty() sets this flag to true. error() also leaves it false, so the two failure
        // variants differ only in their text.
        model.setEmpty(false);
        model.setNickname(entity.getNickname());
        model.setAvatar(entity.getAvatar());
        //客户今日在本店消费信息
        if (entity.getNum() == 0 || entity.getTxamt() == 0) {
            throw new CustomerInfoCanNotZeroException();
        }
        // The template receives the visit count and the currency symbol plus the converted
        // unit-price amount, both coloured orange.
        model.setPayInfo(
                String.format(mContext.getString(R.string.pay_result_customer_pay_info),
                FormatUtil.formatColorHtml(mContext, entity.getNum() + "", R.color.palette_orange),
                FormatUtil.formatColorHtml(mContext, MoneyUtil.getCurrencySymbol(mContext)  + MoneyUtil.convertFromUnitPrice(entity.getTxamt(), mContext), R.color.palette_orange))
        );
        //储值余额
        if (!TextUtils.isEmpty(entity.getBalance())) {
            // The stored-value balance is set only when the balance string is non-empty. It is a
            // decimal string formatted by formatMoneyWithDotNumber, not a unit price.
            model.setStoredValueBalance(String.format(mContext.getString(R.string.pay_result_leave_money_chuzhi),
                    FormatUtil.formatColorHtml(mContext, MoneyUtil.getCurrencySymbol(mContext)  + FormatUtil.formatMoneyWithDotNumber(entity.getBalance()), R.color.palette_orange)));
        }
        return model;
    }

    public PayCustomerModel empty() {
        PayCustomerModel model = new PayCustomerModel();
        model.setEmpty(true);
        model.setNickname(mContext.getString(R.string.wx_customer));
        model.setAvatar("");
        // The same "?" fills both the count and the amount placeholders.
        String temp = "?";
        model.setPayInfo(
                String.format(mContext.getString(R.string.pay_result_customer_pay_info),
                        FormatUtil.formatColorHtml(mContext, temp, R.color.palette_orange),
                        FormatUtil.formatColorHtml(mContext, temp, R.color.palette_orange))
        );
        // empty() and error() clear extraInfo; transfer never sets it.
        model.setExtraInfo("");
        return model;
    }

    public PayCustomerModel error() {
        PayCustomerModel model = new PayCustomerModel();
        model.setEmpty(false);
        model.setNickname(mContext.getString(R.string.wx_customer));
        model.setAvatar("");
        model.setPayInfo(mContext.getString(R.string.pay_result_customer_not_fount));
        model.setExtraInfo("");
        return model;
    }
}
