/*
 * Read-only details of one special-sale activity: the goods and their two prices, stock, sale and
 * redeem windows, buyer figures, shop contact data and results. All times, including the server
 * time, are strings, so they must be parsed before they can be compared, for example to tell
 * whether a sale is running.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

/**
 * 特卖活动详情；价格以分为单位
 */
public class SpecialSaleEntity {

    private String id;
    private String goods_title;
    private String act_desc;
    private String goods_image;
    private long origin_price;
    private long discount_price;
    /**
     * An int count that reads as 0 when absent.
     */
    private int quantity;
    private String start_time;
    /**
     * end_time closes the sale window, and redeem_start_time and redeem_end_time are a separate
     * window for redeeming.
     */
    private String end_time;
    private String redeem_start_time;
    private String redeem_end_time;
    private String server_time;
    /**
     * buy_count, visit_count and redeem_count are separate ints, and none is derived from another
     * here.
     */
    private int buy_count;
    /**
     * Null, not empty, when no avatars were supplied.
     */
    private List<String> buyer_avatars;
    private String shop_name;
    private String shop_address;
    private String shop_image_url;
    /**
     * A phone number kept as a string, so leading zeros and symbols are preserved.
     */
    private String shop_phone;
    private int status;//1 进行中，可终止
    private int visit_count;//浏览次数
    private int redeem_count;//已兑换数
    private long total_amt;//已售金额，分

    public String getId() {
        return id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getAct_desc() {
        return act_desc;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public long getOrigin_price() {
        return origin_price;
    }

    public long getDiscount_price() {
        return discount_price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRedeem_start_time() {
        return redeem_start_time;
    }

    public String getRedeem_end_time() {
        return redeem_end_time;
    }

    public String getServer_time() {
        return server_time;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public List<String> getBuyer_avatars() {
        return buyer_avatars;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getShop_image_url() {
        return shop_image_url;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public int getStatus() {
        return status;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public int getRedeem_count() {
        return redeem_count;
    }

    public long getTotal_amt() {
        return total_amt;
    }
}
