/*
 * Holds the real-name setting state and two member counts. RealNameDesc is a separate nested
 * holder for content and image text.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberRealNameConfig {

    private int status;//1 已开启实名
    private int total_num;//会员总数
    /**
     * A count, not a ratio; any percentage must be computed by the caller, guarding against
     * total_num being 0.
     */
    private int realname_num;//已实名的会员数

    public int getStatus() {
        return status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getRealname_num() {
        return realname_num;
    }

    public static class RealNameDesc {
        private String content;
        private String img;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }
    }
}
