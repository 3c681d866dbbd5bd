/*
 * Holds the content and validity text shown when previewing a new shop notice; both are plain
 * strings set and read without checks.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

/**
 * 店铺公告的预览数据
 */
public class ShopNoticeCreateModel {
    private String content;
    private String validTime;

    public String getContent() {
        return content;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
