/*
 * Runs a service-time screen in one of two modes, chosen in init from the arguments bundle. With
 * no activity id, it fetches the account pay state through UserDataRepository, maps it to
 * MemberTimeExtendModel and toggles the trial and expiry layouts. In that mode the confirm button
 * opens payment, and a RESULT_OK reply refetches the state. With an activity id, it renders a card
 * from the bundle's end time, and confirm asks MemberManagerDataRepo to extend that activity by
 * extendDays. activityId is the switch that init, refresh and clickConfirm all branch on, and
 * setView and setListener must both be called before init or any click.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;

import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityExtendEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.PurchaseHistoryActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberTimeExtendFragment;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

import javax.inject.Inject;

/**
 * 会员服务时长：显示服务名称、到期时间和状态，去续费或购买，查看购买记录。
 * 带着集点活动的 id、结束时间和可延长的天数打开时，本页延长该活动
 */
public class MemberTimeExtendPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userRepo;
    private MemberTimeExtendModelMapper mapper;
    private ExecutorTransformer transformer;

    private MemberTimeExtendView view;
    private MemberTimeExtendView.InteractionListener listener;

    /**
     * Matched in handleActivityResult; only a reply carrying this code together with RESULT_OK
     * causes a refresh.
     */
    private static final int REQUEST_CODE_MEMBER_PAY = 1;

    private MemberManagerDataRepo memberRepo;

    /**
     * Non-empty only in activity mode. Only init assigns it, so the mode holds until init runs
     * again.
     */
    private String activityId;
    /**
     * Read from ARG_MAX_ACTIVITY_DAYS, and Bundle.getInt gives 0 when the key is absent. It is
     * sent as text, so 30 becomes "30".
     */
    private int extendDays;

    @Inject
    public MemberTimeExtendPresenter(Context context, UserDataRepository userRepo,
                                     MemberTimeExtendModelMapper mapper, ExecutorTransformer transformer,
                                     MemberManagerDataRepo memberRepo) {
        this.context = context;
        this.userRepo = userRepo;
        this.mapper = mapper;
        this.transformer = transformer;
        this.memberRepo = memberRepo;
    }

    public void setView(MemberTimeExtendView view) {
        this.view = view;
    }

    public void setListener(MemberTimeExtendView.InteractionListener listener) {
        this.listener = listener;
    }

    public void init(Bundle args) {
        // A null bundle leaves activityId null, so it falls into account mode and refresh() runs.
        activityId = args == null ? null : args.getString(MemberTimeExtendFragment.ARG_ACTIVITY_ID);
        if (TextUtils.isEmpty(activityId)) {
            refresh();
            return;
        }
        extendDays = args.getInt(MemberTimeExtendFragment.ARG_MAX_ACTIVITY_DAYS);
        // The end time is read as a long and shown as yyyy.MM.dd. No network request is made on
        // this path.
        renderActivity(DateUtil.longToStr(args.getLong(MemberTimeExtendFragment.ARG_CURRENT_ACTIVITY_END_TIME),
                "yyyy.MM.dd"));
    }

    /**
     * The model carries only the fixed card title and the given date, so its pay status stays
     * unset. The trial layout is hidden.
     */
    private void renderActivity(String endDate) {
        MemberTimeExtendModel model = new MemberTimeExtendModel();
        model.setGoodsName(context.getString(R.string.member_card_title));
        model.setExpireTime(endDate);
        view.initRender(model);
        view.hideFreeTrailLayout();
    }

    public void refresh() {
        // Activity mode has nothing to fetch, so the loader is just dismissed. This also makes an
        // error-view retry do nothing in that mode.
        if (!TextUtils.isEmpty(activityId)) {
            view.hideLoading();
            return;
        }
        view.showLoading();
        // The mapper converts the account entity before compose. Subscribers therefore receive
        // MemberTimeExtendModel values typed as Object and cast them in onNext.
        addSubscription(userRepo.getAccountPayState("")
                .map(entity -> mapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        render((MemberTimeExtendModel) obj);
                    }

                    // The error page is hidden first, so a retry that succeeds clears it. FREE
                    // shows only the trial layout, PAID shows neither layout, and any other state,
                    // null included, shows only the expiry layout.
                    public void render(MemberTimeExtendModel model) {
                        super.onNext(model);
                        view.setErrorPageVisible(false);
                        view.initRender(model);
                        String payStatus = model.getPayStatus();
                        if (AccountPayState.FREE.equals(payStatus)) {
                            view.hideExpireLayout();
                            view.showFreeTrailLayout();
                        } else if (AccountPayState.PAID.equals(payStatus)) {
                            view.hideFreeTrailLayout();
                            view.hideExpireLayout();
                        } else {
                            // 未开通或已过期
                            view.hideFreeTrailLayout();
                            view.showExpireLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // A failure both shows a toast and shows the error page; a tap on that
                        // page comes back through clickErrorView.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public boolean clickErrorView() {
        refresh();
        return true;
    }

    /**
     * 购买页买了服务后以 RESULT_OK 返回
     */
    public void clickConfirm() {
        // In activity mode the button extends the activity instead of opening payment.
        if (!TextUtils.isEmpty(activityId)) {
            extendActivity();
            return;
        }
        // The payment result returns through handleActivityResult with REQUEST_CODE_MEMBER_PAY.
        listener.startNearActivityForResult(IntentHelper.getInstance().getMemberPayIntent(context, true),
                REQUEST_CODE_MEMBER_PAY);
    }

    /**
     * 活动延长可延长的天数，成功后显示新的结束日期，并以 RESULT_OK 告诉打开本页的集点卡页
     */
    private void extendActivity() {
        view.showLoading();
        // The same extendDays is sent on every call, so each tap asks for another extension of the
        // same length.
        addSubscription(memberRepo.activityTimeExtend(activityId, String.valueOf(extendDays))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        super.onNext(obj);
                        // The server's expire_time is converted from yyyy-MM-dd HH:mm:ss to the
                        // yyyy.MM.dd layout that init uses. The screen stays open after RESULT_OK
                        // is set, so the caller receives it only when the user leaves.
                        renderActivity(DateUtil.transferFormat(((MemberActivityExtendEntity) obj).getExpire_time(),
                                "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
                        listener.setActivityResult(Activity.RESULT_OK, null);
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

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled payment, leaves the page unchanged.
        if (requestCode == REQUEST_CODE_MEMBER_PAY && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    public void clickAppBarRight() {
        listener.startNearActivity(PurchaseHistoryActivity.getCallIntent(), PurchaseHistoryActivity.class);
    }

    public void handleBack() {
        listener.finishActivity();
    }
}
