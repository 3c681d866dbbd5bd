/*
 * Declares one call that restarts scanning on the implementing view.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface MemberScanView extends BaseLogicView {
    void restartScan();
}
