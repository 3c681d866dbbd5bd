/*
 * Parsed push message carrying an id, a type, texts, payment fields and playback hints. Unlike the
 * other fields, qfPushMsgId and hasPushed have setters, so they can be filled in or changed after
 * parsing.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 推送消息（个推等透传的 JSON）
 */
public class PushEntity {

    private String msgid;
    private int type;
    private String title;
    private String content;
    private long send_server_ts;//服务器发出推送的时间，毫秒
    /**
     * paydtm is a raw string and is not parsed into a date here.
     */
    private String paydtm;
    private String syssn;
    private String voice;//语音播报的文字
    private String sound_type;
    private String click_url;
    /**
     * Can be set after parsing through setQfPushMsgId; this class does not tie it to msgid.
     */
    private String qfPushMsgId;
    /**
     * False on a new instance unless the JSON or setHasPushed sets it.
     */
    private boolean hasPushed;

    public String getMsgid() {
        return msgid;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getSend_server_ts() {
        return send_server_ts;
    }

    public String getPaydtm() {
        return paydtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getVoice() {
        return voice;
    }

    public String getSound_type() {
        return sound_type;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getQfPushMsgId() {
        return qfPushMsgId;
    }

    public void setQfPushMsgId(String qfPushMsgId) {
        this.qfPushMsgId = qfPushMsgId;
    }

    public boolean isHasPushed() {
        return hasPushed;
    }

    public void setHasPushed(boolean hasPushed) {
        this.hasPushed = hasPushed;
    }
}
