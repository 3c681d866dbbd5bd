/*
 * Holds one carousel image address and the address opened on tap, both strings that stay null
 * until set.
 */
package in.fenmevan.nearbymerchant.model.home;

/**
 * 首页轮播图中的一张
 */
public class Banner {

    private String imageUrl;
    private String clickUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
