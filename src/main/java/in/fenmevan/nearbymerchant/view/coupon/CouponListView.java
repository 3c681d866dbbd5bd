/*
 * Coupon list screen contract: renders CouponModel rows, shows, hides, enables or disables the
 * create button and its tip view, switches to the over fragment, shows account payment and free
 * expiry dialogs, and passes a lost customer count to the adapter.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface CouponListView extends BaseListView {
    void renderList(List<CouponModel> data);

    void disableCreateCouponActivityBtn();

    void enableCreateCouponActivityBtn();

    void hideCreateCouponActivityBtn();

    void showCreateCouponActivityBtn();

    void showCreateCouponActivityTipView();

    void hideCreateCouponActivityTipView();

    void changeToOverFragment();

    void showAccountPayTipDialog(String title, String content, OpenServiceDialog.Builder.OpenServiceDialogClickListener listener);

    void showAccountFreeExpireDialog();

    void setLoseCustomerToAdapter(int loseCustomer);
}
