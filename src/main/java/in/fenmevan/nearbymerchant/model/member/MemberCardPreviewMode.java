/*
 * Holds the three HTML texts for the activity preview screen: the point condition, the gift
 * details and the time range. Getters end in Html while setters use the field names, so
 * getActivityTimeHtml reads what setTimeRange wrote.
 */
package in.fenmevan.nearbymerchant.model.member;

/**
 * 集点活动预览页的文字（HTML）
 */
public class MemberCardPreviewMode {

    private String gatherPointCondition;
    private String presentDetail;
    private String timeRange;

    public String getGatherPointsConditionHtml() {
        return gatherPointCondition;
    }

    public void setGatherPointCondition(String gatherPointCondition) {
        this.gatherPointCondition = gatherPointCondition;
    }

    public String getPresentsDetailInfoHtml() {
        return presentDetail;
    }

    public void setPresentDetail(String presentDetail) {
        this.presentDetail = presentDetail;
    }

    public String getActivityTimeHtml() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
