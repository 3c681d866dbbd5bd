/*
 * Read-only holder for one chosen member-service offer: a transaction amount, a promotional
 * amount, an expiry time and the goods package it belongs to. The package nests one price and a
 * list of services, and each service gives a title, an icon URL and an info URL. There are only
 * getters, so every field keeps its Java default (0 or null) unless it is filled when the object
 * is built.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceChooseEntity {

    private long txamt;
    private long promo_amt;
    private String expire_time;
    /**
     * Null when absent, so callers reaching into the price or the services must check it first.
     */
    private GoodsInfoEntity goods_info;

    public long getTxamt() {
        return txamt;
    }

    public long getPromo_amt() {
        return promo_amt;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public GoodsInfoEntity getGoods_info() {
        return goods_info;
    }

    public static class GoodsInfoEntity {
        private String code;
        private String logo_url;
        private String color;
        private String pg_name;
        private PriceEntity price;
        /**
         * Has no initializer, so this list is null rather than empty when no services were
         * supplied.
         */
        private List<ServicesEntity> services;

        public String getCode() {
            return code;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getColor() {
            return color;
        }

        public String getPg_name() {
            return pg_name;
        }

        public PriceEntity getPrice() {
            return price;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }

        public static class PriceEntity {
            private String code;
            private String goods_name;
            /**
             * A long amount that reads as 0 when the field is missing.
             */
            private long amt;

            public String getCode() {
                return code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public long getAmt() {
                return amt;
            }
        }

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
