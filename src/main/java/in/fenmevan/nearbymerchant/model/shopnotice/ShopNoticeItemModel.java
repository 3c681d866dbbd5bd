/*
 * Holds one shop notice for a list row: its text, creation and validity times, performance counts
 * and deletion state. Counts are stored as ready-made strings. The nested ItemTheme groups the
 * status label with the resource ids that style the row, so all of the row's status styling comes
 * from one object, or from none when itemTheme is null.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

/**
 * 一条店铺公告及其效果数据
 */
public class ShopNoticeItemModel {

    private String id;
    private String createTime;
    private String notifyContent;
    private String validTime;
    /**
     * 按公告状态的样式，没有时不显示状态
     */
    private ItemTheme itemTheme;
    /**
     * These counts are strings, so any number formatting happens before they are set.
     */
    private String memberCount;
    private String tradeCount;
    private String payCount;
    /**
     * 1 时可删除
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public ItemTheme getItemTheme() {
        return itemTheme;
    }

    public void setItemTheme(ItemTheme itemTheme) {
        this.itemTheme = itemTheme;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores the raw code. A new instance has state 0, which is not the deletable value.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 公告状态的文字与样式资源
     */
    public static class ItemTheme {

        /**
         * Label shown for the status, paired with the resource ids below.
         */
        private String statusText;
        /**
         * These ints hold Android resource ids for the icon, time color, title background and
         * status text background. They default to 0, which is not a valid resource id, so set all
         * of them whenever a theme is built.
         */
        private int notifyIconId;
        private int notifyTimeColorId;
        private int notifyTitleBgId;
        private int notifyStatusTextBgId;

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
