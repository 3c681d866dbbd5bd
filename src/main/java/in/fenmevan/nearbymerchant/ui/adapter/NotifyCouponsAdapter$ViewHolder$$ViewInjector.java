/*
 * Wires the eight views of a NotifyCouponsAdapter.ViewHolder. inject looks each id up in the
 * source, casts the view to the field's declared type and assigns it. reset sets all eight fields
 * back to null. Every lookup is required, so the row layout must carry all eight ids.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class NotifyCouponsAdapter$ViewHolder$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.adapter.NotifyCouponsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvNotifyTime = finder.castView(finder.findRequiredView(source, R.id.tv_notify_time, "field 'tvNotifyTime'"), R.id.tv_notify_time, "field 'tvNotifyTime'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvNotifiedMemberCount = finder.castView(finder.findRequiredView(source, R.id.tv_notified_member_count, "field 'tvNotifiedMemberCount'"), R.id.tv_notified_member_count, "field 'tvNotifiedMemberCount'");
    target.tvCouponUsedCount = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_used_count, "field 'tvCouponUsedCount'"), R.id.tv_coupon_used_count, "field 'tvCouponUsedCount'");
    target.tvStimulateConsumer = finder.castView(finder.findRequiredView(source, R.id.tv_stimulate_consumer, "field 'tvStimulateConsumer'"), R.id.tv_stimulate_consumer, "field 'tvStimulateConsumer'");
    target.tvReturnMemberCount = finder.castView(finder.findRequiredView(source, R.id.tv_return_member_count, "field 'tvReturnMemberCount'"), R.id.tv_return_member_count, "field 'tvReturnMemberCount'");
    target.tvCheckCouponDetail = finder.castView(finder.findRequiredView(source, R.id.tv_check_coupon_detail, "field 'tvCheckCouponDetail'"), R.id.tv_check_coupon_detail, "field 'tvCheckCouponDetail'");
    // rlCouponItemTitle is cast to RelativeLayout, so the view under rl_coupon_item_title must be
    // one; any other type fails with this field named in the message.
    target.rlCouponItemTitle = finder.castView(finder.findRequiredView(source, R.id.rl_coupon_item_title, "field 'rlCouponItemTitle'"), R.id.rl_coupon_item_title, "field 'rlCouponItemTitle'");
  }

  /**
   * After reset the holder no longer holds its row views, so it must be injected again before it
   * is bound.
   */
  @Override public void reset(T target) {
    target.tvNotifyTime = null;
    target.tvStatus = null;
    target.tvNotifiedMemberCount = null;
    target.tvCouponUsedCount = null;
    target.tvStimulateConsumer = null;
    target.tvReturnMemberCount = null;
    target.tvCheckCouponDetail = null;
    target.rlCouponItemTitle = null;
  }
}
