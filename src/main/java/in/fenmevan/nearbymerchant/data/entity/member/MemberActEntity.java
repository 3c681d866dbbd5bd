/*
 * Describes one points activity: status codes, time window, customer and points counts, the gift
 * and its price, and the participating members. Many counts are strings while exchange_pt and
 * left_warn are ints, so callers parse the strings before doing arithmetic.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * 集点活动
 */
public class MemberActEntity {

    private String id;
    /**
     * A separate code from state below; its values are not described here.
     */
    private int status;
    private int state;//2 已终止
    private String start_time;
    private String expire_time;
    private String customer_num;
    private String lost_customer_num;
    /**
     * The days left are a string, while left_warn next to it is an int.
     */
    private String left_day;
    private int left_warn;
    private String total_pt;
    private String exchange_num;
    private int exchange_pt;
    private String goods_name;
    private long goods_amt;//礼品价格，分
    /**
     * A long like goods_amt, but no unit is given for it here.
     */
    private long obtain_amt;
    private String obtain_limit;
    private String promotion_url;
    private List<MemberEntity> customers;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getCustomer_num() {
        return customer_num;
    }

    public String getLost_customer_num() {
        return lost_customer_num;
    }

    public String getLeft_day() {
        return left_day;
    }

    public int getLeft_warn() {
        return left_warn;
    }

    public String getTotal_pt() {
        return total_pt;
    }

    public String getExchange_num() {
        return exchange_num;
    }

    public int getExchange_pt() {
        return exchange_pt;
    }

    public String getGoods_name() {
        return goods_name;
    }

    /**
     * The value is in fen, so 1880 means 18.80 yuan.
     */
    public long getGoods_amt() {
        return goods_amt;
    }

    public long getObtain_amt() {
        return obtain_amt;
    }

    public String getObtain_limit() {
        return obtain_limit;
    }

    public String getPromotion_url() {
        return promotion_url;
    }

    /**
     * Reuses MemberEntity, so each entry has the same public fields and getters as a full member
     * record.
     */
    public List<MemberEntity> getCustomers() {
        return customers;
    }
}
