/*
 * Marker contract that adds no calls beyond the shared logic view.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface TradeFilterResultView extends BaseLogicView{

}
