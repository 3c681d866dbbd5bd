/*
 * Read-only trade statistics: overall counts and amounts, refund counts and amounts, and the same
 * count and amount split per shop and per operator through one shared SingleStat type.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

/**
 * 交易统计：总笔数、总金额、退款，以及按门店、按收银员的分项
 */
public class TradeStatResultEntity {

    private int total_num;
    private long total_amt;
    private int refund_num;
    private long refund_amt;
    private long order_amt;
    /**
     * Both breakdown lists use SingleStat, so id and name refer to a shop here and to an operator
     * in op_stats.
     */
    private List<SingleStat> shop_stats;
    /**
     * Null, not empty, when no breakdown was supplied.
     */
    private List<SingleStat> op_stats;

    public int getTotal_num() {
        return total_num;
    }

    public long getTotal_amt() {
        return total_amt;
    }

    public int getRefund_num() {
        return refund_num;
    }

    public long getRefund_amt() {
        return refund_amt;
    }

    /**
     * 订单原金额（含优惠）
     */
    public long getOrder_amt() {
        return order_amt;
    }

    public List<SingleStat> getShop_stats() {
        return shop_stats;
    }

    public List<SingleStat> getOp_stats() {
        return op_stats;
    }

    /**
     * 一个门店或一个收银员的统计
     */
    public static class SingleStat {

        /**
         * A string id, whichever list the entry came from.
         */
        private String id;
        private String name;
        private int total_num;
        private long total_amt;
        private long order_amt;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotal_num() {
            return total_num;
        }

        public long getTotal_amt() {
            return total_amt;
        }

        public long getOrder_amt() {
            return order_amt;
        }
    }
}
