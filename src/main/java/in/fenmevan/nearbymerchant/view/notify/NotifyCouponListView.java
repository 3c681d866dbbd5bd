/*
 * Declares the notify coupon list screen. It renders items, totals for sent coupons and simulated
 * consumption, and the create button's visibility and usability. It also inserts and deletes items
 * by position and shows expiry and repeat-create dialogs.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface NotifyCouponListView extends BaseListView {
    void renderList(List<CouponNotifyItemModel> couponNotifyItemModels);

    void setTotalSendCouponCount(String couponCount);

    void setTotalSimulateConsume(String simulateConsume);

    void setCreateBtnVisible(boolean isVisible);

    void setCreateBtnUsable(boolean usable);

    void addItem(CouponNotifyItemModel notifyItemModel, int position);

    void delItem(int position);

    void showExpireDialog();

    void showRepeatCreateTipDialog();

    /**
     * Host navigation to a coupon's detail by sn and list position, or to coupon creation.
     */
    interface InteractionListener extends Interaction {
        void gotoCouponDetail(String sn, int position);

        void gotoCouponCreate();
    }
}
