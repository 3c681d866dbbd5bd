/*
 * Read-only holder for a coupon template's title, image address and body text. It declares no
 * setters or constructor.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

public class CouponTemplateEntity {

    private String title;
    private String img_url;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getContent() {
        return content;
    }
}
