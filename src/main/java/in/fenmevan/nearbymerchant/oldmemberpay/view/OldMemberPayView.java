/*
 * Contract between the plan selection presenter and its screen: three render calls fed from the
 * loaded plan info, plus navigation callbacks through the interaction listener.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.view;

import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

/**
 * 小店旧版会员服务 套餐选择页面。
 */
public interface OldMemberPayView extends BaseUiLogicView {
    void renderPriceInfoList(List<OldMemberPayPriceModel> priceInfoList);

    void renderDescriptionList(List<OldMemberPayModel.DescriptionModel> descriptionModel);

    void renderHint(String hint);


    /**
     * The presenter also calls finishActivity, setActivityResult and startNearActivityForResult on
     * this listener, and those come from Interaction.
     */
    interface InteractionListener extends Interaction {
        void goToPaySdkActivity(String goodsCode, String priceLevelCode);

        void goToPayResultActivity(OldMemberPayPcl oldMemberPayPcl);
    }
}
