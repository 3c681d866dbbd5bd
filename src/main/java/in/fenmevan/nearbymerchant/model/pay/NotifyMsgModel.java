/*
 * Immutable notice bar data: the constructor fixes all four values and the getters only read them
 * back, so a changed notice needs a new instance.
 */
package in.fenmevan.nearbymerchant.model.pay;

/**
 * 页面顶部的通知条
 */
public class NotifyMsgModel {

    private String id;
    /**
     * 当前时间在通知的生效期内时为 true
     */
    private boolean displayable;
    private String content;
    private String clickUrl;

    public NotifyMsgModel(String id, boolean displayable, String content, String clickUrl) {
        this.id = id;
        this.displayable = displayable;
        this.content = content;
        this.clickUrl = clickUrl;
    }

    public String getId() {
        return id;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public String getContent() {
        return content;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
