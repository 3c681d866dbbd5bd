/*
 * Describes one coupon activity: its counts, coupon amount range, budget, time window and usage
 * rules. Values are read through getters only, and this class declares no setters or constructor.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

public class ActivityListItemEntity {

    private String id;
    private String title;
    private int type;
    private int use_num;
    private int obtain_num;
    private int award_num;
    /**
     * The coupon amounts and the total are strings, so they must be parsed before any arithmetic.
     */
    private String coupon_amt_min;
    private String coupon_amt_max;
    private String total_amt;
    private int num;
    /**
     * Start and expiry times stay as raw strings, and no parsing or ordering check happens here.
     */
    private String start_time;
    private String expire_time;
    private String promotion_url;
    private int big_create;
    /**
     * This amount is the only one held as a long; the other amounts below are strings.
     */
    private long consume_amt;//用券带动的消费，分
    private String left_amt;//剩余预算，分
    private String use_limit_amt;//满多少可用，分
    private String obtain_limit_amt;//满多少可领，分
    private int coupon_expire_days;//领取后有效天数

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUse_num() {
        return use_num;
    }

    public int getObtain_num() {
        return obtain_num;
    }

    public int getAward_num() {
        return award_num;
    }

    public String getCoupon_amt_min() {
        return coupon_amt_min;
    }

    public String getCoupon_amt_max() {
        return coupon_amt_max;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public int getNum() {
        return num;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getPromotion_url() {
        return promotion_url;
    }

    public int getBig_create() {
        return big_create;
    }

    /**
     * The value is in fen, so divide by 100 for yuan; for example, 2599 gives 25.99.
     */
    public long getConsume_amt() {
        return consume_amt;
    }

    /**
     * The value is a string of fen, for example "1500" for 15.00 yuan. It is null if never set, so
     * check before parsing.
     */
    public String getLeft_amt() {
        return left_amt;
    }

    public String getUse_limit_amt() {
        return use_limit_amt;
    }

    public String getObtain_limit_amt() {
        return obtain_limit_amt;
    }

    public int getCoupon_expire_days() {
        return coupon_expire_days;
    }
}
