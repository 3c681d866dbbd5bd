/*
 * Wraps one trade item from a trade list entity and reads most values through it. It also carries
 * fields set later: a stat item, a pay type logo, a user icon and a user name. Derived getters
 * split the system time into a date key, a numeric header id and a time of day. Others test the
 * business code for the prepay and 07-suffix cases and cut a four-character tail from the trade
 * code.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;

import java.util.List;

public class NewTradeModel {
    private TradeListEntity.TradeItem tradeItem;
    private TradeListEntity.StatItem statItem;
    private Uri payTypeLogo; //类型码对应的支付方式图标
    private Uri userIcon; //交易对应用户的图标
    private String userName; //交易对应用户的名称

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }

    public void setPayTypeLogo(Uri payTypeLogo) {
        this.payTypeLogo = payTypeLogo;
    }

    public Uri getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(Uri userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The trade item must be non-null, since every delegating getter dereferences it.
     */
    public NewTradeModel(TradeListEntity.TradeItem tradeItem) {
        this.tradeItem = tradeItem;
    }

    public String getBusinessCode() {
        return tradeItem.getBusinessCode();
    }

    public String getBusinessType() {
        return tradeItem.getBusinessType();
    }

    public String getSystemTime() {
        return tradeItem.getSystemTime();
    }

    public String getTradeCode() {
        return tradeItem.getTradeCode();
    }

    public String getCustomerId() {
        return tradeItem.getCustomerId();
    }

    public long getTxAmt() {
        return tradeItem.getTxAmt();
    }

    /**
     * Any non-zero cancel value counts as canceled, including negatives.
     */
    public boolean isTradeCanceled() {
        return tradeItem.getCancel() != 0;
    }

    public long getPrepayAmt() {
        return tradeItem.getPrepayAmt();
    }

    public List<TradeListEntity.Tag> getTags() {
        return tradeItem.getTags();
    }

    public TradeListEntity.StatItem getStatItem() {
        return statItem;
    }

    public void setStatItem(TradeListEntity.StatItem statItem) {
        this.statItem = statItem;
    }

    /**
     * Text before the first space, so "d1 t1" yields "d1"; a null time throws, and a time with no
     * space makes indexOf return -1, so substring throws.
     */
    public String getOrderTimeKey() {
        return getSystemTime().substring(0, getSystemTime().indexOf(" "));
    }

    public boolean isShowStaticCode() {
        return getBusinessCode().endsWith("07");
    }

    /**
     * Last four characters of the trade code, or an empty string when the code is null, empty or
     * shorter than four; for example, 123456 gives 3456.
     */
    public String getStaticCode() {
        return !TextUtils.isEmpty(getTradeCode()) && getTradeCode().length() >=4 ? getTradeCode()
                .substring
                (getTradeCode().length() - 4, getTradeCode().length()) : "";
        }

    public boolean isPrepay() {
        return getBusinessCode().equals("700000");
    }

    /**
     * Removes every dash from the date key and parses the rest as a long, so 12-34-56 gives
     * 123456; any other non-digit character throws NumberFormatException.
     */
    public long getHeaderId() {
        return Long.parseLong(getOrderTimeKey().replace("-", ""));
    }

    /**
     * Second space-separated part of the system time. A null or empty time gives an empty string,
     * and a time with no space raises an index error that is logged, also giving an empty string.
     */
    public String getOrderTime() {
        if (TextUtils.isEmpty(getSystemTime())) {
            return "";
        }
        String orderTime = "";
        try {
            orderTime = getSystemTime().split(" ")[1];
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return orderTime;
    }
    public String getDescription(){
        return tradeItem.getDescription();
    }

}
