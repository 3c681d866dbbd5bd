/*
 * Binds MemberPayFragment's view fields and click handlers to the views of an inflated layout, and
 * clears those fields again. inject runs the parent binder first. Then, for each id, it looks up a
 * required view, casts it to the field's type and stores it on the target. Four of the views also
 * get click listeners that forward to the target's handler methods. inject must run before any
 * bound field is read, and reset undoes only the field assignments.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * T is the fragment type being bound. Extending the base fragment's binder lets the super calls in
 * inject and reset handle the parent's own fields.
 */
public class MemberPayFragment$$ViewInjector<T extends MemberPayFragment> extends BaseFragment$$ViewInjector<T> {
    /**
     * source is what the finder searches for views. target is final because the anonymous click
     * listeners below capture it and call back into it when a view is tapped.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not of the field's declared type. The quoted text names the field or method in
        // that failure message.
        view = finder.findRequiredView(source, R.id.tv_navigation_header_right, "field 'tvNavigationHeaderRight'");
        target.tvNavigationHeaderRight = finder.castView(view, R.id.tv_navigation_header_right, "field 'tvNavigationHeaderRight'");
        view = finder.findRequiredView(source, R.id.rl_navigation_right, "field 'rlNavigationRight' and method 'onClickPurchaseHistory'");
        target.rlNavigationRight = finder.castView(view, R.id.rl_navigation_right, "field 'rlNavigationRight'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick multiple tap does
        // not trigger the handler again and again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickPurchaseHistory();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_navigation_header, "field 'layoutNavigationHeader'");
        target.layoutNavigationHeader = finder.castView(view, R.id.layout_navigation_header, "field 'layoutNavigationHeader'");
        view = finder.findRequiredView(source, R.id.sdv_service_icon, "field 'sdvServiceIcon'");
        target.sdvServiceIcon = finder.castView(view, R.id.sdv_service_icon, "field 'sdvServiceIcon'");
        view = finder.findRequiredView(source, R.id.tv_service_title, "field 'tvServiceTitle'");
        target.tvServiceTitle = finder.castView(view, R.id.tv_service_title, "field 'tvServiceTitle'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.ll_service_head, "field 'llServiceHead'");
        target.llServiceHead = finder.castView(view, R.id.ll_service_head, "field 'llServiceHead'");
        view = finder.findRequiredView(source, R.id.ll_service_group_container, "field 'llServiceGroupContainer'");
        target.llServiceGroupContainer = finder.castView(view, R.id.ll_service_group_container, "field 'llServiceGroupContainer'");
        view = finder.findRequiredView(source, R.id.tv_service_end_time, "field 'tvServiceEndTime'");
        target.tvServiceEndTime = finder.castView(view, R.id.tv_service_end_time, "field 'tvServiceEndTime'");
        view = finder.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onClickRenew'");
        target.tvRenew = finder.castView(view, R.id.tv_renew, "field 'tvRenew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickRenew();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_service_renew, "field 'llServiceRenew'");
        target.llServiceRenew = finder.castView(view, R.id.ll_service_renew, "field 'llServiceRenew'");
        view = finder.findRequiredView(source, R.id.tv_level_up_to_basic, "field 'tvLevelUpToBasic' and method 'onClickLevelUpToBasic'");
        target.tvLevelUpToBasic = finder.castView(view, R.id.tv_level_up_to_basic, "field 'tvLevelUpToBasic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickLevelUpToBasic();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_level_up_to_vip, "field 'tvLevelUpToVip' and method 'onClickLevelUpToVip'");
        target.tvLevelUpToVip = finder.castView(view, R.id.tv_level_up_to_vip, "field 'tvLevelUpToVip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickLevelUpToVip();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_level_up_btn, "field 'llLevelUpBtn'");
        target.llLevelUpBtn = finder.castView(view, R.id.ll_level_up_btn, "field 'llLevelUpBtn'");
        view = finder.findRequiredView(source, R.id.divider_level_up, "field 'dividerLevelUp'");
        // The divider is kept as a plain View, so it is stored without a cast.
        target.dividerLevelUp = view;
        // The back area is looked up only to attach its listener. It has no field, which is why
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_navigation_left, "method 'onClickHeaderBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickHeaderBack();
            }
        });
    }

    /**
     * Nulls every field that inject assigned, after the parent's fields. The click listeners stay
     * attached to the views themselves.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.tvNavigationHeaderRight = null;
        target.rlNavigationRight = null;
        target.layoutNavigationHeader = null;
        target.sdvServiceIcon = null;
        target.tvServiceTitle = null;
        target.tvShopName = null;
        target.llServiceHead = null;
        target.llServiceGroupContainer = null;
        target.tvServiceEndTime = null;
        target.tvRenew = null;
        target.llServiceRenew = null;
        target.tvLevelUpToBasic = null;
        target.tvLevelUpToVip = null;
        target.llLevelUpBtn = null;
        target.dividerLevelUp = null;
    }
}
