/*
 * Guide screen contract that declares one call to render initial content.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface MemberRightGuideView extends BaseLogicView {
    void renderInitView();
}
