/*
 * Carries a batch of home page advice cards and the index to use for the next batch, read only
 * through getters.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import java.util.List;

/**
 * 首页的经营建议
 */
public class MerchantAdviceEntity {

    private List<AdviceEntity> advices;
    private int next_index;

    public List<AdviceEntity> getAdvices() {
        return advices;
    }

    /**
     * 下次请求建议时传的序号
     */
    public int getNext_index() {
        return next_index;
    }

    /**
     * One advice card. The title, body, link, button text and color are all strings, with no
     * parsing or validation here.
     */
    public static class AdviceEntity {
        private String title;
        private String content;
        private String link;
        private String button;
        private String color;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        /**
         * 按钮上的文字
         */
        public String getButton() {
            return button;
        }

        public String getColor() {
            return color;
        }
    }
}
