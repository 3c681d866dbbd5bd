package in.fenmevan.nearbymerchant.model.shopnotice;

public class ShopNoticeCreateModel {
    private String content;
    private String validTime;


    public String getContent() {
        return content;
    }

    public String getValidTime() {
        return validTime;
    }
}
