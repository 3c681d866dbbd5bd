/*
 * Binds the coupon detail fragment's view fields and click handlers from a view tree, and clears
 * those fields again. inject lets the base injector bind its own fields first, then looks up each
 * id through the finder. Required lookups fail with the given description when the id is absent;
 * optional ones may leave the field null. Four views also get debounced click listeners that call
 * back into the fragment. reset mirrors inject by nulling every field it set, after the base
 * reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class CouponDetailInfoFragment$$ViewInjector<T extends CouponDetailInfoFragment> extends BaseFragment$$ViewInjector<T> {
  /**
   * source is the root searched for every id; the fragment passes its root frame from renderView,
   * so only views already added under that frame can be found.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited view fields are bound before this class's own ids are looked up.
    super.inject(finder, (T)target, source);

    View view;
    // Searching from the root frame for its own id matches the frame itself, so this overwrites
    // the field the fragment set in onCreateView with the same view.
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.fl_root, "field 'flRoot'");
    target.flRoot = finder.castView(view, in.fenmevan.nearbymerchant.R.id.fl_root, "field 'flRoot'");
    // Optional lookups pass a null description, and a missing view leaves the field null; the
    // fragment null-checks some of these fields before use.
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.tv_share_count, null);
    target.tvShareCount = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_share_count, "field 'tvShareCount'");
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.tv_exposure_count, null);
    target.tvExposureCount = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_exposure_count, "field 'tvExposureCount'");
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.tv_new_customer_count, null);
    target.tvNewCustomerCount = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_new_customer_count, "field 'tvNewCustomerCount'");
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.tv_old_customer_count, null);
    target.tvOldCustomerCount = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_old_customer_count, "field 'tvOldCustomerCount'");
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.tv_stimulate_consumer, null);
    target.tvStimulateConsumer = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_stimulate_consumer, "field 'tvStimulateConsumer'");
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.ll_avatar_container, null);
    target.llContainer = finder.castView(view, in.fenmevan.nearbymerchant.R.id.ll_avatar_container, "field 'llContainer'");
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.tv_coupon_process, null);
    target.tvCouponProcess = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_coupon_process, "field 'tvCouponProcess'");
    // Looked up as required even though the field is marked optional, because a click method is
    // bound to it; the description names the method so a missing view reports which handler needed
    // it.
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.rl_new_customers, "method 'checkNewCustomers'");
    target.rlNewCustomers = finder.castView(view, in.fenmevan.nearbymerchant.R.id.rl_new_customers, "field 'rlNewCustomers'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap makes one call instead of two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkNewCustomers();
        }
      });
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.view_coupon_preview, null);
    target.couponPreviewView = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_coupon_preview, "field 'couponPreviewView'");
    view = (View) finder.findOptionalView(source, in.fenmevan.nearbymerchant.R.id.sv_root, null);
    target.svRoot = finder.castView(view, in.fenmevan.nearbymerchant.R.id.sv_root, "field 'svRoot'");
    // This view and the floating one below both toggle the same coupon info section, each through
    // its own handler.
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_check_coupon_detail, "method 'clickCheckCouponDetail'");
    target.viewNormal = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_check_coupon_detail, "field 'viewNormal'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCheckCouponDetail();
        }
      });
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_check_coupon_detail_float, "method 'clickCheckCouponDetailFloat'");
    target.viewFloat = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_check_coupon_detail_float, "field 'viewFloat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCheckCouponDetailFloat();
        }
      });
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.ll_coupon_act_info, "field 'llCouponInfo'");
    target.llCouponInfo = finder.castView(view, in.fenmevan.nearbymerchant.R.id.ll_coupon_act_info, "field 'llCouponInfo'");
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_coupon_name, "field 'tvCouponName'");
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.tv_coupon_budget, "field 'tvCouponBudget'");
    target.tvCouponBudget = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_coupon_budget, "field 'tvCouponBudget'");
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.tv_coupon_money, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_coupon_money, "field 'tvCouponMoney'");
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_coupon_count, "field 'tvCouponCount'");
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.tv_coupon_date, "field 'tvCouponDate'");
    target.tvCouponDate = finder.castView(view, in.fenmevan.nearbymerchant.R.id.tv_coupon_date, "field 'tvCouponDate'");
    // The field is a plain View, so the found view is stored without a cast.
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_title_big_merchant_create, "field 'viewTitleBigMerchantCreate'");
    target.viewTitleBigMerchantCreate = view;
    // Only a click handler is bound here; no field keeps a reference to this button.
    view = (View) finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.btn_get_activity_materiel, "method 'getActivityMateriel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getActivityMateriel();
        }
      });
  }

  /**
   * Listeners set in inject stay on their views; only the fields are cleared, so the fragment no
   * longer holds the old view tree.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.flRoot = null;
    target.tvShareCount = null;
    target.tvExposureCount = null;
    target.tvNewCustomerCount = null;
    target.tvOldCustomerCount = null;
    target.tvStimulateConsumer = null;
    target.llContainer = null;
    target.tvCouponProcess = null;
    target.rlNewCustomers = null;
    target.couponPreviewView = null;
    target.svRoot = null;
    target.viewNormal = null;
    target.viewFloat = null;
    target.llCouponInfo = null;
    target.tvCouponName = null;
    target.tvCouponBudget = null;
    target.tvCouponMoney = null;
    target.tvCouponCount = null;
    target.tvCouponDate = null;
    target.viewTitleBigMerchantCreate = null;
  }
}
