/*
 * Region list contract: renders choices, the chosen region, a location failure state and the
 * header; the host can open city choice.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.List;

public interface RegionChooseView extends BaseUiLogicView {

    void renderListView(List<String> dataList);

    void setChooseRegionOnView(String region);

    void onLocationFailedRender();

    void setHeaderTitle(String title);


    interface InteractionListener extends Interaction {

        void goToCityChooseFragment();
    }
}
