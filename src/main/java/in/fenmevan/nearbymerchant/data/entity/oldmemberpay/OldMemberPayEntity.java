/*
 * Read-only catalogue of member-payment goods. Each goods item has a code, a name, a description,
 * a list of price options and a list of services. Each price option holds its own code, goods
 * name, description, note, integer amount and a validity period made of a length and a unit, so
 * one goods item can be sold for different durations at different amounts.
 */
package in.fenmevan.nearbymerchant.data.entity.oldmemberpay;

import java.util.List;

public class OldMemberPayEntity {

    private List<GoodsEntity> goods;

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public static class GoodsEntity {
        private String code;
        private String name;
        private String desc;
        /**
         * Null, not empty, when no price options were supplied.
         */
        private List<PriceEntity> price;
        private List<ServicesEntity> services;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<PriceEntity> getPrice() {
            return price;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }

        public static class PriceEntity {
            private String code;
            private String goods_name;
            private String desc;
            private String note;
            private long amt;
            /**
             * Null when absent, so reading its key or unit needs a null check.
             */
            private AlidityEntity alidity;

            public String getCode() {
                return code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getDesc() {
                return desc;
            }

            public String getNote() {
                return note;
            }

            public long getAmt() {
                return amt;
            }

            public AlidityEntity getAlidity() {
                return alidity;
            }

            public static class AlidityEntity {
                /**
                 * Reads as 0 when missing, and is only meaningful together with unit.
                 */
                private int key;//时长
                private String unit;//时长单位

                public int getKey() {
                    return key;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }

        /**
         * Holds only a title and a description, unlike the service types with icon and link in the
         * member entities.
         */
        public static class ServicesEntity {
            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
