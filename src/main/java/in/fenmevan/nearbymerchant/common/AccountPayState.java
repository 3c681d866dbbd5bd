/*
 * String codes for a merchant's paid-service account state, from not opened, through trial and
 * paid, to their expired forms. AccountPayStateDef has source retention, so it only lets lint
 * check that one of these five values is passed and is gone at runtime.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 商户付费服务（会员卡、红包等）的账户状态
 */
public class AccountPayState {

    /**
     * 未开通
     */
    public static final String NOT_OPEN = "1";
    /**
     * 试用中
     */
    public static final String FREE = "2";
    /**
     * 试用已过期
     */
    public static final String FREE_EXPIRE = "3";
    /**
     * 已付费
     */
    public static final String PAID = "4";
    /**
     * 付费已过期
     */
    public static final String PAID_EXPIRE = "5";

    @StringDef({NOT_OPEN, FREE, FREE_EXPIRE, PAID, PAID_EXPIRE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountPayStateDef {
    }
}
