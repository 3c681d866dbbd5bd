/*
 * Contract for a shop detail screen, which receives the whole shop model in one call.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface ShopDetailView extends BaseLogicView {

    void renderShopData(ShopModel shopModel);
}
