/*
 * Read-only holder for a merchant's current member service and the upgrades offered on top of it.
 * payinfo describes the plan held now, with its code, name, logo and expiry, and up_goods lists
 * upgrade packages, each with a color, logo, name and services.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceEntity {

    private PayinfoEntity payinfo;
    /**
     * Null, not empty, when no upgrades were supplied, since no initializer runs.
     */
    private List<UpGoodsEntity> up_goods;

    public PayinfoEntity getPayinfo() {
        return payinfo;
    }

    public List<UpGoodsEntity> getUp_goods() {
        return up_goods;
    }

    public static class PayinfoEntity {
        /**
         * Codes are strings, so compare them with equals, not ==.
         */
        private String code;//card, v1, v2
        private String name;
        private String logo_url;
        private String expire_time;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }

    public static class UpGoodsEntity {
        private String color;
        private String logo_url;
        private String pg_name;
        private List<ServicesEntity> services;

        public String getColor() {
            return color;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getPg_name() {
            return pg_name;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }

        /**
         * A separate type from the services type in MemberServiceChooseEntity, though both carry
         * the same three fields.
         */
        public static class ServicesEntity {
            private String title;
            private String icon_url;
            private String info_url;

            public String getTitle() {
                return title;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getInfo_url() {
                return info_url;
            }
        }
    }
}
