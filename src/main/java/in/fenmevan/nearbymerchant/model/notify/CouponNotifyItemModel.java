/*
 * Results of one coupon notification for the list: send time, member counts, coupons used and
 * consumption driven, all kept as text. It also holds a CouponTheme with the status label and the
 * Android resource ids that style the row. The theme is held by reference, so items given the same
 * CouponTheme share it and a change to it shows on each.
 */
package in.fenmevan.nearbymerchant.model.notify;

/**
 * 一次红包通知的效果数据
 */
public class CouponNotifyItemModel {

    /**
     * Preformatted time text.
     */
    private String notifyTime;
    /**
     * 通知的会员数
     */
    private String notifyMemberCount;
    /**
     * 红包使用数
     */
    private String couponUsedCount;
    /**
     * 带动的消费金额
     */
    private String stimulateConsume;
    /**
     * 回头的会员数
     */
    private String returnMemberCount;
    /**
     * 按通知状态的样式
     */
    private CouponTheme couponTheme;

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getNotifyMemberCount() {
        return notifyMemberCount;
    }

    public void setNotifyMemberCount(String notifyMemberCount) {
        this.notifyMemberCount = notifyMemberCount;
    }

    public String getCouponUsedCount() {
        return couponUsedCount;
    }

    public void setCouponUsedCount(String couponUsedCount) {
        this.couponUsedCount = couponUsedCount;
    }

    public String getStimulateConsume() {
        return stimulateConsume;
    }

    public void setStimulateConsume(String stimulateConsume) {
        this.stimulateConsume = stimulateConsume;
    }

    public String getReturnMemberCount() {
        return returnMemberCount;
    }

    public void setReturnMemberCount(String returnMemberCount) {
        this.returnMemberCount = returnMemberCount;
    }

    /**
     * Null until setCouponTheme is called.
     */
    public CouponTheme getCouponTheme() {
        return couponTheme;
    }

    public void setCouponTheme(CouponTheme couponTheme) {
        this.couponTheme = couponTheme;
    }

    /**
     * 通知状态的文字与样式资源
     */
    public static class CouponTheme {

        /**
         * Label text for the notification status.
         */
        private String statusText;
        /**
         * Android resource ids for the icon, time color and backgrounds; each is 0 until set.
         */
        private int notifyIconId;
        private int notifyTimeColorId;
        private int notifyTitleBgId;
        private int notifyStatusTextBgId;

        /**
         * Returns the label as set; no lookup from a code.
         */
        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getNotifyIconId() {
            return notifyIconId;
        }

        public void setNotifyIconId(int notifyIconId) {
            this.notifyIconId = notifyIconId;
        }

        public int getNotifyTimeColorId() {
            return notifyTimeColorId;
        }

        public void setNotifyTimeColorId(int notifyTimeColorId) {
            this.notifyTimeColorId = notifyTimeColorId;
        }

        public int getNotifyTitleBgId() {
            return notifyTitleBgId;
        }

        public void setNotifyTitleBgId(int notifyTitleBgId) {
            this.notifyTitleBgId = notifyTitleBgId;
        }

        public int getNotifyStatusTextBgId() {
            return notifyStatusTextBgId;
        }

        public void setNotifyStatusTextBgId(int notifyStatusTextBgId) {
            this.notifyStatusTextBgId = notifyStatusTextBgId;
        }
    }
}
