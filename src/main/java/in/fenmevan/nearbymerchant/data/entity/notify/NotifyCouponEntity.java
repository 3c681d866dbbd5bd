/*
 * Read-only record of one coupon notification, holding its text, its coupon terms, its results and
 * its status.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

/**
 * 发给会员的一次红包通知，金额以分为单位
 */
public class NotifyCouponEntity {

    private String id;
    private String title;
    private String content;
    private long coupon_amt;
    /**
     * Held as a long, like the other amounts.
     */
    private long use_condition;
    /**
     * Whole days, and 0 when absent.
     */
    private int valid_days;
    private int member_count;//通知的会员数
    private int used_count;//已用的红包数
    private long consume_amt;//带动的消费，分
    /**
     * Counts members, while used_count counts coupons, so the two need not match.
     */
    private int return_member_count;//回店的会员数
    /**
     * Kept as an unparsed string.
     */
    private String create_time;
    private int status;//1 进行中，可结束

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCoupon_amt() {
        return coupon_amt;
    }

    public long getUse_condition() {
        return use_condition;
    }

    public int getValid_days() {
        return valid_days;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getUsed_count() {
        return used_count;
    }

    public long getConsume_amt() {
        return consume_amt;
    }

    public int getReturn_member_count() {
        return return_member_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }
}
