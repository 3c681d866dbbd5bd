/*
 * Copies five required views from a layout source into fields of an OldMemberPayResultFragment,
 * and clears those fields again on reset. Both methods run the base class injector first, so the
 * views bound there are handled before these five. ButterKnife.inject and ButterKnife.reset,
 * called by the fragment, reach these methods.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class OldMemberPayResultFragment$$ViewInjector<T extends OldMemberPayResultFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Each lookup fails with the quoted field description if the id is absent from the source,
        // so every one of these ids must exist in the inflated layout. castView then converts the
        // view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_member_pay_result, "field 'tvMemberPayResult'");
        target.tvMemberPayResult = finder.castView(view, R.id.tv_member_pay_result, "field 'tvMemberPayResult'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_result_money, "field 'tvMemberPayResultMoney'");
        target.tvMemberPayResultMoney = finder.castView(view, R.id.tv_member_pay_result_money, "field 'tvMemberPayResultMoney'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_result_goods_name, "field 'tvMemberPayResultGoodsName'");
        target.tvMemberPayResultGoodsName = finder.castView(view, R.id.tv_member_pay_result_goods_name, "field 'tvMemberPayResultGoodsName'");
        view = finder.findRequiredView(source, R.id.iv_member_pay_result_logo, "field 'ivMemberPayResultLogo'");
        target.ivMemberPayResultLogo = finder.castView(view, R.id.iv_member_pay_result_logo, "field 'ivMemberPayResultLogo'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_result_expire_time, "field 'tvMemberPayResultExpireTime'");
        target.tvMemberPayResultExpireTime = finder.castView(view, R.id.tv_member_pay_result_expire_time, "field 'tvMemberPayResultExpireTime'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Nulling the fields drops references to the destroyed view hierarchy, so no stale view is
        // touched after onDestroyView.
        target.tvMemberPayResult = null;
        target.tvMemberPayResultMoney = null;
        target.tvMemberPayResultGoodsName = null;
        target.ivMemberPayResultLogo = null;
        target.tvMemberPayResultExpireTime = null;
    }
}
