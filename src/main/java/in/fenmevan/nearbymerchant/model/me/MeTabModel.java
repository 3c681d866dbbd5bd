/*
 * Describes one row on the Me and settings screens: text, icon, link, a tag, and optional
 * right-side text, red dot, switch and arrow. The two int fields use -1 as their unset marker
 * rather than 0. The arrow flag starts true while every other flag starts false, so a row that
 * only sets text and link reports showArrow true and all other flags false.
 */
package in.fenmevan.nearbymerchant.model.me;

/**
 * “我的”、设置页中的一行
 */
public class MeTabModel {

    private String text;
    private String iconUrl;
    private String clickUrl;
    /**
     * Free string that the model itself does not interpret.
     */
    private String tag;
    private String tabRightText;
    /**
     * 右侧文字的颜色资源，-1 表示使用默认颜色
     */
    private int tabRightTextColor = -1;
    /**
     * 文字右侧的图标资源，-1 表示没有
     */
    private int textRightIcon = -1;
    private boolean addRedDot;
    private boolean showRightAsSWitch;
    private boolean switchOpen;
    private boolean showArrow = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTabRightText() {
        return tabRightText;
    }

    public void setTabRightText(String tabRightText) {
        this.tabRightText = tabRightText;
    }

    /**
     * Returns -1 until setTabRightTextColor is called.
     */
    public int getTabRightTextColor() {
        return tabRightTextColor;
    }

    public void setTabRightTextColor(int tabRightTextColor) {
        this.tabRightTextColor = tabRightTextColor;
    }

    /**
     * Returns -1 until setTextRightIcon is called.
     */
    public int getTextRightIcon() {
        return textRightIcon;
    }

    public void setTextRightIcon(int textRightIcon) {
        this.textRightIcon = textRightIcon;
    }

    public boolean isAddRedDot() {
        return addRedDot;
    }

    public void setAddRedDot(boolean addRedDot) {
        this.addRedDot = addRedDot;
    }

    public boolean isShowRightAsSWitch() {
        return showRightAsSWitch;
    }

    public void setShowRightAsSWitch(boolean showRightAsSWitch) {
        this.showRightAsSWitch = showRightAsSWitch;
    }

    /**
     * Stored independently of showRightAsSWitch; setting one never changes the other.
     */
    public boolean isSwitchOpen() {
        return switchOpen;
    }

    public void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
