package in.fenmevan.nearbymerchant.model.member;

public class MemberRightDetailModel {

    private boolean status;
    private String shopLogo;
    private String shopName;
    private String rightContent;
    private String promotionUrl;
    private String id;


    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getRightContent() {
        return rightContent;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
