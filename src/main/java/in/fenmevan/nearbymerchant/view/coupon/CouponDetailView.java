/*
 * Combines the base logic view with the promotion download contract and adds one call that renders
 * a coupon detail model.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

public interface CouponDetailView extends BaseLogicView, DownloadPromotionView {
    void renderView(CouponDetailModel couponDetailModel);
}
