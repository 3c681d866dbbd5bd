/*
 * Member list data with public fields: an overdue notice, the members and a map of tag icons.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;
import java.util.Map;

public class MemberListInfoEntity {

    public OverdueEntity overdue;
    public List<MemberEntity> members;
    /**
     * 会员标签名到标签图标地址
     */
    public Map<String, String> tag_icons;


    /**
     * The public warn and note default to 0 and null when not set.
     */
    public static class OverdueEntity {
        public int warn;
        public String note;

    }
}
