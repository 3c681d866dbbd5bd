/*
 * Describes one service entry shown on the home and all-services screens, with a name, icon, link
 * and an optional recommendation badge. ServiceGroupModelMapper builds it, and decides
 * hasRecommendView from recommendId and the ids stored as already opened.
 */
package in.fenmevan.nearbymerchant.model.home;

/**
 * 首页、全部服务页中的一个服务入口
 */
public class MchtServiceModel {

    private String id;
    private String name;
    private String icon;
    /**
     * Copied from the service entity's link field.
     */
    private String clickUrl;
    /**
     * 服务的推荐角标，用户点开过后不再显示
     */
    private String recommendId;
    /**
     * Badge text, copied from the entity's recommend title.
     */
    private String recommendText;
    /**
     * True only when recommendId is non-empty and not among the stored opened ids; see
     * ServiceGroupModelMapper.mapServices.
     */
    private boolean hasRecommendView;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getRecommendText() {
        return recommendText;
    }

    public void setRecommendText(String recommendText) {
        this.recommendText = recommendText;
    }

    public boolean isHasRecommendView() {
        return hasRecommendView;
    }

    public void setHasRecommendView(boolean hasRecommendView) {
        this.hasRecommendView = hasRecommendView;
    }
}
