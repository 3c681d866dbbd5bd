/*
 * Binds MemberPayResultFragment's six result views from an inflated layout and clears them again.
 * inject calls the parent binder, then looks up each required view by id, casts it to the field's
 * type and stores it. No click listeners are attached here, and reset nulls the same six fields
 * after the parent's.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberPayResultFragment$$ViewInjector<T extends MemberPayResultFragment> extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // A missing id or a view of the wrong type makes the lookup or the cast fail, with the
        // quoted field name in the message.
        view = finder.findRequiredView(source, R.id.tv_member_pay_result, "field 'tvMemberPayResult'");
        target.tvMemberPayResult = finder.castView(view, R.id.tv_member_pay_result, "field 'tvMemberPayResult'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_result_money, "field 'tvMemberPayResultMoney'");
        target.tvMemberPayResultMoney = finder.castView(view, R.id.tv_member_pay_result_money, "field 'tvMemberPayResultMoney'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_result_goods_name, "field 'tvMemberPayResultGoodsName'");
        target.tvMemberPayResultGoodsName = finder.castView(view, R.id.tv_member_pay_result_goods_name, "field 'tvMemberPayResultGoodsName'");
        view = finder.findRequiredView(source, R.id.ll_pay_result_actual, "field 'llPayResultActual'");
        target.llPayResultActual = finder.castView(view, R.id.ll_pay_result_actual, "field 'llPayResultActual'");
        view = finder.findRequiredView(source, R.id.iv_member_pay_result_logo, "field 'ivMemberPayResultLogo'");
        // The logo field is an ImageView, so initRender can swap its drawable between the success
        // and failure icons.
        target.ivMemberPayResultLogo = finder.castView(view, R.id.iv_member_pay_result_logo, "field 'ivMemberPayResultLogo'");
        view = finder.findRequiredView(source, R.id.tv_member_pay_result_expire_time, "field 'tvMemberPayResultExpireTime'");
        target.tvMemberPayResultExpireTime = finder.castView(view, R.id.tv_member_pay_result_expire_time, "field 'tvMemberPayResultExpireTime'");
    }

    /**
     * Every field that inject set is nulled here, so the fragment keeps no reference to views of a
     * destroyed layout.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.tvMemberPayResult = null;
        target.tvMemberPayResultMoney = null;
        target.tvMemberPayResultGoodsName = null;
        target.llPayResultActual = null;
        target.ivMemberPayResultLogo = null;
        target.tvMemberPayResultExpireTime = null;
    }
}
