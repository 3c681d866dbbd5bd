/*
 * Shows the outcome of a member payment: a success or failure icon and heading, the paid amount,
 * the goods name and the membership expiry. The fragment connects to OldMemberPayResultPresenter
 * in onAttach and binds its views in onCreateView. In onActivityCreated it passes its arguments to
 * presenter.init, which calls back into initRender and renderExpireTime. Back navigation, from the
 * app bar or the system back key, goes to presenter.handleBack.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class OldMemberPayResultFragment extends BaseFragment<OldMemberPayResultPresenter> implements
        OldMemberPayResultView {

    @InjectView(R.id.tv_member_pay_result)
    BoldTextView tvMemberPayResult;
    @InjectView(R.id.tv_member_pay_result_money)
    BoldTextView tvMemberPayResultMoney;
    @InjectView(R.id.tv_member_pay_result_goods_name)
    TextView tvMemberPayResultGoodsName;
    @InjectView(R.id.iv_member_pay_result_logo)
    ImageView ivMemberPayResultLogo;
    @InjectView(R.id.tv_member_pay_result_expire_time)
    TextView tvMemberPayResultExpireTime;

    /**
     * The arguments are built by the presenter's getArguments, so the key written here is the one
     * init later reads.
     */
    public static OldMemberPayResultFragment createFragment(OldMemberPayPcl pcl) {
        OldMemberPayResultFragment fragment = new OldMemberPayResultFragment();
        fragment.setArguments(OldMemberPayResultPresenter.getArguments(pcl));
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(getString(R.string.member_pay_result_appbar_left), v -> {
            presenter.handleBack();
        });
        appBar.setTitle(getString(R.string.member_service_pay_pay_result_page_nav_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true marks the back press as consumed and leaves the exit to the presenter.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Injection and listener setup must happen before onActivityCreated, where
            // presenter.init runs. The host activity has to implement InteractionListener, or the
            // cast throws ClassCastException.
            this.getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_result, null);
        // Binds the annotated fields to views in this layout; initRender relies on them being
        // non-null.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the presenter renders into them.
        presenter.init(getArguments());
    }

    @Override
    public void initRender(boolean isSuccess, String name, String price) {
        // Only the icon and heading depend on the outcome; the price and name are shown as given
        // in both cases.
        if (isSuccess) {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_success_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_success));
        } else {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_fail_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_failed));
        }

        tvMemberPayResultMoney.setText(price);
        tvMemberPayResultGoodsName.setText(name);
    }

    @Override
    public void renderExpireTime(String time) {
        tvMemberPayResultExpireTime.setText(time);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.reset(this);
    }
}
