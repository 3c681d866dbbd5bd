/*
 * Mutable record of one SMS campaign send, carrying its id, time, status text, send count and
 * price as display strings plus the template that was sent.
 */
package in.fenmevan.nearbymerchant.model.sms;

/**
 * 一次短信推广的记录
 */
public class SmsPopular {

    private String id;
    private String sendTime;
    /**
     * 发送状态文字
     */
    private String status;
    /**
     * Reuses the nested template type from SmsPopularCreateModel, so a sent record holds the same
     * template shape that the create page offers.
     */
    private SmsPopularCreateModel.SmsTemplate smsTemplate;
    /**
     * Kept as a string like the other values here, so it is shown as given rather than used for
     * arithmetic.
     */
    private String sendCount;
    /**
     * 短信费用（文字）
     */
    private String smsServicePrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SmsPopularCreateModel.SmsTemplate getSmsTemplate() {
        return smsTemplate;
    }

    public void setSmsTemplate(SmsPopularCreateModel.SmsTemplate smsTemplate) {
        this.smsTemplate = smsTemplate;
    }

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public String getSmsServicePrice() {
        return smsServicePrice;
    }

    public void setSmsServicePrice(String smsServicePrice) {
        this.smsServicePrice = smsServicePrice;
    }
}
