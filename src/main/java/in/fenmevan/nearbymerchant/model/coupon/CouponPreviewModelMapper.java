/*
 * Builds a CouponPreviewModel from the values the merchant entered in the create form. transfer
 * copies and formats each amount, picks how the count and budget are derived by money type, and
 * composes the numbered rule texts. It wraps the condition amounts in orange HTML through
 * highlight, which needs the Context passed to the constructor.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;

/**
 * 由创建表单生成红包预览的文字
 */
public class CouponPreviewModelMapper {

    private Context context;

    public CouponPreviewModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Returns a new model on each call; only numbers pass through formatMoney, while times are
     * copied as given.
     */
    public CouponPreviewModel transfer(CouponCreateModel createModel) {
        CouponPreviewModel model = new CouponPreviewModel();
        model.setCardCouponMoney(formatMoney(String.valueOf(createModel.getCouponMoney())));
        model.setCardCouponRandomMoneyMin(formatMoney(createModel.getRandomMin()));
        model.setCardCouponRandomMoneyMax(formatMoney(createModel.getRandomMax()));
        model.setCardCouponActivityTitle("消费满" + formatMoney(createModel.getCouponGetConditionMoney()) + "元送红包");
        // 随机金额的个数是估算的；固定金额的总预算是面额乘个数
        if (CouponCreateFormPresenter.MONEY_TYPE_RANDOM.equals(createModel.getMoneyType())) {
            // Min and max are parsed as yuan and scaled by 100 with rounding, so "1.5" becomes
            // 150, and the budget is scaled by the same factor before the count is estimated.
            model.setCouponCount(CouponCreateFormPresenter.calculateCouponCount(createModel.getRandomBudgetAll() * 100,
                    Math.round(Float.parseFloat(createModel.getRandomMin()) * 100),
                    Math.round(Float.parseFloat(createModel.getRandomMax()) * 100)));
            model.setCouponBudgetAll(String.valueOf(createModel.getRandomBudgetAll()));
        } else {
            model.setCouponCount(String.valueOf(createModel.getCouponCount()));
            // With amount 5 and count 20 the product formats to "100", whether it prints as "100"
            // or "100.0".
            model.setCouponBudgetAll(formatMoney(String.valueOf(createModel.getCouponMoney() * createModel.getCouponCount())));
        }

        model.setCardCouponStartTime(createModel.getActivityStartTime());
        model.setCardCouponEndTime(createModel.getActivityEndTime());

        model.setCouponAttentionNote("红包由顾客在本店消费后领取，仅限本店使用");
        model.setCouponUseRuleOneHtmlStr("1. 单笔消费满 "
                + highlight(formatMoney(createModel.getCouponUseConditionMoney()) + "元") + " 可使用红包");
        model.setCouponUseRuleTwoHtmlStr("2. 单笔消费满 "
                + highlight(formatMoney(createModel.getCouponGetConditionMoney()) + "元") + " 可领取红包");
        model.setCouponUseRuleThreeHtmlStr("3. 红包领取后 "
                + highlight(createModel.getCouponValidDay() + "天") + " 内有效");
        model.setCouponUseRuleFourStr("4. 每笔消费限用一张红包，不找零、不兑现");
        model.setCouponUseRuleFiveStr("5. 红包不与店内其他优惠同时使用");
        return model;
    }

    /**
     * Passes the text and the palette_orange color to FormatUtil.formatColorHtml; the result is
     * embedded directly in the rule strings.
     */
    private String highlight(String text) {
        return FormatUtil.formatColorHtml(context, text, R.color.palette_orange);
    }

    /**
     * 去掉多余的小数位，如 "5.0" -> "5"，"5.50" -> "5.5"；空值为 "0"
     */
    private static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        try {
            // toPlainString keeps the result out of exponent form: "100" strips to 1E+2 but prints
            // as "100". Trimming first lets " 12.50 " become "12.5".
            return new java.math.BigDecimal(money.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number is shown unchanged instead of failing the whole preview.
            return money;
        }
    }
}
