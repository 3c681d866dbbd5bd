/*
 * String form values for a random-amount red packet campaign; minMoney and maxMoney match the
 * amt_min and amt_max parameters of createCouponActivity, and the other fields match the
 * fixed-amount request.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 创建随机金额红包活动的参数，金额以分为单位
 */
public class CouponCreateRandomRequest {
    public String title;
    public String budgetAll;//活动总预算
    public String minMoney;//红包最小面额
    public String maxMoney;//红包最大面额
    public String getCouponConditionMoney;//消费满多少可领取
    public String useCouponConditionMoney;//消费满多少可使用
    public String couponValidDay;//红包有效天数
    public String activityStartTime;
    public String activityEndTime;
    public String type;//20 消费返红包, 21 分享红包
    public String effectiveTime;//领取后多久生效
}
