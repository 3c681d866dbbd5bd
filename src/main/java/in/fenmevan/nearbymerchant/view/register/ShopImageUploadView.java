/*
 * Shop image upload contract that adds one confirm dialog call.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface ShopImageUploadView extends BaseLogicView {
    void showConfirmDialog();
}
