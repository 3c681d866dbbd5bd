/*
 * Holds customers who obtained an activity's coupons, along with a total count. The total is
 * stored separately from the list, so it is not derived from customers.size() and may be compared
 * against it for paging.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

public class CustomersEntity {

    private int total;
    private List<CustomerEntity> customers;

    public int getTotal() {
        return total;
    }

    public List<CustomerEntity> getCustomers() {
        return customers;
    }

    /**
     * One customer entry, with the id, nickname, avatar and obtain time all held as strings.
     */
    public static class CustomerEntity {
        private String customer_id;
        private String nickname;
        private String avatar;
        /**
         * Kept as a raw string, with no date parsing here.
         */
        private String obtain_time;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getObtain_time() {
            return obtain_time;
        }
    }
}
