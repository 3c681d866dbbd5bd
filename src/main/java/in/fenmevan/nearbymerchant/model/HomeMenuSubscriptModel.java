/*
 * Holder for a show flag, a text, a menu id and an operate id; only operateId has a setter, so the
 * other three stay false or null unless they are filled reflectively.
 */
package in.fenmevan.nearbymerchant.model;

public class HomeMenuSubscriptModel {
    private boolean showable;
    private String text;
    private String menuId;
    private String operateId;

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public boolean isShowable() {
        return showable;
    }

    public String getText() {
        return text;
    }

    public String getMenuId() {
        return menuId;
    }

    @Override
    public String toString() {
        // The showable field appears under the label isShow in this output.
        return "HomeMenuSubscript{" +
                "isShow=" + showable +
                ", text='" + text + '\'' +
                ", menuId='" + menuId + '\'' +
                ", operateId='" + operateId + '\'' +
                '}';
    }
}
