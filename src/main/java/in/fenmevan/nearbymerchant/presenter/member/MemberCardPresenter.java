/*
 * Drives the member point-card home screen. loadData() fetches the card from
 * MemberManagerDataRepo, keeps both the raw entity and its mapped model, and renders an account
 * section and an activity section into MemberCardView. Click handlers read those two cached
 * fields, so they do nothing, and the getters return null, until a load has succeeded. The close,
 * update and extend handlers first pass through checkOperable(), which blocks them while the
 * member service is expired. Navigation goes either through the fragment's MemberCardListener or
 * through startNearActivityForResult. The free-expiry dialog flag lives in SpManager, and
 * destroy() cancels the material downloader.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.model.member.MemberCardModel;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberTimeExtendActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberCardView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员集点卡首页：会员服务的状态，当前集点活动的数据，以及新建、修改、终止活动和兑换礼品的入口
 */
public class MemberCardPresenter extends BasePresenter {

    /**
     * Format of the act start and expire strings in MemberActEntity, parsed by the update and
     * extend handlers.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 免费试用到期的提示在每段到期期间只弹一次
     */
    private static final String SP_SHOWED_FREE_EXPIRE = "showed_member_card_free_expire";

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberCardModelMapper mapper;
    private ExecutorTransformer transformer;
    private SpManager spManager;
    private FileDownLoader fileDownLoader;

    private MemberCardView view;
    private MemberCardFragment.MemberCardListener memberCardListener;

    /**
     * Raw response from the latest load, written in the map step just before mapping. The update
     * and extend handlers read the act fields from it.
     */
    private MemberCardDetailEntity cardEntity;
    /**
     * Mapped model, set only in handleCard. It is null before the first success, which the null
     * checks in the getters and handlers guard against. A failed reload leaves the previous value
     * in place.
     */
    private MemberCardModel cardModel;

    @Inject
    public MemberCardPresenter(Context context, MemberManagerDataRepo dataRepo, MemberCardModelMapper mapper,
                               ExecutorTransformer transformer, SpManager spManager,
                               FileDownLoader fileDownLoader) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
        this.transformer = transformer;
        this.spManager = spManager;
        this.fileDownLoader = fileDownLoader;
    }

    @Override
    public void destroy() {
        super.destroy();
        fileDownLoader.cancelDownload();
    }

    public void setView(MemberCardView view) {
        this.view = view;
    }

    public void setMemberCardListener(MemberCardFragment.MemberCardListener memberCardListener) {
        this.memberCardListener = memberCardListener;
    }

    public void initData(Bundle arguments) {
        // The root stays hidden until render() shows it after a successful load, so a failed first
        // load leaves only the error page visible.
        view.showRootView(false);
        loadData();
    }

    /**
     * Runs on start, on error-page retry and after the create flows. The loading indicator shown
     * here is hidden in onFinally.
     */
    public void loadData() {
        view.showLoading();
        addSubscription(dataRepo.memberCard()
                .map(entity -> {
                    // Stored as a side effect so the raw act fields stay available after mapping.
                    cardEntity = entity;
                    return mapper.transfer(entity);
                })
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        // DefaultSubscriber is untyped, so the item is cast to the mapper's result
                        // type.
                        handleCard((MemberCardModel) obj);
                    }

                    public void handleCard(MemberCardModel model) {
                        super.onNext(model);
                        cardModel = model;
                        // The error page is hidden before rendering so that a successful retry
                        // replaces it.
                        view.setErrorPageVisible(false);
                        render(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // Showing the error page lets clickErrorView() retry the load.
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
        loadData();
        return true;
    }

    private void render(MemberCardModel model) {
        // renderAccount relies on isAccountExpired(), which reads cardModel; handleCard has
        // already set it to this same model.
        view.showRootView(true);
        renderAccount(model);
        renderAct(model);
    }

    private void renderAccount(MemberCardModel model) {
        int accountStatus = model.getMemberAccountStatus();
        SpannableStringBuilder surplusFreeDays = model.getSurplusFreeDays();
        // The will-expire banner shows exactly when the model supplies a remaining-free-days text,
        // and its tip and pay button are filled only then.
        view.showAccountWillExpireRemind(surplusFreeDays != null);
        if (surplusFreeDays != null) {
            view.setFreeExpireTip(surplusFreeDays);
            view.setTopPayBtnText(model.getPayBtnText());
        }
        view.setShopName(model.getShopName());
        // An expired account, whether free or paid, switches the view to its expired state with no
        // expiry date. Otherwise a free account gets the open-service text and any other status
        // gets the extend text.
        if (isAccountExpired()) {
            view.onAccountExpiredStatus();
        } else {
            view.setAccountExpireDate(model.getAccountExpireDate());
            view.setOpenOrContinueText(context.getString(accountStatus == MemberCardModel.MEMBER_CARD_STATUS_FREE
                    ? R.string.member_card_open_service : R.string.common_member_service_time_extend));
        }
        // 试用到期的提示只弹一次，回到其他状态后重置
        if (accountStatus == MemberCardModel.MEMBER_CARD_STATUS_FREE_EXPIRE) {
            // Trace: the first load in FREE_EXPIRE reads false, shows the dialog and saves true,
            // so later loads skip it. Any other status saves false, so a later expiry shows the
            // dialog again.
            if (!spManager.getBoolean(SP_SHOWED_FREE_EXPIRE, false)) {
                view.showFreeExpireDialog();
                spManager.save(SP_SHOWED_FREE_EXPIRE, true);
            }
        } else {
            spManager.save(SP_SHOWED_FREE_EXPIRE, false);
        }
    }

    /**
     * NOT_CREATED means there is no act, and UNDER_WAY and CLOSE count as running. Other statuses,
     * such as OVER, count as an existing act that has ended. A running act hides the create button
     * and shows the operations; any existing act shows gift exchange.
     */
    private void renderAct(MemberCardModel model) {
        int actStatus = model.getActStatus();
        boolean hasAct = actStatus != MemberCardModel.MEMBER_ACT_STATUS_NOT_CREATED;
        // 设了终止日期的活动在那天之前仍在进行
        boolean underWay = actStatus == MemberCardModel.MEMBER_ACT_STATUS_UNDER_WAY
                || actStatus == MemberCardModel.MEMBER_ACT_STATUS_CLOSE;
        // 没有进行中的活动时才能新建
        view.showCreateNewActBtn(!underWay);
        view.showActOperation(underWay);
        view.showExchangeGiftBtn(hasAct);
        view.showHasSettedStopActTip(actStatus == MemberCardModel.MEMBER_ACT_STATUS_CLOSE);
        view.setActExpiredTip(actStatus == MemberCardModel.MEMBER_ACT_STATUS_OVER, model.getActExpiredTip());
        // With no act, the notify bar and avatars are cleared and the statistics below are not
        // touched.
        if (!hasAct) {
            view.setNotify(false, null);
            view.setAvatars(null);
            return;
        }
        // The send count is only updated when the model supplies one.
        if (model.getCardSendCount() != null) {
            view.setSendCardCount(model.getCardSendCount());
        }
        SpannableStringBuilder willExpireTip = model.getActWillExpireTip();
        // Priority for a running act is the will-expire tip first, then the lost-customer count,
        // otherwise nothing. An ended act never shows a notice.
        if (underWay && willExpireTip != null) {
            view.setNotify(true, willExpireTip);
        } else if (underWay && model.getLoseCustomerCount() != null) {
            view.setNotify(true, model.getLoseCustomerCount());
        } else {
            view.setNotify(false, null);
        }
        view.setCollectPoints(model.getCollectedPointCount());
        view.setCompleteCount(model.getCompleteCount());
        view.setAvatars(model.getMemberAvatars());
        view.setActDetailInfo(model.getCollectPointCondition(), model.getActGift(), model.getActDuration());
        if (model.isPayOnceGatherMultiplePoints()) {
            view.showCanGatherMultiplePointsHint();
        } else {
            view.hideCanGatherMultiplePointsHint();
        }
        // Unlike the free-expiry dialog, this one is not remembered, so it appears on every load
        // during a running act's last day.
        if (underWay && model.isActLastDay()) {
            view.showActExpireDialog();
        }
    }

    /**
     * Reads cardModel, so it must only run after a successful load; checkOperable tests for null
     * before calling it.
     */
    private boolean isAccountExpired() {
        int accountStatus = cardModel.getMemberAccountStatus();
        return accountStatus == MemberCardModel.MEMBER_CARD_STATUS_FREE_EXPIRE
                || accountStatus == MemberCardModel.MEMBER_CARD_STATUS_PAYMENT_EXPIRE;
    }

    /**
     * This getter and getAccountState return null until the first successful load.
     */
    public String getActId() {
        return cardModel == null ? null : cardModel.getActId();
    }

    public String getAccountState() {
        return cardModel == null ? null : cardModel.getAccountPayState();
    }

    /**
     * 会员服务过期时不能操作活动
     */
    private boolean checkOperable() {
        // With no data yet, the action is refused silently, without an alert.
        if (cardModel == null) {
            return false;
        }
        if (isAccountExpired()) {
            // The alert is shown here, so callers only need to return on false.
            view.showForbiddenOperateAlert(context.getString(R.string.common_member_service_has_expired));
            return false;
        }
        return true;
    }

    public void clickCloseActBtn() {
        if (!checkOperable() || memberCardListener == null) {
            return;
        }
        // A null act expire date is sent to the listener as 0.
        long expireTime = cardModel.getActExpireDate() == null ? 0 : cardModel.getActExpireDate().getTime();
        memberCardListener.onViewMemberCardStopAct(cardModel.getActId(), cardModel.getServerTime(), expireTime);
    }

    /**
     * 以当前活动的内容打开修改页
     */
    public void clickUpdateActBtn() {
        // Builds the preview parcel from the raw act. Amounts go through convertFromUnitPrice and
        // times are parsed with TIME_PATTERN into millis. MemberCardPreviewPresenter later
        // reverses these steps on submit.
        if (!checkOperable() || memberCardListener == null || cardEntity == null) {
            return;
        }
        MemberActEntity act = cardEntity.getActv_info();
        MemberCardPreviewPcl pcl = new MemberCardPreviewPcl();
        pcl.setConditionMoney(MoneyUtil.convertFromUnitPrice(act.getObtain_amt(), context));
        pcl.setPointsType(String.valueOf(act.getExchange_pt()));
        pcl.setPresentsName(act.getGoods_name());
        pcl.setStartTime(DateUtil.strToLong(act.getStart_time(), TIME_PATTERN));
        pcl.setEndTime(DateUtil.strToLong(act.getExpire_time(), TIME_PATTERN));
        pcl.setPresentsPrice(MoneyUtil.convertFromUnitPrice(act.getGoods_amt(), context));
        // The inverse of the preview presenter writing 0 when gather-multiple is set; any value
        // other than "0" reads as false.
        pcl.setGatherMultiplePoints("0".equals(act.getObtain_limit()));
        memberCardListener.onViewUpdateAct(act.getId(), pcl);
    }

    /**
     * 快结束的活动在延长页延长，最多延长到活动的最长天数
     */
    public void clickExtendActBtn() {
        // Unlike close and update, this handler does not need memberCardListener and starts the
        // extend screen itself.
        if (!checkOperable() || cardEntity == null) {
            return;
        }
        MemberActEntity act = cardEntity.getActv_info();
        // Example: an act starting at 10:00 on day 0 and expiring at 23:59 on day 30 floors both
        // ends to day start. That gives 30 days of millis / 86400000 = 30 run days. With a max of
        // 90, the extend screen allows 60 more.
        long start = DateUtil.longToDayMinLong(DateUtil.strToLong(act.getStart_time(), TIME_PATTERN));
        long end = DateUtil.strToLong(act.getExpire_time(), TIME_PATTERN);
        int runDays = (int) ((DateUtil.longToDayMinLong(end) - start) / (24L * 60 * 60 * 1000));
        // The allowance is max days minus days already run; the extend screen receives the
        // unfloored end time.
        Intent intent = MemberTimeExtendActivity.getCallIntent(act.getId(), end, cardModel.getActMaxDays() - runDays);
        // getCallIntent takes no Context, so the target component is set here.
        intent.setClass(context, MemberTimeExtendActivity.class);
        interaction.startNearActivityForResult(intent, MemberCardFragment.REQ_CODE_UPDATE_ACT);
    }

    public void clickExchangeGiftBtn() {
        // Allowed even for an expired account or an ended act; it needs only loaded data and a
        // listener.
        if (memberCardListener != null && cardModel != null) {
            memberCardListener.onViewExchangeGift(cardModel.getActId());
        }
    }

    /**
     * 新建活动先经过引导页，没开通或已过期的账号在那里购买会员服务
     */
    public void ClickCreateNewAct() {
        // Not gated by checkOperable, unlike close, update and extend.
        if (cardModel == null) {
            return;
        }
        Intent intent = MemberCardCreateGuideActivity.getCallIntent(context, cardModel.getServerTime(),
                cardModel.getActStartDaysLimit(), cardModel.getActMaxDays(), cardModel.getAccountFreeDays(),
                cardModel.getAccountPayState());
        interaction.startNearActivityForResult(intent, MemberCardFragment.REQ_CODE_CREATE_MEMBER_ACT);
    }

    public void createActSuccess() {
        // The dialog shows at once, before the reload that brings in the new act has finished.
        view.showCreateActSucDialog();
        loadData();
    }

    /**
     * 取消新建时可能已在引导页买了服务，重新加载账号状态
     */
    public void createActCancel() {
        loadData();
    }

    public void updateActSuccess() {
        // Only shows a dialog; the card data is not reloaded here.
        view.showMultiUpdateActDialog(() -> {
        });
    }

    public void clickCommonQuestion() {
        // Looks up the hybrid page for key "member_card_question" and hands its webURL extra to
        // the listener with the title. Nothing happens if no intent is found or no listener is
        // set.
        Intent intent = HybridUtil.getIntentByKey(context, "member_card_question", "", true);
        if (intent != null && memberCardListener != null) {
            memberCardListener.onViewCommonQuestion(context.getString(R.string.member_card_common_question),
                    intent.getStringExtra("webURL"));
        }
    }

    /**
     * 把活动的推广物料图片下载到相册
     */
    public void downloadActMaterial() {
        // A missing or empty URL, including before the first load, shows the data-error toast.
        String url = cardModel == null ? null : cardModel.getActMaterialUrl();
        if (TextUtils.isEmpty(url)) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        // This loading indicator is hidden by onFailure or onCancel, or, after a success, only
        // once the gallery save in saveImageToGallery finishes.
        view.showLoading(context.getString(R.string.common_download_material_please_waite));
        fileDownLoader.url(url)
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName(System.currentTimeMillis() + ".jpg")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        saveImageToGallery(file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        view.hideLoading();
                    }
                });
        // Starts the transfer after the URL, path, name and listener are all configured.
        fileDownLoader.downLoad();
    }

    private void saveImageToGallery(File file) {
        // Wraps the gallery save in an Observable so it passes through the same transformer and
        // subscription tracking as the card load. An IOException is routed to onError.
        addSubscription(Observable.create(subscriber -> {
            try {
                subscriber.onNext(ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName()));
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        })
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleSaveResult((Boolean) obj);
                    }

                    public void handleSaveResult(Boolean isSaveSuccess) {
                        super.onNext(isSaveSuccess);
                        // A false result and an error both end in the same retry toast.
                        view.showToast(context.getString(isSaveSuccess
                                ? R.string.coupon_manager_save_success_check_in_gallery
                                : R.string.common_save_fail_please_retry));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(context.getString(R.string.common_save_fail_please_retry));
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }
}
