/*
 * Holds a suggested set of values for the coupon create form, all as strings, which are set one by
 * one and read back unchanged.
 */
package in.fenmevan.nearbymerchant.model.coupon;

/**
 * 红包活动的推荐模板（填入创建表单），金额为元
 */
public class CouponTemplateModel {
    /**
     * Budget and the random min and max amounts are yuan text, stored exactly as given with no
     * parsing.
     */
    private String budgetAll;
    private String minMoney;
    private String maxMoney;
    private String couponCount;
    /**
     * Spend needed to receive a coupon (getCondition) and spend needed to use one (useCondition),
     * both in yuan as text.
     */
    private String getCondition;
    private String useCondition;
    /**
     * effectTime and validDay are kept as text exactly as supplied; nothing here converts them to
     * dates or numbers.
     */
    private String effectTime;
    private String validDay;

    public String getBudgetAll() {
        return budgetAll;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getGetCondition() {
        return getCondition;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setBudgetAll(String budgetAll) {
        this.budgetAll = budgetAll;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setGetCondition(String getCondition) {
        this.getCondition = getCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }
}
