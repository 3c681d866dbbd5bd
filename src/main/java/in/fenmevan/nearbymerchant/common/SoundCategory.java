/*
 * Maps a push's sound type onto one of three broadcast categories. asDef falls back to TRADE, so
 * it always returns a member of the StringDef set.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 语音播报的类别，决定播报前的提示音
 */
public class SoundCategory {

    /**
     * 收款到账
     */
    public static final String TRADE = "trade";
    /**
     * 退款
     */
    public static final String REFUND = "refund";
    /**
     * 新订单（点餐、外卖等）
     */
    public static final String ORDER = "order";

    /**
     * With SOURCE retention, lint checks the arguments and return values that carry this
     * annotation, and nothing can read it at runtime.
     */
    @StringDef({TRADE, REFUND, ORDER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SoundCategoryDef {
    }

    /**
     * 把推送中的声音类型转为已知类别，未知或为空时按收款处理
     */
    @SoundCategoryDef
    public static String asDef(String soundType) {
        // equalsIgnoreCase returns false for null, so null falls through to TRADE, while "Refund"
        // or "ORDER" match regardless of case.
        if (REFUND.equalsIgnoreCase(soundType)) {
            return REFUND;
        } else if (ORDER.equalsIgnoreCase(soundType)) {
            return ORDER;
        }
        return TRADE;
    }
}
