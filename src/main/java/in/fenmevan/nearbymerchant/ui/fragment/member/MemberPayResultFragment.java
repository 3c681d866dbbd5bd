/*
 * Shows the outcome of a membership payment: a success or failure icon and message, the price, the
 * goods name and an expiry time. The payment data travels from createFragment through the
 * arguments bundle to presenter.init, which then calls initRender and renderExpireTime. A back
 * press from the app bar and one from the system both go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

public class MemberPayResultFragment extends BaseFragment<MemberPayResultPresenter>
        implements MemberPayResultView {

    @InjectView(R.id.iv_member_pay_result_logo)
    ImageView ivMemberPayResultLogo;
    @InjectView(R.id.tv_member_pay_result)
    BoldTextView tvMemberPayResult;
    @InjectView(R.id.tv_member_pay_result_money)
    BoldTextView tvMemberPayResultMoney;
    @InjectView(R.id.tv_member_pay_result_goods_name)
    TextView tvMemberPayResultGoodsName;
    @InjectView(R.id.ll_pay_result_actual)
    LinearLayout llPayResultActual;
    @InjectView(R.id.tv_member_pay_result_expire_time)
    TextView tvMemberPayResultExpireTime;

    /**
     * MemberPayResultPresenter.getArguments builds the bundle, and the same bundle is later handed
     * back to presenter.init through getArguments.
     */
    public static MemberPayResultFragment createFragment(MemberPayPcl memberPayPcl) {
        MemberPayResultFragment fragment = new MemberPayResultFragment();
        Bundle bundle = MemberPayResultPresenter.getArguments(memberPayPcl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The left navigation item and onFragmentBackPressed both call presenter.handleBack. The
        // right item is hidden.
        appBar.setLeftNavigation(getString(R.string.member_pay_result_appbar_left), view -> {
            presenter.handleBack();
        });
        appBar.setTitle(getString(R.string.member_service_pay_pay_result_page_nav_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement MemberPayResultView.InteractionListener, or the cast throws
        // ClassCastException. Component injection happens before the presenter is used.
        if (activity != null) {
            ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener(
                    (MemberPayResultView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_result, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views are bound before the presenter renders into
        // them.
        presenter.init(getArguments());
    }

    @Override
    public void initRender(boolean isSuccess, String goodsName, String price) {
        // Only the icon and headline depend on isSuccess. Price and goods name are shown either
        // way, so a failed payment still shows the amount and goods.
        if (isSuccess) {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_success_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_success));
        } else {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_fail_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_failed));
        }

        tvMemberPayResultMoney.setText(price);
        tvMemberPayResultGoodsName.setText(goodsName);
    }

    /**
     * Sets only the expiry line, which initRender leaves untouched.
     */
    @Override
    public void renderExpireTime(String expireTime) {
        tvMemberPayResultExpireTime.setText(expireTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the binder's reset once the view is gone.
        ButterKnife.reset(this);
    }
}
