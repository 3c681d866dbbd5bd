/*
 * Gson holder for an audit reply: an int amount and a nested audit_info block with an int state
 * and three texts. An absent number reads as 0 and an absent block as null.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class AuditInfoEntity {

    private int amt_per_wxpay;
    private AuditInfoBean audit_info;

    public int getAmt_per_wxpay() {
        return amt_per_wxpay;
    }

    public AuditInfoBean getAudit_info() {
        return audit_info;
    }

    public static class AuditInfoBean {
        /**
         * state is a raw int. No mapping to named states is done here.
         */
        private int state;
        private String title;
        private String info;
        private String memo;

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getMemo() {
            return memo;
        }
    }
}
