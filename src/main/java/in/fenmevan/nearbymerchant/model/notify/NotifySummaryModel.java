/*
 * Summary of member activity for the notification page, keeping some counts as text for display
 * and some as long values.
 */
package in.fenmevan.nearbymerchant.model.notify;

/**
 * 会员通知页的会员活跃概况
 */
public class NotifySummaryModel {

    /**
     * 活跃会员数（文字）
     */
    private String activeCount;
    /**
     * 不活跃会员的说明
     */
    private String inActiveDes;
    /**
     * 不活跃会员数
     */
    private long inActiveCountL;
    /**
     * 会员总数
     */
    private long totalCountL;
    /**
     * 会员总数（文字）
     */
    private String totalCount;

    /**
     * The active count exists only as text; there is no numeric field for it.
     */
    public String getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public String getInActiveDes() {
        return inActiveDes;
    }

    public void setInActiveDes(String inActiveDes) {
        this.inActiveDes = inActiveDes;
    }

    /**
     * The inactive count exists only as a number; its text field is the description, not the
     * count.
     */
    public long getInActiveCountL() {
        return inActiveCountL;
    }

    public void setInActiveCountL(long inActiveCountL) {
        this.inActiveCountL = inActiveCountL;
    }

    /**
     * totalCountL and totalCount are set independently and never synced here, so set both
     * together.
     */
    public long getTotalCountL() {
        return totalCountL;
    }

    public void setTotalCountL(long totalCountL) {
        this.totalCountL = totalCountL;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
