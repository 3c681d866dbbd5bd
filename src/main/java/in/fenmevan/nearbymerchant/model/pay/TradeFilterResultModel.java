/*
 * Holds a trade summary and its breakdown rows for the trade statistics screen.
 * TradeFilterResultModelMapper fills the totals and one flat list in which shop rows come before
 * cashier rows. Each row is tagged by itemType so the view can split them. Numbers default to zero
 * and the list to null until the setters run.
 */
package in.fenmevan.nearbymerchant.model.pay;

import java.util.List;

/**
 * 交易统计结果：合计，及按门店（itemType 0）、按收银员（itemType 1）的分项；金额为最小货币单位
 */
public class TradeFilterResultModel {

    private long totalAmt;
    private long orderAmt;
    private int totalNum;
    /**
     * Null on a new instance. The mapper always sets a list, possibly empty, so a mapped model can
     * be iterated without a null check.
     */
    private List<SingleTypeStat> singleTypeStatList;

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<SingleTypeStat> getSingleTypeStatList() {
        return singleTypeStatList;
    }

    public void setSingleTypeStatList(List<SingleTypeStat> singleTypeStatList) {
        this.singleTypeStatList = singleTypeStatList;
    }

    /**
     * 一个门店或一个收银员的统计
     */
    public static class SingleTypeStat {
        /**
         * 0 门店，1 收银员
         */
        private int itemType;
        /**
         * Id of the shop or cashier, depending on itemType.
         */
        private String itemId;
        private String name;
        /**
         * The same counters as the outer totals, restricted to this one shop or cashier.
         */
        private int totalNum;
        private long totalAmt;
        private long orderAmt;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public long getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(long totalAmt) {
            this.totalAmt = totalAmt;
        }

        public long getOrderAmt() {
            return orderAmt;
        }

        public void setOrderAmt(long orderAmt) {
            this.orderAmt = orderAmt;
        }
    }
}
