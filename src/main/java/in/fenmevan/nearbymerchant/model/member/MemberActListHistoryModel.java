/*
 * Holds one page of past point-collecting activities: the server's current time, a total count and
 * the activity list. Each MemberActHistoryModel keeps plain strings for the duration and counts,
 * and SpannableStringBuilder for texts styled before display. In the inner class several getters
 * and setters differ in name, so a field is best found through its setter: getSendCardCount reads
 * cardSendCount, getCollectPointCount reads totalPoint and getExchangedCount reads exchangeNum.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.text.SpannableStringBuilder;

import java.util.List;

/**
 * 历史集点活动列表
 */
public class MemberActListHistoryModel {

    /**
     * 服务端当前时间
     */
    private String now;
    /**
     * Set separately from activities and never checked against the list's size.
     */
    private int totalNum;
    /**
     * Null until setActivities is called.
     */
    private List<MemberActHistoryModel> activities;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<MemberActHistoryModel> getActivities() {
        return activities;
    }

    public void setActivities(List<MemberActHistoryModel> activities) {
        this.activities = activities;
    }

    /**
     * 一个历史集点活动
     */
    public static class MemberActHistoryModel {
        private String actDuration;
        /**
         * SpannableStringBuilder is mutable and the same instance is stored, so editing it after
         * setCardSendCount changes what getSendCardCount returns; the same holds for the other two
         * builders.
         */
        private SpannableStringBuilder cardSendCount;
        /**
         * 累计集点数
         */
        private String totalPoint;
        /**
         * 已兑换次数
         */
        private String exchangeNum;
        private SpannableStringBuilder collectPointCondition;
        private SpannableStringBuilder actGift;
        /**
         * Plain flag with no derived value; false until set.
         */
        private boolean gatherMultiplePoints;

        public String getActDuration() {
            return actDuration;
        }

        public void setActDuration(String actDuration) {
            this.actDuration = actDuration;
        }

        public SpannableStringBuilder getSendCardCount() {
            return cardSendCount;
        }

        public void setCardSendCount(SpannableStringBuilder cardSendCount) {
            this.cardSendCount = cardSendCount;
        }

        public String getCollectPointCount() {
            return totalPoint;
        }

        public void setTotalPoint(String totalPoint) {
            this.totalPoint = totalPoint;
        }

        public String getExchangedCount() {
            return exchangeNum;
        }

        public void setExchangeNum(String exchangeNum) {
            this.exchangeNum = exchangeNum;
        }

        public SpannableStringBuilder getCollectPointCondition() {
            return collectPointCondition;
        }

        public void setCollectPointCondition(SpannableStringBuilder collectPointCondition) {
            this.collectPointCondition = collectPointCondition;
        }

        public SpannableStringBuilder getActGift() {
            return actGift;
        }

        public void setActGift(SpannableStringBuilder actGift) {
            this.actGift = actGift;
        }

        public boolean isGatherMultiplePoints() {
            return gatherMultiplePoints;
        }

        public void setGatherMultiplePoints(boolean gatherMultiplePoints) {
            this.gatherMultiplePoints = gatherMultiplePoints;
        }
    }
}
