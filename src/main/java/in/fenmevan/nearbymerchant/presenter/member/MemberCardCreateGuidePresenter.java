/*
 * Decides what the merchant sees before creating a point card, based on the account payment state
 * passed in the arguments. init reads that state and the activity limits, and render chooses the
 * confirm-button text and whether the purchase entry shows. clickConfirm routes to a free-trial
 * dialog, the member payment screen or the card-creation screen. A successful free trial or
 * purchase updates userStatus in place and re-renders before moving on. The stored server time and
 * day limits are only forwarded to the creation screen.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateGuideView;

import javax.inject.Inject;

/**
 * 新建集点卡前的引导：未开通的账号先免费试用，过期的先购买会员服务，可用时直接去新建
 */
public class MemberCardCreateGuidePresenter extends BasePresenter {

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;

    private MemberCardCreateGuideView view;

    /**
     * Filled by init from the arguments; a missing key leaves 0, or null for userStatus, as the
     * Bundle defaults.
     */
    private long currentServerTime;
    private int maxActivityDays;
    private int startDaysLimit;
    private int freeTrailDays;
    private String userStatus;

    @Inject
    public MemberCardCreateGuidePresenter(Context context, MemberManagerDataRepo dataRepo,
                                          ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
    }

    public void setView(MemberCardCreateGuideView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        // setView must come first, because this path and render both call the view.
        if (args == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.finishActivity();
            return;
        }
        currentServerTime = args.getLong(MemberCardCreateGuideFragment.ARG_CURRENT_SERVER_TIME);
        maxActivityDays = args.getInt(MemberCardCreateGuideFragment.ARG_MAX_ACTIVITY_DAYS);
        startDaysLimit = args.getInt(MemberCardCreateGuideFragment.ARG_START_DAYS_LIMIT);
        freeTrailDays = args.getInt(MemberCardCreateGuideFragment.ARG_FREE_TRAIL_DAYS);
        userStatus = args.getString(MemberCardCreateGuideFragment.ARG_USER_STATUS);
        render();
    }

    private void render() {
        String confirmText;
        // Example: NOT_OPEN with freeTrailDays 7 fills the free-try text with "7"; FREE_EXPIRE or
        // PAID_EXPIRE gives the extend text; any other value, including null, gives the create
        // title.
        if (AccountPayState.NOT_OPEN.equals(userStatus)) {
            confirmText = context.getString(R.string.member_card_create_guide_free_try, String.valueOf(freeTrailDays));
        } else if (isExpired()) {
            confirmText = context.getString(R.string.common_member_service_time_extend);
        } else {
            confirmText = context.getString(R.string.member_card_create_title);
        }
        view.initRender(confirmText);
        // 已付费且未过期时不再显示购买入口
        view.onPayBtnVisible(!AccountPayState.PAID.equals(userStatus));
    }

    private boolean isExpired() {
        return AccountPayState.FREE_EXPIRE.equals(userStatus) || AccountPayState.PAID_EXPIRE.equals(userStatus);
    }

    public void clickConfirm() {
        if (AccountPayState.NOT_OPEN.equals(userStatus)) {
            view.showFreeTryIntroDialog();
        } else if (isExpired()) {
            clickPurchase();
        } else {
            gotoCreateCard();
        }
    }

    /**
     * 开通免费试用，成功后去新建
     */
    public void clickConfirmFreeTry() {
        view.showLoading();
        // The trial is requested for the user id held in the cache, not for one passed in.
        addSubscription(dataRepo.freeTrail(UserCache.getInstance(context).getUserId())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // Marking the account FREE keeps the local state in step with the trial
                        // just opened. render then switches the button to the create title, while
                        // the purchase entry stays visible because FREE is not PAID.
                        userStatus = AccountPayState.FREE;
                        render();
                        gotoCreateCard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickPurchase() {
        // Started for a result with REQUEST_CODE_MEMBER_PAY, so the returning result is matched by
        // that code.
        interaction.startNearActivityForResult(IntentHelper.getInstance().getMemberPayIntent(context, false),
                MemberCardCreateGuideActivity.REQUEST_CODE_MEMBER_PAY);
    }

    /**
     * 买了会员服务后账号即为已付费
     */
    public void handlePurchaseSuccess() {
        userStatus = AccountPayState.PAID;
        // Re-rendering with PAID hides the purchase entry and sets the create title before the
        // success dialog appears.
        render();
        view.showPaySuccessDialog();
    }

    public void clickConfirmPurchaseSuccess() {
        gotoCreateCard();
    }

    private void gotoCreateCard() {
        // The arguments go as server time, start-day limit, then maximum activity days; setClass
        // is needed because getCallIntent takes no context.
        Intent intent = MemberCardCreateActivity.getCallIntent(currentServerTime, startDaysLimit, maxActivityDays);
        intent.setClass(context, MemberCardCreateActivity.class);
        interaction.startNearActivityForResult(intent, MemberCardCreateGuideActivity.REQUEST_CODE_CREATE_CARD);
    }

    /**
     * 别家店铺的集点卡案例，是一个 H5 页面
     */
    public void clickOtherCase() {
        Intent intent = HybridUtil.getIntentByKey(context, "member_card_case", "", true);
        // Nothing is started when HybridUtil returns null for this key.
        if (intent != null) {
            interaction.startNearActivity(intent);
        }
    }

    public void handleBack() {
        interaction.finishActivity();
    }
}
