/*
 * Adds no calls beyond the base logic view contract.
 */
package in.fenmevan.nearbymerchant.view.me;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface ShopNameChangeApplyView extends BaseLogicView {
}
