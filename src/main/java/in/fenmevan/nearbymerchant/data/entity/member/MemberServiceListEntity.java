/*
 * Read-only list of member-service goods, each identified by a code. Each goods item carries a
 * list of services (title, icon, content) and a list of price options (code and amount), so one
 * package can offer more than one priced choice.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceListEntity {

    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private String code;
        private List<ServicesBean> services;
        /**
         * A list rather than the single price object in MemberServiceChooseEntity, and null when
         * absent.
         */
        private List<PriceBean> price;

        public String getCode() {
            return code;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public static class ServicesBean {
            private String title;
            private String icon;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getContent() {
                return content;
            }
        }

        public static class PriceBean {
            private String code;
            /**
             * Integer amount that reads as 0 when missing.
             */
            private long amt;

            public String getCode() {
                return code;
            }

            public long getAmt() {
                return amt;
            }
        }
    }
}
