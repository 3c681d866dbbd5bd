/*
 * Binds CouponCreateFragment's views and click handlers from a layout for ButterKnife. inject
 * first runs the BaseFragment bindings through super, then looks up each id with findRequiredView,
 * casts it into the matching fragment field, and, for clickable ids, attaches a
 * DebouncingOnClickListener that calls the fragment's handler method. Three ids get both a field
 * and a handler, six only a field, and four only a handler. reset undoes inject by nulling the
 * same nine fields after the base class clears its own.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CouponCreateFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  /**
   * finder resolves ids against source, which for a fragment is its inflated root view; target
   * receives the fields and click calls.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base fragment's bindings exist before this subclass adds its own.
    super.inject(finder, target, source);

    View view;
    // The quoted text names the field or method that needs the view, so a missing id fails with a
    // message pointing at it.
    view = finder.findRequiredView(source, R.id.et_coupon_create_title, "field 'etCouponCreateTitle'");
    target.etCouponCreateTitle = finder.castView(view, R.id.et_coupon_create_title, "field 'etCouponCreateTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_create_start_time, "field 'tvCouponCreateStartTime' and method 'clickStartTime'");
    target.tvCouponCreateStartTime = finder.castView(view, R.id.tv_coupon_create_start_time, "field 'tvCouponCreateStartTime'");
    // The debouncing listener drops a second click that comes in quick succession, so a double tap
    // does not open two pickers.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickStartTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_coupon_create_end_time, "field 'tvCouponCreateEndTime' and method 'clickEndTime'");
    target.tvCouponCreateEndTime = finder.castView(view, R.id.tv_coupon_create_end_time, "field 'tvCouponCreateEndTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickEndTime();
        }
      });
    // The two checkbox images only get fields; their clicks come from the surrounding
    // ll_coupon_create_check_* rows bound further down.
    view = finder.findRequiredView(source, R.id.iv_coupon_create_cb_random_type, "field 'ivCouponCreateCbRandomType'");
    target.ivCouponCreateCbRandomType = finder.castView(view, R.id.iv_coupon_create_cb_random_type, "field 'ivCouponCreateCbRandomType'");
    view = finder.findRequiredView(source, R.id.iv_coupon_create_cb_constant_type, "field 'ivCouponCreateCbConstantType'");
    target.ivCouponCreateCbConstantType = finder.castView(view, R.id.iv_coupon_create_cb_constant_type, "field 'ivCouponCreateCbConstantType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_create_next, "field 'tvCouponCreateNext' and method 'clickNext'");
    target.tvCouponCreateNext = finder.castView(view, R.id.tv_coupon_create_next, "field 'tvCouponCreateNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickNext();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_coupon_create_start_time_bg, "field 'ivCouponCreateStartTimeBg'");
    target.ivCouponCreateStartTimeBg = finder.castView(view, R.id.iv_coupon_create_start_time_bg, "field 'ivCouponCreateStartTimeBg'");
    view = finder.findRequiredView(source, R.id.iv_coupon_create_end_time_bg, "field 'ivCouponCreateEndTimeBg'");
    target.ivCouponCreateEndTimeBg = finder.castView(view, R.id.iv_coupon_create_end_time_bg, "field 'ivCouponCreateEndTimeBg'");
    view = finder.findRequiredView(source, R.id.ll_coupon_create_base, "field 'llCouponCreateBase'");
    target.llCouponCreateBase = finder.castView(view, R.id.ll_coupon_create_base, "field 'llCouponCreateBase'");
    // These rows are bound only for clicks, so no field is assigned and reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.ll_coupon_create_check_random, "method 'clickRandom'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickRandom();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_coupon_create_check_constant, "method 'clickConstant'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickConstant();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_coupon_create_back, "method 'clickBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_coupon_create_help, "method 'clickHelp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.clickHelp();
        }
      });
  }

  /**
   * Called when the fragment's view goes away; nulling the fields lets the old view hierarchy be
   * released.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.etCouponCreateTitle = null;
    target.tvCouponCreateStartTime = null;
    target.tvCouponCreateEndTime = null;
    target.ivCouponCreateCbRandomType = null;
    target.ivCouponCreateCbConstantType = null;
    target.tvCouponCreateNext = null;
    target.ivCouponCreateStartTimeBg = null;
    target.ivCouponCreateEndTimeBg = null;
    target.llCouponCreateBase = null;
  }
}
