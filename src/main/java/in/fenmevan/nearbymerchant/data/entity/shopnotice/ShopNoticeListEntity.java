/*
 * Read-only page of shop notices. The outer counts and the can_create flag with its tip come once
 * per page, while each Notice carries its own counts, time strings and state.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import java.util.List;

/**
 * 店铺公告列表：公告效果概况、能否再新建，和一页公告
 */
public class ShopNoticeListEntity {

    private int member_count;
    private int pay_count;
    /**
     * Reads as false when the reply omits it.
     */
    private boolean can_create;
    private String create_tip;//不能新建时的提示
    /**
     * Null, not empty, when the page carries no notices.
     */
    private List<Notice> notices;

    public int getMember_count() {
        return member_count;
    }

    public int getPay_count() {
        return pay_count;
    }

    public boolean isCan_create() {
        return can_create;
    }

    public String getCreate_tip() {
        return create_tip;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public static class Notice {
        private String id;
        private String title;
        private String content;
        /**
         * create_time, start_time and expire_time are all unparsed strings.
         */
        private String create_time;
        private String start_time;
        private String expire_time;
        /**
         * Counts members, while trade_count and pay_count are separate ints, so none is derived
         * from another here.
         */
        private int member_count;//收到公告的会员数
        private int trade_count;
        /**
         * Same name as the page-level pay_count, but it belongs to this one notice.
         */
        private int pay_count;
        /**
         * Reads as 0 when missing.
         */
        private int state;//1 时可以删除

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getMember_count() {
            return member_count;
        }

        public int getTrade_count() {
            return trade_count;
        }

        public int getPay_count() {
            return pay_count;
        }

        public int getState() {
            return state;
        }
    }
}
