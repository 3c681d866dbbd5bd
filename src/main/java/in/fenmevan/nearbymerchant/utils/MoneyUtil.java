/*
 * Converts amounts between the smallest currency unit used by the API and display units, using the
 * user's cached currency rate with 100 as the fallback. Both directions parse through toDecimal,
 * so blank or malformed input silently counts as zero, and rounding is HALF_UP.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额换算：接口中的金额以最小货币单位（如分）传递，按用户渠道的汇率（默认 100）换算成元
 */
public class MoneyUtil {

    /**
     * 最小单位 -> 元，保留与汇率相应的小数位，如 1250 -> "12.50"
     */
    public static String convertFromUnitPrice(String unitPrice, Context context) {
        BigDecimal value = toDecimal(unitPrice);
        int rate = getRate(context);
        // Scale comes from the rate's digit count: rate 100 gives 2 places, so "1250" -> "12.50"
        // and "5" -> "0.05"; rate 50 gives 1 place, so "1234" -> 24.68, rounded to "24.7".
        return value.divide(BigDecimal.valueOf(rate), scaleOf(rate), RoundingMode.HALF_UP).toPlainString();
    }

    public static String convertFromUnitPrice(long unitPrice, Context context) {
        return convertFromUnitPrice(String.valueOf(unitPrice), context);
    }

    /**
     * 元 -> 最小单位，如 "12.5" -> "1250"
     */
    public static String convertToUnitPrice(String price, Context context) {
        BigDecimal value = toDecimal(price);
        // Rounds to whole units, e.g. "12.345" with rate 100 is 1234.5 -> "1235".
        return value.multiply(BigDecimal.valueOf(getRate(context)))
                .setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getCurrencySymbol(Context context) {
        return UserCache.getInstance(context).getCurrencySymbol();
    }

    /**
     * 空串、非数字或为 0 的金额都算作空
     */
    public static boolean isEmpty(String money) {
        if (TextUtils.isEmpty(money)) {
            return true;
        }
        try {
            // compareTo is used rather than equals, so "0.00" counts as zero regardless of scale.
            return new BigDecimal(money.trim()).compareTo(BigDecimal.ZERO) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 金额后加上单位“元”
     */
    public static String moneyAddSuffix(String money) {
        return money + "元";
    }

    private static BigDecimal toDecimal(String money) {
        if (TextUtils.isEmpty(money)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(money.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static int getRate(Context context) {
        int rate = UserCache.getInstance(context).getCurrencyRate();
        // A rate that is zero or negative falls back to 100, which also keeps the division above
        // from dividing by zero.
        return rate <= 0 ? 100 : rate;
    }

    /**
     * 汇率 100 对应两位小数，1 对应无小数
     */
    private static int scaleOf(int rate) {
        int scale = 0;
        while (rate >= 10) {
            rate /= 10;
            scale++;
        }
        return scale;
    }
}
