/*
 * Shows one membership package's details (name, expire time, original price, discount and actual
 * price) and forwards back, discount-code and confirm taps to its presenter. createFragment stores
 * the package in the arguments through the presenter. onAttach injects dependencies and gives the
 * presenter this view and the host activity as its interaction listener. onCreateView binds the
 * views, and onActivityCreated then hands the arguments back to the presenter. initRender fills
 * every field, while renderCheapMoney later replaces only the discount and actual-price texts.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModel;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class OldMemberPayDetailFragment extends BaseFragment<OldMemberPayDetailPresenter> implements OldMemberPayDetailView {

    @InjectView(R.id.tv_member_pay_service_name)
    TextView tvMemberPayServiceName;
    @InjectView(R.id.tv_member_pay_detail_time)
    TextView tvMemberPayDetailTime;
    @InjectView(R.id.tv_member_pay_detail_origin_price)
    TextView tvMemberPayDetailOriginPrice;
    @InjectView(R.id.tv_member_pay_detail_cheap_money)
    TextView tvMemberPayDetailCheapMoney;
    @InjectView(R.id.tv_member_pay_detail_actual)
    BoldTextView tvMemberPayDetailActualPrice;

    public static OldMemberPayDetailFragment createFragment(OldMemberPayPcl pcl) {
        // The Bundle layout is defined by the presenter, which receives this same Bundle back in
        // init from onActivityCreated.
        Bundle args = OldMemberPayDetailPresenter.getArguments(pcl);
        OldMemberPayDetailFragment paySuccessFragment = new OldMemberPayDetailFragment();
        paySuccessFragment.setArguments(args);
        return paySuccessFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The app bar arrow and the system back key both go through presenter.handleBack.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_pay_detail_title));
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
        if (activity != null) {
            ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((OldMemberPayDetailView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_detail_old, null);
        // Fields are bound right after inflation, so they are usable from onActivityCreated on.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until onCreateView runs again the view fields are null.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so any render call the presenter makes from init finds all
        // views bound.
        presenter.init(getArguments());
    }

    @Override
    public void initRender(OldMemberPayDetailModel model) {
        // Each value is shown exactly as the model returns it, with no formatting here.
        tvMemberPayServiceName.setText(model.getGoodsName());
        tvMemberPayDetailTime.setText(model.getExpireTime());
        tvMemberPayDetailOriginPrice.setText(model.getOriginMoney());
        tvMemberPayDetailCheapMoney.setText(model.getCheapMoney());
        tvMemberPayDetailActualPrice.setText(model.getActualMoney());
    }

    @Override
    public void renderCheapMoney(String cheapMoney, String actualMoney) {
        // Name, time and original price keep what initRender set; only these two texts change.
        tvMemberPayDetailCheapMoney.setText(cheapMoney);
        tvMemberPayDetailActualPrice.setText(actualMoney);
    }

    @OnClick(R.id.rl_member_pay_detail_cheap_code)
    public void clickCheapCode() {
        // Both taps only notify the presenter; the fragment keeps no payment state of its own.
        presenter.clickCheapCode();
    }

    @OnClick(R.id.tv_member_pay_detail_confirm)
    public void clickConfirm() {
        presenter.clickConfirm();
    }
}
