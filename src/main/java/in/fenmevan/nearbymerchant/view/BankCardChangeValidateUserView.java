/*
 * Single-call screen contract that renders a no-card message and whether the card may change.
 */
package in.fenmevan.nearbymerchant.view;

public interface BankCardChangeValidateUserView extends BaseLogicView {

    void renderView(String noCardMsg, boolean canChangeCard);
}
