/*
 * Two static overloads turn a refund response, either RefundEntity or BaiduRefundEntity, into a
 * RefundResultModel using identical steps. The Context is passed on each call rather than
 * injected.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.BaiduRefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class RefundResultModelMapper {

    public static RefundResultModel transfer(RefundEntity refundEntity, Context ctx) {
        RefundResultModel refundResultModel = new RefundResultModel();
        // Success is set only when respcd equals exactly "0000"; any other code means failure. A
        // null respcd throws NullPointerException.
        if (refundEntity.getRespcd().equals("0000")) {
            refundResultModel.setSuccess(true);
        } else {
            refundResultModel.setSuccess(false);
        }
        refundResultModel.setOrderId(refundEntity.getSyssn());
        // The amount is the currency symbol followed by the converted unit price.
        refundResultModel.setRefundMoney(MoneyUtil.getCurrencySymbol(ctx) + MoneyUtil.convertFromUnitPrice(refundEntity.getTxamt(), ctx));
        // The shop name comes from UserCache, not from the response.
        refundResultModel.setShopName(UserCache.getInstance(ctx).getShopName());
        return refundResultModel;
    }

    public static  RefundResultModel transfer(BaiduRefundEntity refundEntity, Context context) {
        RefundResultModel refundResultModel = new RefundResultModel();
        // Same success rule as the RefundEntity overload.
        if (refundEntity.getRespcd().equals("0000")) {
            refundResultModel.setSuccess(true);
        } else {
            refundResultModel.setSuccess(false);
        }
        refundResultModel.setOrderId(refundEntity.getSyssn());
        refundResultModel.setRefundMoney(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(refundEntity.getTxamt(), context));
        refundResultModel.setShopName(UserCache.getInstance(context).getShopName());
        return refundResultModel;
    }

}
