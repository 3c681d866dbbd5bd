/*
 * Gson holder for the startup init reply. It carries the server time in milliseconds, extra
 * settings, and upgrade information. Any section missing from the JSON stays null.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 启动初始化：服务器时间、附加配置、升级信息
 */
public class AppInitEntity {

    private BaseEntity base;
    private ExtraEntity extra;
    private AndroidUpdate update_info;

    public BaseEntity getBase() {
        return base;
    }

    public ExtraEntity getExtra() {
        return extra;
    }

    public AndroidUpdate getUpdate_info() {
        return update_info;
    }

    public static class BaseEntity {
        /**
         * A long is needed because a millisecond timestamp exceeds the int range.
         */
        private long ms_timestamp;

        public long getMs_timestamp() {
            return ms_timestamp;
        }
    }

    public static class ExtraEntity {
        /**
         * The start page arrives as a JSON string inside the JSON, so a second parse is needed to
         * read its fields.
         */
        private String start_page;//启动页配置的 JSON 字符串
        private String signup_link;

        public String getStart_page() {
            return start_page;
        }

        public String getSignup_link() {
            return signup_link;
        }
    }

    public static class AndroidUpdate {
        private String version;
        private String title;
        private String content;
        private String download_url;
        /**
         * force is an int that reads as 0 when the server omits it.
         */
        private int force;

        public String getVersion() {
            return version;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getForce() {
            return force;
        }
    }
}
