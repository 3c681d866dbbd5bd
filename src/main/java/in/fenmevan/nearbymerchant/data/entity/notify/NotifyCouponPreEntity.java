/*
 * Read-only preview of a coupon notification: a list of entries, each with a title and an image
 * URL.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

import java.util.List;

public class NotifyCouponPreEntity {

    /**
     * Null, not empty, when no preview entries were supplied.
     */
    private List<PreShow> preview;

    public List<PreShow> getPreview() {
        return preview;
    }

    public static class PreShow {
        private String title;
        private String img_url;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
