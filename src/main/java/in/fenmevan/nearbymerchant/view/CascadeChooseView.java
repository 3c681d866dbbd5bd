/*
 * Two-level picker contract: the view renders a header, a group list and, for a group position,
 * that group's child list.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.ShopTypeModel;

import java.util.List;

public interface CascadeChooseView extends BaseUiLogicView {
    void renderHeaderTitle(String title);

    void renderGroupDataList(List<String> groupDataList);

    void renderChildDataList(List<String> childDataList, int groupPosition);

    /**
     * Host callbacks: receive the chosen ShopTypeModel and close the cascade fragment.
     */
    interface InteractionListener extends Interaction {
        void onCascadeChoose(ShopTypeModel shopTypeModel);

        void finishCascadeChooseFragment();
    }
}
