/*
 * Lists members together with their gift exchanges. Each entry holds strings for identity, gift,
 * sku, code and time, and an int gender.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * 可兑换礼品的会员
 */
public class MemberExchangeListEntity {

    private List<ExchangeEntity> customers;

    public List<ExchangeEntity> getCustomers() {
        return customers;
    }

    /**
     * One exchange entry; each string stays null unless set.
     */
    public static class ExchangeEntity {
        private String customer_id;
        private String nickname;
        private String avatar;
        private String goods_name;
        /**
         * Kept alongside goods_name, and this class does not link the two.
         */
        private String sku_id;
        private int gender;
        private String code;
        private String txdtm;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSku_id() {
            return sku_id;
        }

        /**
         * 1 男，2 女，其他未知
         */
        public int getGender() {
            return gender;
        }

        /**
         * 兑换码
         */
        public String getCode() {
            return code;
        }

        /**
         * 兑换时间
         */
        public String getTxdtm() {
            return txdtm;
        }
    }
}
