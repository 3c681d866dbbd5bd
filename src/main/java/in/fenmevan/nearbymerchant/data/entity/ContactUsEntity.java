/*
 * Customer-service contact data nested one level down under csinfo: name, wxh, phone, logo, and
 * the phone_time and wx_time strings. getCsinfo returns null when the key is absent, so check it
 * before reading fields.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class ContactUsEntity {

    private CsinfoBean csinfo;

    public CsinfoBean getCsinfo() {
        return csinfo;
    }

    /**
     * All fields are strings passed through unchanged; no times are parsed here.
     */
    public static class CsinfoBean {
        private String name;
        private String wxh;
        private String phone;
        private String phone_time;
        private String logo;
        private String wx_time;

        public String getName() {
            return name;
        }

        public String getWxh() {
            return wxh;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_time() {
            return phone_time;
        }

        public String getLogo() {
            return logo;
        }

        public String getWx_time() {
            return wx_time;
        }
    }
}
