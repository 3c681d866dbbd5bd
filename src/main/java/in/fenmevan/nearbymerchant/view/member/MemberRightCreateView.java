/*
 * Declares a view that renders a list of rule lines and sets body content text.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface MemberRightCreateView extends BaseLogicView {
    void renderRule(List<String> itemList);
    void setContent(String body);
}
