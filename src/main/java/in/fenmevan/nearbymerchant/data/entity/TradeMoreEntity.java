/*
 * List of customers, each with a customer_id, nickname and avatar, all strings.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 交易列表中付款顾客的信息
 */
public class TradeMoreEntity {

    private List<UserInfo> users;

    public List<UserInfo> getUsers() {
        return users;
    }

    public static class UserInfo {
        /**
         * customer_id is a string, so lookups by it must use equals rather than numeric
         * comparison.
         */
        private String customer_id;
        private String nickname;
        private String avatar;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
