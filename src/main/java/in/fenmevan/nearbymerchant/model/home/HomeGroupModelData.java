/*
 * Bundles the home screen's config, cards and advice in public fields with no setters; unassigned
 * fields stay null.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

/**
 * 首页各块数据的合集，HomePresenter 合并几路请求的结果后据此生成各块
 */
public class HomeGroupModelData {

    public HomeAppConfigModel homeAppConfigModel;
    public HomeConfigModel homeConfigModel;
    public List<HomeDataCardModel> dataCards;
    public MchtAdviceModel mchtAdviceModel;
}
