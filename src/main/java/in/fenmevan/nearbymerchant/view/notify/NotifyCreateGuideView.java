/*
 * Notification guide contract; the available count arrives as display text, and there is a free
 * trial intro.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface NotifyCreateGuideView extends BaseLogicView {
    void initRender(String availableCount);

    void showFreeTryIntroDialog();
}
