/*
 * Lists the members taking part in a points activity's redemptions, each with identity fields and
 * three point figures read through getters.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * 集点活动中参与兑换的会员：累计点数、已兑换次数和当前点数
 */
public class MemberRedeemListEntity {

    private List<RedeemEntity> records;

    public List<RedeemEntity> getRecords() {
        return records;
    }

    public static class RedeemEntity {
        private String customer_id;
        private String nickname;
        private String avatar;
        private int gender;//1 男, 2 女
        /**
         * total_pt, exchange_num and cur_pt are independent ints, and nothing here checks cur_pt
         * against total_pt.
         */
        private int total_pt;
        private int exchange_num;
        private int cur_pt;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getTotal_pt() {
            return total_pt;
        }

        public int getExchange_num() {
            return exchange_num;
        }

        public int getCur_pt() {
            return cur_pt;
        }
    }
}
