/*
 * Extends HomeDataCardModel with three activity fields: name, icon and description. Each is a
 * string that stays null until set, and the icon is kept as text, not as a resource id.
 */
package in.fenmevan.nearbymerchant.model.home;

/**
 * 首页的活动数据卡片（actv），比经营数据卡片多出活动的名称、图标和说明
 */
public class HomeActDataCardModelModel extends HomeDataCardModel {

    private String actName;
    private String actIcon;
    private String actDesc;

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActIcon() {
        return actIcon;
    }

    public void setActIcon(String actIcon) {
        this.actIcon = actIcon;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }
}
