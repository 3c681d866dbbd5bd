/*
 * Binds the coupon preview screen's confirm button, five text fields and preview layout into the
 * fragment, after the base injector binds the shared views. The confirm button also gets a
 * debouncing click listener that calls onClickConfirmBtn, so taps that arrive together turn into
 * one call. reset calls the base reset and then nulls each of the seven fields set here. inject
 * and reset must list the same fields one for one, or a field would outlive the destroyed layout.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

public class NotifyCouponPreviewFragment$$ViewInjector<T extends NotifyCouponPreviewFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // castView converts the found view to the field's declared type, Button here. A view of
        // another type under this id fails with the quoted description in the error.
        view = finder.findRequiredView(source, R.id.btn_confirm_create, "field 'btnConfirmCreate' and method 'onClickConfirmBtn'");
        target.btnConfirmCreate = finder.castView(view, R.id.btn_confirm_create, "field 'btnConfirmCreate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This is the only path from a tap to onClickConfirmBtn, since target is the
                // fragment captured when inject runs.
                target.onClickConfirmBtn();
            }
        });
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
        view = finder.findRequiredView(source, R.id.ll_coupon_show_example, "field 'llCouponShowExample'");
        // The same id is used by the detail screen's layout, but here it binds to
        // llCouponShowExample.
        target.llCouponShowExample = finder.castView(view, R.id.ll_coupon_show_example, "field 'llCouponShowExample'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Each field nulled here matches one assignment in inject above.
        target.btnConfirmCreate = null;
        target.tvNotifyMemberCount = null;
        target.tvCouponMoney = null;
        target.tvUseCondition = null;
        target.tvNotifyTime = null;
        target.tvValidateDays = null;
        target.llCouponShowExample = null;
    }
}
