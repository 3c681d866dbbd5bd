/*
 * Carries what the SMS campaign create page needs: a tip, the member and message counts, a
 * per-message price in fen, and two groups of selectable templates. Each group pairs a name with a
 * list of templates, and the nested SmsTemplate type is shared with SmsPopular. Every member is a
 * plain getter or setter with no checks, so the groups and lists stay null until set.
 */
package in.fenmevan.nearbymerchant.model.sms;

import java.util.List;

/**
 * 短信推广创建页的数据
 */
public class SmsPopularCreateModel {

    private String createTip;
    /**
     * 可发送的实名会员数
     */
    private int realNameCount;
    /**
     * 需发送的短信条数
     */
    private int sendSmsCount;
    /**
     * 每条短信的价格（分）
     */
    private long smsUnitPrice;
    /**
     * 会员活动模板
     */
    private SmsTemplateGroup memberTemplateGroup;
    /**
     * 通用模板
     */
    private SmsTemplateGroup commonTemplateGroup;

    public String getCreateTip() {
        return createTip;
    }

    public void setCreateTip(String createTip) {
        this.createTip = createTip;
    }

    public int getRealNameCount() {
        return realNameCount;
    }

    public void setRealNameCount(int realNameCount) {
        this.realNameCount = realNameCount;
    }

    public int getSendSmsCount() {
        return sendSmsCount;
    }

    public void setSendSmsCount(int sendSmsCount) {
        this.sendSmsCount = sendSmsCount;
    }

    /**
     * Price per message in fen as a long; a caller that needs yuan divides by 100, e.g. 5 fen is
     * 0.05 yuan.
     */
    public long getSmsUnitPrice() {
        return smsUnitPrice;
    }

    public void setSmsUnitPrice(long smsUnitPrice) {
        this.smsUnitPrice = smsUnitPrice;
    }

    public SmsTemplateGroup getMemberTemplateGroup() {
        return memberTemplateGroup;
    }

    public void setMemberTemplateGroup(SmsTemplateGroup memberTemplateGroup) {
        this.memberTemplateGroup = memberTemplateGroup;
    }

    public SmsTemplateGroup getCommonTemplateGroup() {
        return commonTemplateGroup;
    }

    public void setCommonTemplateGroup(SmsTemplateGroup commonTemplateGroup) {
        this.commonTemplateGroup = commonTemplateGroup;
    }

    /**
     * 一组短信模板
     */
    public static class SmsTemplateGroup {

        private String groupName;
        /**
         * Null until setSmsTemplates is called; callers iterating it should check first.
         */
        private List<SmsTemplate> smsTemplates;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this group.
         */
        public List<SmsTemplate> getSmsTemplates() {
            return smsTemplates;
        }

        public void setSmsTemplates(List<SmsTemplate> smsTemplates) {
            this.smsTemplates = smsTemplates;
        }
    }

    /**
     * 一个短信模板
     */
    public static class SmsTemplate {

        /**
         * Identifier of the template; SmsPopular holds the same type, so this id links a sent
         * campaign to the template it used.
         */
        private String templateId;
        private String templateName;
        private String content;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
