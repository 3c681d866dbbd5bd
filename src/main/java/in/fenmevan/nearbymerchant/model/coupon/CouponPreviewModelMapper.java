package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;

/**
 * 由创建表单生成红包预览的文字
 */
public class CouponPreviewModelMapper {

    private Context context;

    public CouponPreviewModelMapper(Context context) {
        this.context = context;
    }

    public CouponPreviewModel transfer(CouponCreateModel createModel) {
        CouponPreviewModel model = new CouponPreviewModel();
        model.setCardCouponMoney(formatMoney(String.valueOf(createModel.getCouponMoney())));
        model.setCardCouponRandomMoneyMin(formatMoney(createModel.getRandomMin()));
        model.setCardCouponRandomMoneyMax(formatMoney(createModel.getRandomMax()));
        model.setCardCouponActivityTitle("消费满" + formatMoney(createModel.getCouponGetConditionMoney()) + "元送红包");
        model.setCouponCount(String.valueOf(createModel.getCouponCount()));
        model.setCouponBudgetAll(String.valueOf(createModel.getRandomBudgetAll()));

        String startTime = createModel.getCouponEffectTime();
        model.setCardCouponStartTime(startTime);
        if (!TextUtils.isEmpty(startTime)) {
            long start = DateUtil.strToLong(startTime, "yyyy-MM-dd");
            model.setCardCouponEndTime(DateUtil.longToStr(
                    DateUtil.getNextDayLong(start, createModel.getCouponValidDay()), "yyyy-MM-dd"));
        } else {
            model.setCardCouponEndTime("");
        }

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
            return new java.math.BigDecimal(money.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }
}
