/*
 * Plain holder for one member notification option: a type key plus the icon, title and description
 * strings shown for it. Each field stays null until its setter runs.
 */
package in.fenmevan.nearbymerchant.model.notify;

/**
 * 一种会员通知方式
 */
public class NotifyTypeModel {

    private String type;
    private String icon;
    private String title;
    private String des;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
