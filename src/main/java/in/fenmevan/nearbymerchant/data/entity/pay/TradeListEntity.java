/*
 * Read-only page of trades plus per-day statistics, mapped from JSON with Gson. @SerializedName
 * ties the reply's short keys, such as syssn or busicd, to readable field names. A field can
 * therefore be renamed without changing parsing, while changing an annotation value changes which
 * key fills it. Each trade can carry tags made of text and color. StatItem has the only setter in
 * this file, so its date can be replaced after parsing.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 交易流水：一页交易和这些交易所在各天的统计
 */
public class TradeListEntity {

    @SerializedName("trades")
    private List<TradeItem> tradeItems;
    @SerializedName("stats")
    private List<StatItem> statItems;

    public List<TradeItem> getTradeItems() {
        return tradeItems;
    }

    public List<StatItem> getStatItems() {
        return statItems;
    }

    public static class TradeItem {
        @SerializedName("busicd")
        private String businessCode;
        @SerializedName("busitp")
        private String businessType;
        @SerializedName("sysdtm")
        private String systemTime;
        @SerializedName("syssn")
        private String tradeCode;
        @SerializedName("customer_id")
        private String customerId;
        /**
         * A long amount that reads as 0 when absent.
         */
        @SerializedName("txamt")
        private long txAmt;
        @SerializedName("prepay_amt")
        private long prepayAmt;
        /**
         * Any non-zero value counts as cancelled, so test cancel != 0 rather than cancel == 1.
         */
        @SerializedName("cancel")
        private int cancel;//非 0 为已撤销
        @SerializedName("desc")
        private String description;
        @SerializedName("tags")
        private List<Tag> tags;

        public String getBusinessCode() {
            return businessCode;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public long getTxAmt() {
            return txAmt;
        }

        public long getPrepayAmt() {
            return prepayAmt;
        }

        public int getCancel() {
            return cancel;
        }

        public String getDescription() {
            return description;
        }

        public List<Tag> getTags() {
            return tags;
        }
    }

    public static class StatItem {
        @SerializedName("date")
        private String date;
        @SerializedName("total_num")
        private int totalNum;
        @SerializedName("total_amt")
        private long totalAmt;
        @SerializedName("order_amt")
        private long orderAmt;//优惠前的金额

        public String getDate() {
            return date;
        }

        /**
         * The only setter in this file, so the date can be rewritten after the object is built.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public long getTotalAmt() {
            return totalAmt;
        }

        public long getOrderAmt() {
            return orderAmt;
        }
    }

    /**
     * Holds text and a color string, leaving interpretation of the color to the view.
     */
    public static class Tag {
        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }
}
