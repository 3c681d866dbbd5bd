package in.fenmevan.nearbymerchant.model.shopnotice;

public class ShopNoticeSummaryModel {
    private String memberCount;
    private String payCount;


    public String getMemberCount() {
        return memberCount;
    }

    public String getPayCount() {
        return payCount;
    }
}
