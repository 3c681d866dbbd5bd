/*
 * Holds one member's base record plus a list of activity entries, each with a title, a description
 * and a link.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberDetailEntity {

    private MemberEntity baseinfo;
    private List<ActvinfoBean> actvinfo;

    public MemberEntity getBaseinfo() {
        return baseinfo;
    }

    public List<ActvinfoBean> getActvinfo() {
        return actvinfo;
    }

    /**
     * Every value is a plain string, and the link is not validated.
     */
    public static class ActvinfoBean {
        private String title;
        private String desc;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }
    }
}
