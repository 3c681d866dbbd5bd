package in.fenmevan.nearbymerchant.model;

import java.io.Serializable;

/**
 * 推送消息（通知栏点击时随 Intent 传给 NotificationClickService）
 */
public class PushMessageModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 推送来源：gtpush / qfpush / xmpush / hwpush
     */
    private String pushTag;
    private String msgId;
    private String qfMsgId;
    private int type;
    private String title;
    private String content;
    /**
     * 服务端发出推送的时间（服务器时间，ms），未下发时为 0
     */
    private long sendServerTs;
    private String paydtm;
    private String syssn;
    /**
     * 需要播报的语音文字，为空则不播报
     */
    private String voiceSpeakMsg;
    private String soundType;
    /**
     * 点击通知后打开的地址，为空时进入消息页
     */
    private String clickUrl;
    /**
     * 两小时内已收到过同一条消息
     */
    private boolean hasPushed;

    public String getPushTag() {
        return pushTag;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public String getMsgId() {
        return msgId;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getQfMsgId() {
        return qfMsgId;
    }

    void setQfMsgId(String qfMsgId) {
        this.qfMsgId = qfMsgId;
    }

    public int getType() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    void setContent(String content) {
        this.content = content;
    }

    public long getSendServerTs() {
        return sendServerTs;
    }

    void setSendServerTs(long sendServerTs) {
        this.sendServerTs = sendServerTs;
    }

    public String getPaydtm() {
        return paydtm;
    }

    void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public String getSyssn() {
        return syssn;
    }

    void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getVoiceSpeakMsg() {
        return voiceSpeakMsg;
    }

    void setVoiceSpeakMsg(String voiceSpeakMsg) {
        this.voiceSpeakMsg = voiceSpeakMsg;
    }

    public String getSoundType() {
        return soundType;
    }

    void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public boolean isHasPushed() {
        return hasPushed;
    }

    void setHasPushed(boolean hasPushed) {
        this.hasPushed = hasPushed;
    }
}
