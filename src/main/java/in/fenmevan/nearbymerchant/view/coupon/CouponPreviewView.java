/*
 * Coupon preview contract with separate renders for constant and random money coupons, plus a
 * header title and shared details, all read from CouponPreviewModel.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface CouponPreviewView extends BaseLogicView {
    void renderConstantMoneyPreview(CouponPreviewModel couponPreviewModel);

    void renderRandomMoneyPreview(CouponPreviewModel couponPreviewModel);

    void renderHeader(String title);

    void renderCommonDetailInfo(CouponPreviewModel couponPreviewModel);

    /**
     * Implemented by the host so the preview can report its back action.
     */
    interface InteractionListener extends Interaction {
        void onCouponPreviewFragmentBack();
    }
}
