/*
 * Shows the merchant's current membership service screen: a status header, a list of service
 * groups, a renewal row and level-up buttons, with its own navigation header instead of the app
 * bar. The fragment is a passive view. After attach it hands itself and the host's interaction
 * listener to the presenter. Once the activity exists it passes its arguments to presenter.init,
 * which drives the screen through the render, show and hide methods. Each button tap and back
 * press is forwarded to the presenter, and view fields exist only between onCreateView and
 * onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.List;

public class MemberPayFragment extends BaseFragment<MemberPayPresenter> implements MemberPayView {
    //header info
    @InjectView(R.id.tv_navigation_header_right)
    TextView tvNavigationHeaderRight;
    @InjectView(R.id.rl_navigation_right)
    RelativeLayout rlNavigationRight;
    @InjectView(R.id.layout_navigation_header)
    RelativeLayout layoutNavigationHeader;

    //change color
    @InjectView(R.id.sdv_service_icon)
    SimpleDraweeView sdvServiceIcon;
    @InjectView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.ll_service_head)
    LinearLayout llServiceHead;

    //service group
    @InjectView(R.id.ll_service_group_container)
    LinearLayout llServiceGroupContainer;

    //renew
    @InjectView(R.id.tv_service_end_time)
    TextView tvServiceEndTime;
    @InjectView(R.id.tv_renew)
    TextView tvRenew;
    @InjectView(R.id.ll_service_renew)
    LinearLayout llServiceRenew;

    //level up
    @InjectView(R.id.tv_level_up_to_basic)
    TextView tvLevelUpToBasic;
    @InjectView(R.id.tv_level_up_to_vip)
    TextView tvLevelUpToVip;
    @InjectView(R.id.ll_level_up_btn)
    LinearLayout llLevelUpBtn;
    @InjectView(R.id.divider_level_up)
    View dividerLevelUp;

    /**
     * The boolean is stored under the key is_maintain_activity. The bundle reaches presenter.init
     * unchanged through getArguments in onActivityCreated.
     */
    public static MemberPayFragment createFragment(boolean isMemberPayActivity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_maintain_activity", isMemberPayActivity);
        MemberPayFragment memberPayFragment = new MemberPayFragment();
        memberPayFragment.setArguments(bundle);
        return memberPayFragment;
    }

    /**
     * Both the system back press and the header back area go to presenter.handleBack, and this
     * method always returns true.
     */
    @Override protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    /**
     * The host activity must implement MemberPayView.InteractionListener, otherwise the cast
     * throws ClassCastException. Component injection runs before the presenter is first used here.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((MemberPayView.InteractionListener) activity);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay, container, false);
        // Binds the annotated fields and the click handlers below to this layout's views. A
        // missing view fails here rather than later.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the status bar transparent around the service header, and the app bar is hidden
        // because the layout carries its own navigation header. presenter.init comes last so all
        // views are already bound when it starts rendering.
        ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), llServiceHead);
        setHasAppBar(false);
        presenter.init(getArguments());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's reset so they no longer point at the
        // destroyed view. Render calls after this would hit null fields.
        ButterKnife.reset(this);
    }

    @Override public void renderServices(List<ServiceGroupModel> groupInfo) {
        // The container is emptied first, so a second call replaces the groups instead of
        // appending to them. An empty list leaves the container visible but empty.
        llServiceGroupContainer.setVisibility(View.VISIBLE);
        llServiceGroupContainer.removeAllViews();

        for (int i = 0; i < groupInfo.size(); i++) {
            ServiceGroupModel serviceGroupModel = groupInfo.get(i);
            ServiceGroupView serviceGroupView = new ServiceGroupView(getContext());

            serviceGroupView.setOnServiceClickListener((MchtServiceModel mchtServiceModel) -> {
            });
            serviceGroupView.setData(serviceGroupModel);
            serviceGroupView.setHasGroupLine(false);
            serviceGroupView.setBackgroundColor(getResources().getColor(R.color.palette_white));

            llServiceGroupContainer.addView(serviceGroupView);

            // Dividers go only between groups. Three groups produce group, divider, group,
            // divider, group: five children in all.
            if (isNotLastGroup(groupInfo, i)) {
                addDivider();
            }
        }
    }

    /**
     * Returns true for every index except the last. With size 3, indices 0 and 1 return true and 2
     * returns false.
     */
    private boolean isNotLastGroup(List<ServiceGroupModel> groupInfo, int i) {
        return i != groupInfo.size() - 1;
    }

    /**
     * Adds a full-width band 10 dp tall, converted to pixels for the device, in the common
     * background colour to separate two groups.
     */
    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.common_background_color);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                     ScreenUtil.dip2px(getContext(), 10.0F));
        divider.setLayoutParams(linearLayoutParams);
        llServiceGroupContainer.addView(divider);
    }

    @Override public void hideRenewLayout() {
        llServiceRenew.setVisibility(View.GONE);
    }

    /**
     * Makes the renewal row visible and puts the given expiration text into it.
     */
    @Override public void showRenewLayout(String serviceExpirationTime) {
        llServiceRenew.setVisibility(View.VISIBLE);
        tvServiceEndTime.setText(serviceExpirationTime);
    }

    @Override public void renderCurrentStatusInfo(String logoIconUrl, String currentServiceStatus,
                                                  String shopName) {
        sdvServiceIcon.setImageURI(Uri.parse(logoIconUrl));
        tvServiceTitle.setText(currentServiceStatus);
        tvShopName.setText(shopName);
    }

    /**
     * Shows both buttons with the divider between them, while showSingleLevelUpBtn keeps only the
     * VIP button and hides the divider. Each method sets every child's visibility explicitly,
     * because hideLevelUpBtn hides only the container and leaves the children as they were.
     */
    @Override public void showDoubleLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.VISIBLE);
        tvLevelUpToBasic.setVisibility(View.VISIBLE);
        tvLevelUpToVip.setVisibility(View.VISIBLE);
        dividerLevelUp.setVisibility(View.VISIBLE);
    }

    @Override public void showSingleLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.VISIBLE);
        tvLevelUpToBasic.setVisibility(View.GONE);
        tvLevelUpToVip.setVisibility(View.VISIBLE);
        dividerLevelUp.setVisibility(View.GONE);

    }

    @Override public void hideLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.GONE);
    }

    /**
     * The three colour methods recolour only the title and shop name. The icon is set separately
     * by renderCurrentStatusInfo.
     */
    @Override public void renderFreeLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_free_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_free_color));
    }

    @Override public void renderBasicLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_basic_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_basic_color));
    }

    @Override public void renderVipLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_vip_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_vip_color));
    }

    /**
     * Only the confirm button reaches the presenter, through confirmLevelUpToVip. Dismissing the
     * dialog by touching outside it closes the dialog without that call.
     */
    @Override public void showLevelUpToVipAlert() {
        // 设置单按钮弹窗
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(getString(R.string.member_pay_level_up_vip_alert))
                .setTitle(getString(R.string.service_level_up_alert))
                .setConfirmBtnText(getString(R.string.i_know_and_proceed))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(() -> {
                    presenter.confirmLevelUpToVip();
                })
                .build(getActivity()).show();
    }

    //btn click distribute
    @OnClick(R.id.rl_navigation_left) public void onClickHeaderBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.rl_navigation_right) public void onClickPurchaseHistory() {
        presenter.clickPurchaseHistory();
    }

    @OnClick(R.id.tv_renew) public void onClickRenew() {
        presenter.clickRenew();
    }

    @OnClick(R.id.tv_level_up_to_basic) public void onClickLevelUpToBasic() {
        presenter.clickLevelUpToBasic();
    }

    @OnClick(R.id.tv_level_up_to_vip) public void onClickLevelUpToVip() {
        presenter.clickLevelUpToVip();
    }

}
