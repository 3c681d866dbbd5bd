/*
 * Holds the trade list filter: operator, shop, trade type, and a time range delegated to a
 * TradeTimeEntity. The Context constructor seeds defaults from UserCache with time type 1, while
 * the no-arg constructor leaves every field null.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;

/**
 * 交易列表删选相关字段
 */
public class TradeListFilterCondition {
    private String opUid;
    private String opName;
    private String shopId;
    private String shopName;
    private TradeType tradeType;

    /**
     * The four time getters read through tradeTimeEntity. With the no-arg constructor, this setter
     * must be called before any of them.
     */
    public void setTradeTimeEntity(TradeTimeEntity tradeTimeEntity) {
        this.tradeTimeEntity = tradeTimeEntity;
    }

    private TradeTimeEntity tradeTimeEntity;

    public String getMonthTime() {
        return tradeTimeEntity.getMonthTime();
    }

    public int getTimeType() {
        return tradeTimeEntity.getTimeType();
    }

    public String getStartTime() {
        return tradeTimeEntity.getStartTime();
    }

    public String getEndTime() {
        return tradeTimeEntity.getEndTime();
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public String getOpUid() {
        return opUid;
    }

    public void setOpUid(String opUid) {
        this.opUid = opUid;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public TradeListFilterCondition() {
    }

    public TradeListFilterCondition(Context context) {
        UserCache userCache = UserCache.getInstance(context);
        tradeTimeEntity = new TradeTimeEntity();
        // The default time type is 1; the start, end and month times stay unset.
        tradeTimeEntity.setTimeType(1);
        // When an operator id exists, the shop and operator fields are filled from the cache.
        // shopId takes the user id.
        if (!TextUtils.isEmpty(userCache.getOpId())) {
            this.shopId = userCache.getUserId();
            this.shopName = userCache.getShopName();
            this.opUid = userCache.getOpId();
            this.opName = userCache.getOpName();
        }
        // The merchant and submerchant roles fill the same four fields even when there is no
        // operator id, so opUid can then be empty. When both conditions hold, this block writes
        // the same values again.
        if (TextUtils.equals(userCache.getMerchantRole(), "submerchant") ||
                TextUtils.equals(userCache.getMerchantRole(), "merchant")) {
            this.shopId = userCache.getUserId();
            this.shopName = userCache.getShopName();
            this.opUid = userCache.getOpId();
            this.opName = userCache.getOpName();
        }
    }
}
