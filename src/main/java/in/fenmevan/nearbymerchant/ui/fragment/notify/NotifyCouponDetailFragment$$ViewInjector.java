/*
 * Binds the coupon detail screen's views to its fragment and clears them again. inject first lets
 * the parent injector bind the shared base views. It then looks up each required view by id and
 * casts it into the matching fragment field. reset clears the parent's bindings and then nulls the
 * same six fields. The two methods must stay in step: a field added to inject needs a matching
 * null in reset, or it keeps the old view tree reachable.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

public class NotifyCouponDetailFragment$$ViewInjector<T extends NotifyCouponDetailFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description if the inflated layout lacks
        // this id, so a missing view shows up at bind time rather than as a later null pointer.
        view = finder.findRequiredView(source, R.id.tv_notify_member_count, "field 'tvNotifyMemberCount'");
        target.tvNotifyMemberCount = finder.castView(view, R.id.tv_notify_member_count, "field 'tvNotifyMemberCount'");
        view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'");
        target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'");
        view = finder.findRequiredView(source, R.id.tv_use_condition, "field 'tvUseCondition'");
        target.tvUseCondition = finder.castView(view, R.id.tv_use_condition, "field 'tvUseCondition'");
        view = finder.findRequiredView(source, R.id.tv_notify_time, "field 'tvNotifyTime'");
        target.tvNotifyTime = finder.castView(view, R.id.tv_notify_time, "field 'tvNotifyTime'");
        view = finder.findRequiredView(source, R.id.tv_validate_days, "field 'tvValidateDays'");
        target.tvValidateDays = finder.castView(view, R.id.tv_validate_days, "field 'tvValidateDays'");
        view = finder.findRequiredView(source, R.id.ll_coupon_show_example, "field 'notifyPreviewShowLayout'");
        target.notifyPreviewShowLayout = finder.castView(view, R.id.ll_coupon_show_example, "field 'notifyPreviewShowLayout'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // After this point any setter on the fragment that touches these fields would hit null.
        target.tvNotifyMemberCount = null;
        target.tvCouponMoney = null;
        target.tvUseCondition = null;
        target.tvNotifyTime = null;
        target.tvValidateDays = null;
        target.notifyPreviewShowLayout = null;
    }
}
