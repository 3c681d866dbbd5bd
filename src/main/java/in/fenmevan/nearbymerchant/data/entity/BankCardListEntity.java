/*
 * Gson holder for the settlement bank card and its change audit. It has two sections: the card
 * details, and an audit block with an ordered list of progress entries. A section missing from the
 * JSON is null.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 结算银行卡及其变更审核进度
 */
public class BankCardListEntity {

    private BankinfoEntity bankinfo;
    private BankCardAuditEntity audit_info;

    public BankinfoEntity getBankinfo() {
        return bankinfo;
    }

    public BankCardAuditEntity getAudit_info() {
        return audit_info;
    }

    public static class BankinfoEntity {
        private String bank_name;
        private String name;
        /**
         * The card number is kept as a string, so leading zeros and any masking characters
         * survive.
         */
        private String cardno;
        private String icon;

        public String getBank_name() {
            return bank_name;
        }

        public String getName() {
            return name;
        }

        public String getCardno() {
            return cardno;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class BankCardAuditEntity {
        private String title;
        private String subtitle;
        /**
         * process is an int that reads as 0 when absent.
         */
        private int process;
        private String state;
        /**
         * show_button defaults to false when the key is missing.
         */
        private boolean show_button;
        private int remit_back;
        /**
         * content keeps the server's order. It is null, not empty, when the key is absent.
         */
        private List<BankCardAuditInfo> content;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getProcess() {
            return process;
        }

        public String getState() {
            return state;
        }

        public boolean isShow_button() {
            return show_button;
        }

        /**
         * Despite the is prefix, this returns the raw int, which is 0 when absent. Gson sets the
         * field directly, so the getter's name does not affect parsing.
         */
        public int isRemit_back() {
            return remit_back;
        }

        public List<BankCardAuditInfo> getContent() {
            return content;
        }
    }

    /**
     * One entry in the audit progress list. Each text field can be null.
     */
    public static class BankCardAuditInfo {
        private String title;
        private String time;
        private String info;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getInfo() {
            return info;
        }
    }
}
