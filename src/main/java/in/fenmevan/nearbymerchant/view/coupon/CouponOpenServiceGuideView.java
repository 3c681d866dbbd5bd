/*
 * Declares a view that sets the use button text and shows a free-use confirmation dialog, passing
 * the caller's click listener through to it.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.ui.custom.diaog.MemberServiceIntroDialog;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface CouponOpenServiceGuideView extends BaseLogicView {
    void setUseBtnText(String btnText);

    void showConfirmFreeUseDialog(MemberServiceIntroDialog.MemberServiceIntroDialogClickListener listener);
}
