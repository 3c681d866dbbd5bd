/*
 * Registration result contract that declares nothing beyond BaseLogicView.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface RegisterResultView extends BaseLogicView {

}
