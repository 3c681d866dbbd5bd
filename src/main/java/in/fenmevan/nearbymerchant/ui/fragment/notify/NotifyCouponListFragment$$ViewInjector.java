/*
 * Binds the coupon list screen's four views into the fragment after the base list injector has
 * done its part. It also wires the create button to onClickCreateNewAct through a debouncing
 * listener, which folds taps that arrive together into one call. reset reverses the field bindings
 * by nulling the same four fields. reset does not remove the click listener; it stays on the
 * discarded view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

public class NotifyCouponListFragment$$ViewInjector<T extends NotifyCouponListFragment> extends BaseListFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.coupon_v_header, "field 'headerView'");
        target.headerView = finder.castView(view, R.id.coupon_v_header, "field 'headerView'");
        // The description names both the field and the click method, so a missing view reports
        // that both bindings needed it.
        view = finder.findRequiredView(source, R.id.tv_create_new_act, "field 'tvCreateNewAct' and method 'onClickCreateNewAct'");
        target.tvCreateNewAct = finder.castView(view, R.id.tv_create_new_act, "field 'tvCreateNewAct'");
        // target is final so this anonymous listener can call back into the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCreateNewAct();
            }
        });
        view = finder.findRequiredView(source, R.id.view_service_expire_tip, "field 'serviceExpireTipView'");
        target.serviceExpireTipView = finder.castView(view, R.id.view_service_expire_tip, "field 'serviceExpireTipView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.ivBack = null;
        target.headerView = null;
        target.tvCreateNewAct = null;
        target.serviceExpireTipView = null;
    }
}
