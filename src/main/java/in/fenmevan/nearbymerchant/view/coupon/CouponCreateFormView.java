/*
 * Declares what a coupon creation form view must support. It takes initial data from a template
 * model and a code, a header title, a random or constant money layout, a random budget forecast,
 * confirm button state and template tips. Its nested listener receives the preview request with
 * the model and coupon serial.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface CouponCreateFormView extends BaseUiLogicView {
    void initViewData(CouponTemplateModel tmpModel, String code);

    void renderHeaderTitle(String title);

    void renderRandomMoneyView();

    void renderConstantMoneyView();

    void renderRandomBudgetForecast(String forecast);

    void renderEnableConfirmBtn(boolean isEnable);

    void showNumberPicker();

    void showTemplateTipView();

    void showTemplateTipDialog();

    interface InteractionListener extends Interaction {
        void onCreateCouponPreview(CouponCreateModel couponModel, String couponSn);
    }
}
