/*
 * Holds everything filled in on the red-packet creation form, both the fixed-amount and the
 * random-amount settings, so one object can describe either money type. Amount fields mix float,
 * int and String types, and callers convert as needed. It is Parcelable and is nested in
 * CouponDetailModel. Reads in the Parcel constructor follow the order of writeToParcel exactly.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建红包活动表单中填写的内容，金额为元
 */
public class CouponCreateModel implements Parcelable {

    /**
     * 固定金额红包的面额
     */
    private float couponMoney;
    /**
     * 红包个数
     */
    private int couponCount;
    /**
     * 随机金额红包的总预算
     */
    private int randomBudgetAll;
    /**
     * 随机金额的下限
     */
    private String randomMin;
    /**
     * 随机金额的上限
     */
    private String randomMax;
    /**
     * 领取后的有效天数
     */
    private int couponValidDay;
    /**
     * 消费满多少元可用
     */
    private String couponUseConditionMoney;
    /**
     * 消费满多少元可领
     */
    private String couponGetConditionMoney;
    /**
     * 活动开始日期，如 2018-01-31
     */
    private String couponEffectTime;
    /**
     * 活动名称
     */
    private String title;
    /**
     * 红包类型："20" 消费返红包，"21" 分享红包
     */
    private String couponType;
    /**
     * 红包金额类型（固定 / 随机）
     */
    private String moneyType;
    /**
     * 活动开始日期
     */
    private String activityStartTime;
    /**
     * 活动结束日期
     */
    private String activityEndTime;
    /**
     * 红包生效方式的代码："0" 或 "1"
     */
    private String effectType;

    /**
     * All fields start unset: numbers are 0 and strings are null.
     */
    public CouponCreateModel() {
    }

    public float getCouponMoney() {
        return couponMoney;
    }

    /**
     * Stored as a float in yuan, for example 5.5f for 5.50; nothing here rounds it.
     */
    public void setCouponMoney(float couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /**
     * No bounds check, so a count of 0 or a negative count is stored as given.
     */
    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getRandomBudgetAll() {
        return randomBudgetAll;
    }

    /**
     * An int, so the random budget holds whole yuan only, such as 100 but never 99.5.
     */
    public void setRandomBudgetAll(int randomBudgetAll) {
        this.randomBudgetAll = randomBudgetAll;
    }

    public String getRandomMin() {
        return randomMin;
    }

    /**
     * randomMin and randomMax are strings; nothing here parses them or checks that min <= max.
     */
    public void setRandomMin(String randomMin) {
        this.randomMin = randomMin;
    }

    public String getRandomMax() {
        return randomMax;
    }

    public void setRandomMax(String randomMax) {
        this.randomMax = randomMax;
    }

    public int getCouponValidDay() {
        return couponValidDay;
    }

    /**
     * Stored unchecked, and 0 is kept as is with no default applied.
     */
    public void setCouponValidDay(int couponValidDay) {
        this.couponValidDay = couponValidDay;
    }

    public String getCouponUseConditionMoney() {
        return couponUseConditionMoney;
    }

    /**
     * The use threshold and the get threshold are independent strings, and neither is parsed here.
     */
    public void setCouponUseConditionMoney(String couponUseConditionMoney) {
        this.couponUseConditionMoney = couponUseConditionMoney;
    }

    public String getCouponGetConditionMoney() {
        return couponGetConditionMoney;
    }

    public void setCouponGetConditionMoney(String couponGetConditionMoney) {
        this.couponGetConditionMoney = couponGetConditionMoney;
    }

    public String getCouponEffectTime() {
        return couponEffectTime;
    }

    /**
     * A date string kept separate from activityStartTime and never synced with it.
     */
    public void setCouponEffectTime(String couponEffectTime) {
        this.couponEffectTime = couponEffectTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponType() {
        return couponType;
    }

    /**
     * Uses the same "20"/"21" codes as CouponCreateFormModel.couponType, and the value is not
     * checked.
     */
    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getEffectType() {
        return effectType;
    }

    /**
     * Stored as given. Only "0" and "1" are documented, but other values are not rejected.
     */
    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    /**
     * Reads in the exact order of writeToParcel: a float, two ints, two strings, an int, then nine
     * strings. A mismatch in type or position garbles every field after it.
     */
    protected CouponCreateModel(Parcel in) {
        // readFloat matches writeFloat, and a float keeps only about seven significant digits.
        couponMoney = in.readFloat();
        couponCount = in.readInt();
        randomBudgetAll = in.readInt();
        randomMin = in.readString();
        randomMax = in.readString();
        couponValidDay = in.readInt();
        couponUseConditionMoney = in.readString();
        couponGetConditionMoney = in.readString();
        couponEffectTime = in.readString();
        title = in.readString();
        couponType = in.readString();
        moneyType = in.readString();
        activityStartTime = in.readString();
        activityEndTime = in.readString();
        effectType = in.readString();
    }

    /**
     * A new field must be written at the same point where the Parcel constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(couponMoney);
        dest.writeInt(couponCount);
        dest.writeInt(randomBudgetAll);
        dest.writeString(randomMin);
        dest.writeString(randomMax);
        dest.writeInt(couponValidDay);
        dest.writeString(couponUseConditionMoney);
        dest.writeString(couponGetConditionMoney);
        dest.writeString(couponEffectTime);
        dest.writeString(title);
        dest.writeString(couponType);
        dest.writeString(moneyType);
        dest.writeString(activityStartTime);
        dest.writeString(activityEndTime);
        dest.writeString(effectType);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator needed to unparcel this model, including out of Bundles and Intents.
     */
    public static final Creator<CouponCreateModel> CREATOR = new Creator<CouponCreateModel>() {
        @Override
        public CouponCreateModel createFromParcel(Parcel in) {
            return new CouponCreateModel(in);
        }

        @Override
        public CouponCreateModel[] newArray(int size) {
            return new CouponCreateModel[size];
        }
    };
}
