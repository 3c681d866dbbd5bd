/*
 * Read-only data for one screen: two member counts held as longs, two text fields and a list of
 * notification kinds.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

import java.util.List;

/**
 * 会员通知首页：会员总数、活跃会员数、沉睡会员的说明和各类通知入口
 */
public class NotifySummaryEntity {

    /**
     * Both counts are longs and read as 0 when missing.
     */
    private long total_num;
    private long active_num;
    private String inactive_desc;
    private String free_tips;//试用期的说明
    /**
     * Null, not empty, when no types were supplied.
     */
    private List<NotifyType> types;

    public long getTotal_num() {
        return total_num;
    }

    public long getActive_num() {
        return active_num;
    }

    public String getInactive_desc() {
        return inactive_desc;
    }

    public String getFree_tips() {
        return free_tips;
    }

    public List<NotifyType> getTypes() {
        return types;
    }

    /**
     * 一类通知：type 为 shop_notice、coupon、special_sale，其他类型打开 url
     */
    public static class NotifyType {
        /**
         * A plain string, so compare it with equals against the known type names.
         */
        private String type;
        private String icon;
        private String title;
        private String desc;
        /**
         * Kept on every entry and null when absent, whatever the type.
         */
        private String url;

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
