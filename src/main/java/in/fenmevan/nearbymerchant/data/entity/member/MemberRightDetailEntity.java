/*
 * Wraps one member privilege, with its id, content, promotion url and status, read only through
 * getters.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberRightDetailEntity {

    private PrivilegeBean privilege;

    public PrivilegeBean getPrivilege() {
        return privilege;
    }

    public static class PrivilegeBean {
        /**
         * The id is a long here, unlike the string ids in the member activity entities.
         */
        private long id;
        private String content;
        private String promotion_url;
        private int status;//1 进行中, 3 已停止

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getPromotion_url() {
            return promotion_url;
        }

        public int getStatus() {
            return status;
        }
    }
}
