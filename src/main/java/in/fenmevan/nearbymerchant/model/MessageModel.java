/*
 * Message list item filled by MessageModelMapper; the constructor and most setters are
 * package-private, so most fields can only be set from this package. Besides plain getters, it
 * derives a date header label from the timestamp and a jump URL with a scheme added. It also tells
 * from actiontype whether a tap opens a web page or a native screen.
 */
package in.fenmevan.nearbymerchant.model;

import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

public class MessageModel extends BaseModel {
    /**
     * Base address for head images; the mapper appends the message type and .png, so type 3 gives
     * a name ending in 3.png.
     */
    public static final String IMAGE_SERVER_URL = "http://static.example/msgcenter/";
    private String headImageUrl;
    private String msgId;
    private String title;
    private String content;
    private int type;
    private int actiontype;// actiontype:1 跳转到应用内的某个页面，2 跳转到web页面 0 为啥都不干
    private String refId;
    private int refType;
    private String refTitle;
    /**
     * description 消息时间戳
     */
    private String timestamp;
    private String url;

    /**
     * 是否是新消息
     */
    private boolean isNew;

    /**
     * Set from outside through its public setter; nothing here derives it from the timestamp.
     */
    private long headerId;

    /**
     * Package-private, so only code in this package, such as MessageModelMapper, can create
     * instances.
     */
    MessageModel() {
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    /**
     * A null or empty timestamp gives an empty string; otherwise the label comes from
     * DateUtil.convertDateToDescStr with the other two arguments fixed at false and an empty
     * string.
     */
    public String getHeaderContent() {
        return !TextUtils.isEmpty(getTimestamp()) ?
                DateUtil.convertDateToDescStr(getTimestamp(), false, "") : "";

    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getJumpUrl() {
        if (!TextUtils.isEmpty(getUrl())) {
            if (getUrl().startsWith("www"))
                setUrl("http://" + getUrl());
            return getUrl();
        }
        return "";
    }

    /**
     * Both this check and the next are false for actiontype 0 and for any value other than 1 and
     * 2.
     */
    public boolean isJumpWebView() {
        return getActiontype() == 2;
    }

    public boolean isJumpNativeActivity(){
        return  getActiontype() == 1;
    }

    public String getMsg_id() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getRef_id() {
        return refId;
    }

    public int getRef_type() {
        return refType;
    }

    public String getRef_title() {
        return refTitle;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getActiontype() {
        return actiontype;
    }

    public String getUrl() {
        return url;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    void setType(int type) {
        this.type = type;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setContent(String content) {
        this.content = content;
    }

    void setRefId(String refId) {
        this.refId = refId;
    }

    void setRefType(int refType) {
        this.refType = refType;
    }

    void setRefTitle(String refTitle) {
        this.refTitle = refTitle;
    }

    void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
