/*
 * Guide contract shown before creating a member card: free trial text, intro and payment dialogs,
 * and pay button visibility.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface MemberCardCreateGuideView extends BaseLogicView {
    void initRender(String freeTrailText);

    void showFreeTryIntroDialog();

    void showPaySuccessDialog();

    void onPayBtnVisible(boolean isVisible);
}
