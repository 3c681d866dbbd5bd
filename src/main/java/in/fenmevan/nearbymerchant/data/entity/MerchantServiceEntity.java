/*
 * One home-page service entry with id, name, icon and link. recommend_id and recommend_title are
 * separate strings, and each is null when the response leaves it out.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 首页的一个服务入口
 */
public class MerchantServiceEntity {

    private String id;
    private String name;
    private String icon;
    private String link;
    private String recommend_id;//有推荐提示时的推荐 id
    private String recommend_title;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public String getRecommend_title() {
        return recommend_title;
    }
}
