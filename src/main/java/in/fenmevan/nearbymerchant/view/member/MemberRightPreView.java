/*
 * Declares one call that renders a preview from an image URL, a title and a body.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface MemberRightPreView extends BaseLogicView {
    void renderPreData(String imageUrl, String title, String body);
}
