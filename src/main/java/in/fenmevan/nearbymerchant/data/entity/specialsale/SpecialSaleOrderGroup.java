/*
 * Read-only group of special-sale orders for one day, with that day's totals.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

/**
 * 特卖验证记录，按天分组
 */
public class SpecialSaleOrderGroup {

    private String date;
    /**
     * Count and amount are strings, so summing them across groups needs parsing first.
     */
    private String total_count;
    private String total_amount;
    private List<SpecialSaleOrder> orders;

    public String getDate() {
        return date;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public List<SpecialSaleOrder> getOrders() {
        return orders;
    }
}
