/*
 * Combines activity counts and day limits with two nested objects: CardInfo for the merchant's
 * member service, and a MemberActEntity for the current activity. Both nested objects stay null
 * unless set, so callers check them before use.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * 会员卡（集点）详情：商户会员服务状态和当前活动
 */
public class MemberCardDetailEntity {

    private String now;
    private int total_num;
    private int max_expire_day;
    private int max_start_day;
    private CardInfo mchnt_info;
    /**
     * Reuses MemberActEntity, so the current activity has the same fields as the entries in the
     * activity list.
     */
    private MemberActEntity actv_info;

    public String getNow() {
        return now;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getMax_expire_day() {
        return max_expire_day;
    }

    public int getMax_start_day() {
        return max_start_day;
    }

    public CardInfo getMchnt_info() {
        return mchnt_info;
    }

    public MemberActEntity getActv_info() {
        return actv_info;
    }

    public static class CardInfo {
        /**
         * status is a String here, so comparisons need "1" or "2", not ints.
         */
        private String status;//1 试用, 2 付费
        private String expire_time;
        /**
         * The free-trial values are ints, unlike the string status above.
         */
        private int free;
        private int free_left_warn;
        private int free_left_day;

        public String getStatus() {
            return status;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getFree() {
            return free;
        }

        public int getFree_left_warn() {
            return free_left_warn;
        }

        public int getFree_left_day() {
            return free_left_day;
        }
    }
}
