/*
 * Shows the details of one member payment: the service name, the expiry time, the original,
 * discount and actual prices, a service group and an icon. The fragment is a passive view for
 * MemberPayDetailPresenter, which Dagger injects in onAttach before it is given this view and the
 * host activity as its interaction listener. Data loads through presenter.init with the arguments
 * that createFragment stored, once in onActivityCreated and again on each pull-to-refresh. The
 * presenter calls back the render, refresh and confirm-button methods. Clicks and back presses are
 * passed to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

public class MemberPayDetailFragment extends BaseFragment<MemberPayDetailPresenter> implements MemberPayDetailView {

    @InjectView(R.id.tv_member_pay_service_name) TextView tvMemberPayServiceName;
    @InjectView(R.id.tv_member_pay_detail_time) TextView tvMemberPayDetailTime;
    @InjectView(R.id.tv_member_pay_detail_origin_price) TextView tvMemberPayDetailOriginPrice;
    @InjectView(R.id.tv_member_pay_detail_cheap_money) TextView tvMemberPayDetailCheapMoney;
    @InjectView(R.id.tv_member_pay_detail_actual) BoldTextView tvMemberPayDetailActualPrice;
    @InjectView(R.id.view_service_group) ServiceGroupView viewServiceGroup;
    @InjectView(R.id.sdv_member_pay_detail_icon) SimpleDraweeView sdvMemberPayDetailIcon;
    @InjectView(R.id.srl_member_pay_detail) SwipeRefreshLayout srlMemberPayDetail;
    @InjectView(R.id.tv_member_pay_detail_confirm) TextView tvMemberPayDetailConfirm;

    /**
     * The presenter builds the argument bundle from the parcelable and later reads it back in
     * init, so the format of the bundle belongs to the presenter alone.
     */
    public static MemberPayDetailFragment createFragment(MemberPayDetailPcl pcl) {
        Bundle bundle = MemberPayDetailPresenter.getArguments(pcl);
        MemberPayDetailFragment memberPayDetailFragment = new MemberPayDetailFragment();
        memberPayDetailFragment.setArguments(bundle);
        return memberPayDetailFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow and the device back button both call presenter.handleBack, so one place
        // decides what back does on this screen.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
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
        // Component injection must come first, because it sets the presenter field that setView
        // and setInteractionListener use.
        if(activity != null) {
            ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            // The host activity must implement MemberPayDetailView.InteractionListener, otherwise
            // this cast throws ClassCastException.
            presenter.setInteractionListener((MemberPayDetailView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_pay_detail, container, false);
        // The fields stay null until this call runs the generated injector, so no view method may
        // be used before onCreateView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the view fields are null again, so the presenter must not call back into
        // this view once the view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The refresh layout is configured here because onCreateView has already bound the views
        // by this point.
        srlMemberPayDetail.setColorSchemeResources(R.color.palette_orange);
        // A pull-to-refresh reloads with the same arguments as the first load.
        srlMemberPayDetail.setOnRefreshListener(() -> presenter.init(getArguments()));
        presenter.init(getArguments());
    }

    @Override
    public void showSwipeRefresh() {
        srlMemberPayDetail.setRefreshing(true);
    }

    @Override
    public void hideSwipeRefresh() {
        srlMemberPayDetail.setRefreshing(false);
    }

    @Override
    public void hideConfirmBtn() {
        tvMemberPayDetailConfirm.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmBtn() {
        tvMemberPayDetailConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void initRender(MemberPayDetailModel memberPayDetailModel) {
        tvMemberPayServiceName.setText(memberPayDetailModel.getGoodsName());
        tvMemberPayDetailTime.setText(memberPayDetailModel.getExpireTime());
        tvMemberPayDetailOriginPrice.setText(memberPayDetailModel.getOriginMoney());
        tvMemberPayDetailCheapMoney.setText(memberPayDetailModel.getCheapMoney());
        tvMemberPayDetailActualPrice.setText(memberPayDetailModel.getActualMoney());
        // The group line is turned off before setData so that the service group is drawn without
        // it.
        viewServiceGroup.setHasGroupLine(false);
        viewServiceGroup.setData(memberPayDetailModel.getServiceGroupModel());
        sdvMemberPayDetailIcon.setImageURI(Uri.parse(memberPayDetailModel.getServiceIconUrl()));
    }

    @Override
    public void renderCheapMoney(String money, String actualMoney) {
        // Shows the discount with the minus_money format and the amount to pay after it, replacing
        // the plain values set in initRender.
        tvMemberPayDetailCheapMoney.setText(getString(R.string.minus_money, money));
        tvMemberPayDetailActualPrice.setText(actualMoney);
    }

    @Override
    public void renderTitle(String title) {
        // appBar is inherited. The new title is skipped while appBar is null.
        if(appBar != null) {
            appBar.setTitle(title);
        }
    }

    /**
     * The generated injector calls this method through its debouncing listener. The annotation
     * only tells ButterKnife to generate that binding.
     */
    @OnClick(R.id.rl_member_pay_detail_cheap_code)
    public void clickCheapCode() {
        presenter.clickCheapCode();
    }

    /**
     * Reached through the injector's debounced listener, so a double tap calls
     * presenter.clickConfirm only once.
     */
    @OnClick(R.id.tv_member_pay_detail_confirm)
    public void clickConfirm() {
        presenter.clickConfirm();
    }

}
