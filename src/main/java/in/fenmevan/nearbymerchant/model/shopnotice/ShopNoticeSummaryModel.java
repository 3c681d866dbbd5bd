/*
 * Plain mutable holder for two counts kept as strings, so callers supply text that is already
 * formatted; both stay null until their setters are called.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

/**
 * 店铺公告列表页头部的汇总数据
 */
public class ShopNoticeSummaryModel {
    private String memberCount;
    private String payCount;

    public String getMemberCount() {
        return memberCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }
}
