/*
 * Binds the views of MemberPayDetailFragment's layout to its fields and wires its two click
 * targets, the confirm button and the cheap-code row, to the fragment's click methods. The base
 * fragment's views are bound before these. inject runs when ButterKnife.inject is called with the
 * fragment and its root view. reset runs from ButterKnife.reset and clears the same fields again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

/**
 * T is bounded by MemberPayDetailFragment, so the fields and click methods used below must stay
 * reachable from this package.
 */
public class MemberPayDetailFragment$$ViewInjector<T extends MemberPayDetailFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds and clears its own fields, so this class handles only the fields
        // declared in MemberPayDetailFragment.
        super.inject(finder, target, source);
        View view;
        // findRequiredView fails if the id is not in the inflated layout, and the quoted text
        // names the missing field in that error.
        view = finder.findRequiredView(source, R.id.tv_member_pay_service_name, "field 'tvMemberPayServiceName'");
        // castView casts to the field's declared type, so the layout's widget type must match it,
        // for example a BoldTextView for the actual price.
        target.tvMemberPayServiceName = finder.castView(view, R.id.tv_member_pay_service_name, "field 'tvMemberPayServiceName'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_detail_time, "field 'tvMemberPayDetailTime'");
        target.tvMemberPayDetailTime = finder.castView(view, R.id.tv_member_pay_detail_time, "field 'tvMemberPayDetailTime'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_detail_origin_price, "field 'tvMemberPayDetailOriginPrice'");
        target.tvMemberPayDetailOriginPrice = finder.castView(view, R.id.tv_member_pay_detail_origin_price, "field 'tvMemberPayDetailOriginPrice'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_detail_cheap_money, "field 'tvMemberPayDetailCheapMoney'");
        target.tvMemberPayDetailCheapMoney = finder.castView(view, R.id.tv_member_pay_detail_cheap_money, "field 'tvMemberPayDetailCheapMoney'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_detail_actual, "field 'tvMemberPayDetailActualPrice'");
        target.tvMemberPayDetailActualPrice = finder.castView(view, R.id.tv_member_pay_detail_actual, "field 'tvMemberPayDetailActualPrice'");
        view = finder.findRequiredView(source, R.id.view_service_group, "field 'viewServiceGroup'");
        target.viewServiceGroup = finder.castView(view, R.id.view_service_group, "field 'viewServiceGroup'");
        view = finder.findRequiredView(source, R.id.sdv_member_pay_detail_icon, "field 'sdvMemberPayDetailIcon'");
        target.sdvMemberPayDetailIcon = finder.castView(view, R.id.sdv_member_pay_detail_icon, "field 'sdvMemberPayDetailIcon'");
        view = finder.findRequiredView(source, R.id.srl_member_pay_detail, "field 'srlMemberPayDetail'");
        target.srlMemberPayDetail = finder.castView(view, R.id.srl_member_pay_detail, "field 'srlMemberPayDetail'");
        // One lookup serves both the field and the click handler, so the description names both.
        view = finder.findRequiredView(source, R.id.tv_member_pay_detail_confirm, "field 'tvMemberPayDetailConfirm' and method 'clickConfirm'");
        target.tvMemberPayDetailConfirm = finder.castView(view, R.id.tv_member_pay_detail_confirm, "field 'tvMemberPayDetailConfirm'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap calls clickConfirm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickConfirm();
            }
        });
        // The cheap-code row has a click handler but no field, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.rl_member_pay_detail_cheap_code, "method 'clickCheapCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCheapCode();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the fragment's references to the destroyed view hierarchy. Any
        // later call that touches these fields would hit null.
        super.reset(target);
        target.tvMemberPayServiceName = null;
        target.tvMemberPayDetailTime = null;
        target.tvMemberPayDetailOriginPrice = null;
        target.tvMemberPayDetailCheapMoney = null;
        target.tvMemberPayDetailActualPrice = null;
        target.viewServiceGroup = null;
        target.sdvMemberPayDetailIcon = null;
        target.srlMemberPayDetail = null;
        target.tvMemberPayDetailConfirm = null;
    }
}
