/*
 * Member card screen that shows the shop's membership status, the current points activity and its
 * statistics, and routes user actions to a presenter. Lifecycle order matters: onAttach injects
 * the presenter and picks up the host's listener, and onCreateView inflates and binds views.
 * onActivityCreated then hands the view and listener to the presenter and asks it to load data.
 * The presenter pushes state back through the MemberCardView setters and show/hide methods. Clicks
 * either open other screens directly or are passed to the presenter. Results from launched screens
 * come back through onActivityResult, which reloads data and broadcasts local change actions.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.AnimationUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRedeemActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.MemberCardView;
import in.fenmevan.nearbymerchant.widget.CommonGuideDialog;
import in.fenmevan.nearbymerchant.widget.MemberActExpireDialog;
import in.fenmevan.nearbymerchant.widget.MemberCardFreeExpireDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for the appbar's overflow popup. The host
 * activity may also implement MemberCardListener to handle navigation.
 */
public class MemberCardFragment extends BaseFragment<MemberCardPresenter> implements
        MemberCardMorePopWindow.MemberCardMoreOperationListener,
        MemberCardView {

    @InjectView(R.id.tv_act_opt_gather_more_points)
    TextView tvActOptGatherMorePoints;

    @InjectView(R.id.tv_buy_tip)
    TextView tvMemberCardBuyTip;

    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;

    @InjectView(R.id.tv_card_buy_now)
    TextView tvBuyNow;

    @InjectView(R.id.tv_expiration_date)
    TextView tvExpirationDate;

    @InjectView(R.id.tv_open_or_continue)
    TextView tvOpenOrContinue;

    @InjectView(R.id.shadow_member_card)
    ViewGroup rlMemberCard;

    @InjectView(R.id.tv_act_over_tip)
    TextView tvActOverTip;

    @InjectView(R.id.tv_customer_lose_notify)
    TextView tvNotify;

    @InjectView(R.id.ll_customer_lose_notify)
    LinearLayout llCustomerLoseNotify;

    @InjectView(R.id.tv_card_send_count)
    TextView tvCardSendCount;

    @InjectView(R.id.tv_member_act_collect_count)
    TextView tvMemberActCollectCount;

    @InjectView(R.id.tv_member_act_reach_count)
    TextView tvMemberActReachCount;

    @InjectView(R.id.ll_avatar_container)
    LinearLayout llAvatarContainer;
    @InjectView(R.id.iv_member_act_detail_arrow)
    ImageView ivMemberActDetailArrow;
    @InjectView(R.id.tv_act_opt)
    TextView tvActOpt;
    @InjectView(R.id.tv_act_reward)
    TextView tvActReward;
    @InjectView(R.id.tv_act_duration)
    TextView tvActDuration;
    @InjectView(R.id.ll_create_new_act)
    LinearLayout llCreateNewAct;
    @InjectView(R.id.rl_free_will_expire_tip)
    ServiceExpireTipView serviceExpireTipView;
    @InjectView(R.id.rl_avatars)
    RelativeLayout rlAvatars;
    @InjectView(R.id.ll_act_operation)
    LinearLayout llActOperation;
    @InjectView(R.id.ll_download_material)
    LinearLayout llDownloadMaterial;
    @InjectView(R.id.ll_act_info)
    LinearLayout llActInfo;
    @InjectView(R.id.ll_check_act_detail)
    LinearLayout llCheckActDetail;
    @InjectView(R.id.tv_exchange_gift)
    TextView tvExchangeGift;
    @InjectView(R.id.view_act_dash_divider)
    View viewActDashDivider;
    @InjectView(R.id.sv_root)
    ScrollView svRoot;
    @InjectView(R.id.tv_check_act_detail)
    TextView tvCheckActDetail;
    @InjectView(R.id.tv_has_setted_stop_act)
    TextView tvHasSettedStopActTip;

    /**
     * Tracks whether the detail panel is open. It drives both branches of clickActDetailBtn and
     * starts collapsed on each new instance.
     */
    private boolean actDetailExpanded = false;

    /**
     * Created lazily on the first tap of the right appbar button, then reused for every later
     * toggle.
     */
    private MemberCardMorePopWindow morePopWindow;
    /**
     * Stays null when the host activity does not implement MemberCardListener. Every direct use
     * here checks for that.
     */
    private MemberCardListener memberCardListener;

    /**
     * Request codes that onActivityResult compares against. Each must stay distinct, because the
     * switch there picks its branch by them.
     */
    public static final int REQ_CODE_CREATE_MEMBER_ACT = 1;
    public static final int REQ_CODE_REDEEM_GIFT = 2;
    public static final int REQ_CODE_STOP_ACT = 3;
    public static final int REQ_CODE_UPDATE_ACT = 4;
    public static final int REQ_CODE_MEMBER_PAY = 5;

    public MemberCardFragment() {
    }

    public static MemberCardFragment newInstance() {
        return new MemberCardFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must happen here, before onActivityCreated, because initPresenter relies on
        // the injected presenter.
        MemberComponent memberComponent = getComponent(MemberComponent.class);
        memberComponent.inject(this);

        if (activity instanceof MemberCardListener) {
            this.memberCardListener = (MemberCardListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container supplies only layout params and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_member_card_detail, container, false);
        // Assigns all @InjectView fields and click handlers. Any code that touches those fields
        // must run after this call.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter receives the fragment's arguments unchanged. When the presenter is null,
        // nothing is loaded and the screen keeps its layout defaults.
        initPresenter(getArguments());
        // Runs here, after onCreateView, because rlMemberCard must already be bound and have
        // layout params.
        adjustCardHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPresenter(Bundle arguments) {
        // Logged on every activity creation, so a recreated fragment, for example after rotation,
        // logs the event again.
        NearStatistic.onEvent(getContext(), "MEMBER_MODULE_CLICK");
        if (null != presenter) {
            // View and listener are set before initData so the presenter can call back into the
            // view during loading.
            this.presenter.setView(this);
            this.presenter.setMemberCardListener(this.memberCardListener);
            this.presenter.initData(arguments);
        }
    }

    private void adjustCardHeight() {
        ViewGroup.LayoutParams layoutParams = rlMemberCard.getLayoutParams();
        // The card keeps a fixed aspect: its height is 0.6 times the screen width minus 40dp. For
        // example, a 1080px-wide screen where 40dp gives 120px yields 0.6 × 960 = 576px.
        layoutParams.height = (int) (0.6f * (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)));
        rlMemberCard.setLayoutParams(layoutParams);
    }

    @Override
    public void onInitAppBar(AppBar appbar) {
        super.onInitAppBar(appbar);

        appbar.setLeftNavigation(R.drawable.btn_back_purple, v -> {
            getActivity().finish();
        });

        // The same button both opens and closes the popup, since a tap while it is showing
        // dismisses it.
        appbar.setRightNavigation(R.drawable.btn_more_purple, v -> {
            if (morePopWindow == null) {
                morePopWindow = new MemberCardMorePopWindow(getContext());
                morePopWindow.setOperationListener(this);
            }
            if (morePopWindow.isShowing()) {
                morePopWindow.dismiss();
            } else {
                // The negative offsets move the popup left by 103dp and up by 18dp from the
                // button's bottom-left corner, so it sits under the appbar's right edge.
                morePopWindow.showAsDropDown(appbar.getRightNavigationBtn(),
                        -ScreenUtil.dip2px(getContext(), 103),
                        -ScreenUtil.dip2px(getContext(), 18));
            }
        });
    }

    @Override
    public void showRootView(boolean isShow) {
        svRoot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAccountWillExpireRemind(boolean isShow) {
        serviceExpireTipView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFreeExpireTip(SpannableStringBuilder builder) {
        serviceExpireTipView.setText(builder);
    }

    @Override
    public void setShopName(String name) {
        tvShopName.setText(name);
    }

    @Override
    public void setAccountExpireDate(String date) {
        tvExpirationDate.setText(date);
    }

    @Override
    public void onAccountExpiredStatus() {
        //会员服务过期状态变更
        tvExpirationDate.setText(R.string.common_member_service_has_expired);
        // Swaps the two pay entry points. Once the service has expired, only the buy-now button
        // remains, and both buttons lead to startMemberPay anyway.
        tvOpenOrContinue.setVisibility(View.GONE);
        tvBuyNow.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOpenOrContinueText(String text) {
        tvOpenOrContinue.setText(text);
    }

    @Override
    public void setSendCardCount(SpannableStringBuilder builder) {
        // Only the plain text is shown, so any spans in builder do not reach the view.
        tvCardSendCount.setText(builder.toString());
    }

    @Override
    public void setNotify(boolean isShow, SpannableStringBuilder builder) {
        if (isShow) {
            llCustomerLoseNotify.setVisibility(View.VISIBLE);
            // A LinkMovementMethod is required for a ClickableSpan to receive taps. Without it the
            // link text would render but do nothing.
            tvNotify.setMovementMethod(LinkMovementMethod.getInstance());
            String s = builder.toString();
            String str = getString(R.string.member_card_click_update_act);
            // The link is added only when the localized link phrase appears in the text. Otherwise
            // the notice is shown without a tappable part.
            if (s.contains(str)) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.palette_purple_royal));
                    }

                    @Override
                    public void onClick(View widget) {
                        presenter.clickExtendActBtn();
                    }
                };
                // The span covers the first occurrence only. For example, with s = "abc click" and
                // str = "click", the span runs from 4 to 9. EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span.
                builder.setSpan(clickableSpan, s.indexOf(str), s.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvNotify.setText(builder);
        } else {
            llCustomerLoseNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActExpiredTip(boolean isExpired, String tip) {
        if (isExpired) {
            tvActOverTip.setVisibility(View.VISIBLE);
            tvActOverTip.setText(tip);
        } else {
            tvActOverTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExchangeGiftBtn(boolean isShow) {
        tvExchangeGift.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCollectPoints(String stringBuilder) {
        tvMemberActCollectCount.setText(stringBuilder);
    }

    @Override
    public void setCompleteCount(String stringBuilder) {
        tvMemberActReachCount.setText(stringBuilder);
    }

    @Override
    public void setAvatars(List<Uri> avatarUris) {
        // Both null and an empty list hide the whole avatar row rather than showing an empty
        // strip.
        if (avatarUris == null || avatarUris.size() <= 0) {
            rlAvatars.setVisibility(View.GONE);
        } else {
            rlAvatars.setVisibility(View.VISIBLE);
            // Old avatars are removed first so repeated calls replace the row rather than append
            // to it.
            llAvatarContainer.removeAllViews();

            int width = ScreenUtil.dip2px(getContext(), 27);
            // Despite its name, this value is used only as the right margin between avatars.
            // Circular rounding comes from RoundingParams.asCircle.
            int radius = ScreenUtil.dip2px(getContext(), 10);

            for (Uri uri : avatarUris) {
                SimpleDraweeView sdvAvatar = new SimpleDraweeView(getContext());
                // Each avatar is a 27dp square. Each one, including the last, gets the gap on its
                // right side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                layoutParams.setMargins(0, 0, radius, 0);
                sdvAvatar.setLayoutParams(layoutParams);
                GenericDraweeHierarchy hierarchy = sdvAvatar.getHierarchy();
                // The placeholder stays visible until the image at uri loads, and it remains shown
                // if the load fails.
                hierarchy.setPlaceholderImage(R.drawable.bear);
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                hierarchy.setRoundingParams(RoundingParams.asCircle());
                sdvAvatar.setHierarchy(hierarchy);
                sdvAvatar.setImageURI(uri);
                llAvatarContainer.addView(sdvAvatar);
            }
        }
    }

    @Override
    public void setActDetailInfo(SpannableStringBuilder optDesc, SpannableStringBuilder rewardDesc,
                                 SpannableStringBuilder duration) {
        tvActOpt.setText(optDesc);
        tvActReward.setText(rewardDesc);
        tvActDuration.setText(duration);
    }

    @Override
    public void showActOperation(boolean isShow) {
        this.llActOperation.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The dashed divider shares the operation row's visibility, so it never appears without
        // the row.
        this.viewActDashDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCreateNewActBtn(boolean isShow) {
        llCreateNewAct.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFreeExpireDialog() {
        MemberCardFreeExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void showActExpireDialog() {
        MemberActExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void showCreateActSucDialog() {
        // The six guide images are shown in the order they are added here.
        List<Drawable> guides = new ArrayList<>();
        guides.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_1));
        guides.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_2));
        guides.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_3));
        guides.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_4));
        guides.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_5));
        guides.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_6));

        CommonGuideDialog.newInstance(getContext(), guides, getString(R.string.member_card_create_succ_tip_title)).show();
    }

    @Override
    public void showMultiUpdateActDialog(SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(getString(R.string.member_card_has_updated))
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(listener)
                .build(getContext())
                .show();
    }

    @Override
    public void showForbiddenOperateAlert(String tip) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(tip)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getContext())
                .show();
    }

    @Override
    public void showHasSettedStopActTip(boolean isShow) {
        tvHasSettedStopActTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTopPayBtnText(String str) {
        // The pay button inside the top expiry tip takes its label from the presenter, separately
        // from the tip text set in setFreeExpireTip.
        serviceExpireTipView.setPayBtnText(str);
    }

    @Override
    public void showCanGatherMultiplePointsHint() {
        tvActOptGatherMorePoints.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCanGatherMultiplePointsHint() {
        tvActOptGatherMorePoints.setVisibility(View.GONE);
    }

    /**
     * clickBuyNow and clickOpenOrContinue log the same event, so the statistics cannot tell the
     * two buttons apart.
     */
    @OnClick(R.id.tv_card_buy_now)
    void clickBuyNow() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_CARD_CLICK");
        startMemberPay();
    }

    @OnClick(R.id.tv_open_or_continue)
    void clickOpenOrContinue() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_CARD_CLICK");
        startMemberPay();
    }

    @OnClick(R.id.tv_buy_now)
    void clickFreeBuyNow() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_TITEL_CLICK");
        startMemberPay();
    }

    @OnClick(R.id.ll_collected_points)
    void clickCollectedPoints() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_MEMBERLIST_CLICK");
        // Opens the same screen as clickAvatars, but logs through onSdkEvent instead of onEvent.
        startActivity(MemberRedeemActivity.getCallingIntent(getContext(), presenter.getActId()));
    }

    @OnClick(R.id.ll_completed_count)
    void clickCompletedCount() {
        // Started for a result so that a RESULT_OK return reloads the screen through the
        // REQ_CODE_REDEEM_GIFT case.
        startActivityForResult(MemberExchangeActivity.getCallingIntent(getContext(), presenter.getActId()), REQ_CODE_REDEEM_GIFT);
    }

    @OnClick(R.id.rl_avatars)
    void clickAvatars() {
        NearStatistic.onEvent(getContext(), "MEMBER_MEMBERLIST_CLICK");
        startActivity(MemberRedeemActivity.getCallingIntent(getContext(), presenter.getActId()));
    }

    @OnClick(R.id.ll_check_act_detail)
    void clickActDetailBtn() {
        // Collapsing hides the panel and rotates the arrow back to 0. Expanding, which is the only
        // branch that logs an event, shows it and rotates the arrow to 180; both animations last
        // 100.
        if (actDetailExpanded) {
            actDetailExpanded = false;
            llActInfo.setVisibility(View.GONE);
            AnimationUtil.rotationClockWise(ivMemberActDetailArrow, 0, 100);
            tvCheckActDetail.setText(getString(R.string.common_show_act_detail));
        } else {
            NearStatistic.onEvent(getContext(), "MEMBER_EVENTDETAILS_CLICK");
            actDetailExpanded = true;
            llActInfo.setVisibility(View.VISIBLE);
            AnimationUtil.rotationAnticlockwise(ivMemberActDetailArrow, 180, 100);
            tvCheckActDetail.setText(getString(R.string.common_hide_act_detail));
            // The scroll is posted so that it runs after the newly visible panel has been laid
            // out. Otherwise fullScroll would use the old content height and stop short.
            llActInfo.post(() -> svRoot.fullScroll(View.FOCUS_DOWN));
        }
    }

    @OnClick(R.id.tv_close_act)
    void clickCloseAct() {
        NearStatistic.onEvent(getContext(), "MEMBER_STOP_CLICK");
        presenter.clickCloseActBtn();
    }

    @OnClick(R.id.tv_update_act)
    void clickUpdateAct() {
        NearStatistic.onEvent(getContext(), "MEMBER_REVISIONS_CLICK");
        presenter.clickUpdateActBtn();
    }

    @OnClick(R.id.tv_exchange_gift)
    void clickExchangeGift() {
        NearStatistic.onEvent(getContext(), "MEMBER_EXCHANGE_CLICK");
        presenter.clickExchangeGiftBtn();
    }

    @OnClick(R.id.tv_download_material)
    void clickDownloadMaterial() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_POSTERDOWNLOAD_CLICK");
        presenter.downloadActMaterial();
    }

    @OnClick(R.id.ll_create_new_act)
    void clickCreateNewAct() {
        // The presenter decides what creating a new activity involves. Its result, if any, arrives
        // under REQ_CODE_CREATE_MEMBER_ACT.
        presenter.ClickCreateNewAct();
    }

    private void startMemberPay() {
        // Does nothing unless the fragment is attached to a BaseActivity, so taps made while
        // detached are ignored.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            String state = presenter.getAccountState();
            // A null state skips the extra statistics event but still opens payment. States other
            // than "2", "3", "4" and "5" also log nothing extra.
            if (state != null) {
                if (state.equals("2")
                        || state.equals("3")) {
                    NearStatistic.onSdkEvent(getContext(), "MEMBER_NEWPAY_REMIND_CLICK");
                } else if (state.equals("4")
                        || state.equals("5")) {
                    NearStatistic.onSdkEvent(getContext(), "MEMBER_RENEW_REMIND_CLICK");
                }
            }
            Activity activity = getActivity();
            // Launched from the activity, not the fragment, so Android delivers the result to the
            // host activity's onActivityResult with request code 5 rather than straight to this
            // fragment.
            activity.startActivityForResult(IntentHelper.getInstance().getMemberPayIntent(activity, false), REQ_CODE_MEMBER_PAY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Routes to the injector's reset. Until onCreateView runs again, every bound view field is
        // null.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a presenter, every result is ignored, including the broadcasts below.
        if (presenter != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            // One empty intent is reused. Each branch sets its own action before sending it to
            // local receivers in this app's process.
            Intent toSelfIntent = new Intent();

            switch (requestCode) {
                case REQ_CODE_CREATE_MEMBER_ACT:
                    if (resultCode == Activity.RESULT_OK) {
                        // Success and cancel are both reported, so the presenter sees an outcome
                        // for every create request, whatever its result code.
                        presenter.createActSuccess();
                        toSelfIntent.setAction("in.fenmevan.action.jd_create");
                        localBroadcastManager.sendBroadcast(toSelfIntent);
                    } else {
                        presenter.createActCancel();
                    }
                    break;
                case REQ_CODE_REDEEM_GIFT:
                    if (resultCode == Activity.RESULT_OK) {
                        presenter.loadData();
                    }
                    break;
                case REQ_CODE_UPDATE_ACT:
                    if (resultCode == Activity.RESULT_OK) {
                        toSelfIntent.setAction("in.fenmevan.action.jd_update");
                        localBroadcastManager.sendBroadcast(toSelfIntent);
                        // Data is reloaded before updateActSuccess runs, so that callback follows
                        // a fresh load request.
                        presenter.loadData();
                        presenter.updateActSuccess();
                    }
                    break;
                case REQ_CODE_STOP_ACT:
                    if (resultCode == Activity.RESULT_OK) {
                        toSelfIntent.setAction("in.fenmevan.action.jd_delete");
                        localBroadcastManager.sendBroadcast(toSelfIntent);
                        presenter.loadData();
                    }
                    // falls through to the pay result handling
                case REQ_CODE_MEMBER_PAY:
                    if (resultCode == Activity.RESULT_OK) {
                        presenter.loadData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClickCommonQuestion() {
        presenter.clickCommonQuestion();
    }

    @Override
    public void onClickCardTeach() {
        // The tutorial entry in the overflow menu reuses the same guide dialog that is shown after
        // an activity is created.
        showCreateActSucDialog();
    }

    @Override
    public void onClickActHistory() {
        if (memberCardListener != null) {
            memberCardListener.onViewMemberActHistory();
        }
    }

    /**
     * Implemented by the host activity to handle navigation. The fragment itself calls only
     * onViewMemberActHistory; the listener is also handed to the presenter in initPresenter.
     */
    public interface MemberCardListener extends Interaction {
        void onViewMemberCardStopAct(String actId, long collectCount, long completeCount);
        void onViewUpdateAct(String title, MemberCardPreviewPcl memberCardPreviewPcl);
        void onViewMemberActHistory();
        void onViewExchangeGift(String id);
        void onViewCommonQuestion(String title, String url);
    }
}
