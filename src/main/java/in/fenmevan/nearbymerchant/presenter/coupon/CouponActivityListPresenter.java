/*
 * Drives a coupon activity list screen: it fetches pages of coupon activities for one activity
 * status, keeps them in couponList and tells the view what to render and which buttons, dialogs
 * and screens to show. For the under-way status, initData zips the first page with the account pay
 * state and feeds both to handleLoadResult, which stores the pay state that later create-button,
 * guide and payment decisions read; other statuses use the base class refresh.
 * generateRequestObservable, onRefreshLoad and onLoadMore override list hooks of the base class.
 * setView, and then setActivityStatus, must run before initData, since the view and the status are
 * read there. Downloading material, opening details and creating coupons start from list positions
 * or buttons the user taps.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ImageUtils;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponActivityListModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CreateCouponGuideModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponDetailInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponOpenServiceGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponGuideActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.coupon.CouponListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * 优惠券列表Presenter
 *
 */
public class CouponActivityListPresenter extends BaseListPresenter<CouponListView,
        CouponActivityListModel> {

    /**
     * Status filter passed to the repository and the mapper and compared against ConstValue
     * constants; it stays 0 until setActivityStatus runs.
     */
    private int activityStatus = 0;

    private Context context;

    private CouponActivityDataRepo couponActivityDataRepo;

    private CouponsModelMapper couponsModelMapper;

    private FileDownLoader fileDownLoader;

    private ExecutorTransformer executorTransformer;

    private SpManager spManager;

    private ServiceExpireTipPresenter serviceExpireTipPresenter;

    /**
     * Rows currently shown. A refresh rebuilds it and load more appends to it; positions from the
     * view index into it, so click handlers check the position against its size first.
     */
    private List<CouponModel> couponList = new ArrayList<>();

    private CouponListView view;

    /**
     * Server time from the latest loaded page; it stays zero until the first page arrives, which
     * createNewCouponActivity uses to tell that no data has loaded yet.
     */
    private long currentSystemTime = 0;

    // 服务到期信息
    private AccountPayStateModel accountPayStateModel;

    // 当前支付满赠券个数
    private int currentPayCouponCount;

    // 当前分享赠券个数
    private int currentShareCouponCount;

    /**
     * True until maybeShowCreateGuide reaches a decision; once false, no later load opens the
     * guide or switches to the over fragment.
     */
    private boolean createGuidePending = true;

    @Inject
    CouponActivityListPresenter(
            Context context,
            CouponActivityDataRepo couponActivityDataRepo,
            CouponsModelMapper couponsModelMapper,
            FileDownLoader fileDownLoader,
            ExecutorTransformer executorTransformer,
            SpManager spManager,
            ServiceExpireTipPresenter serviceExpireTipPresenter
    ) {
        super(context);
        this.context = context;
        this.couponActivityDataRepo = couponActivityDataRepo;
        this.couponsModelMapper = couponsModelMapper;
        this.fileDownLoader = fileDownLoader;
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
        this.serviceExpireTipPresenter = serviceExpireTipPresenter;
    }

    @Override
    public CouponListView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(CouponListView view) {
        this.view = view;
    }

    @Override
    public void create() {
        // The expire-tip presenter is started and, in destroy, stopped alongside this one, so its
        // lifecycle follows this presenter's.
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "COUPON_PAGE");
        serviceExpireTipPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        serviceExpireTipPresenter.destroy();
    }

    public void setExpireTipView(ServiceExpireTipView expireTipView) {
        serviceExpireTipPresenter.setView(expireTipView);
    }


    /**
     * Must be called after setView, because the finished status hides the create button through
     * view right away.
     */
    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
        if (activityStatus == ConstValue.COUPON_ACTIVITY_STAT_FINISH) {
            view.hideCreateCouponActivityBtn();
        }
    }

    /**
     * For the under-way status, zip waits for both the first page and the account pay state and
     * emits one LoadResult, so the list and the pay-state checks always come from the same load.
     */
    public void initData() {
        if (activityStatus == ConstValue.COUPON_ACTIVITY_STAT_UNDER_WAY) {
            loadBefore(0);

            addSubscription(Observable.zip(
                    generateRequestObservable(getPageSize(), getPageNum()),
                    serviceExpireTipPresenter.getAccountObservable("coupon"),
                    (couponActivityListModel, accountPayStateModel) ->
                            new LoadResult(accountPayStateModel, couponActivityListModel))
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                        // The subscriber is raw-typed here, so the value arrives as Object; the
                        // zipped source emits only LoadResult.
                        @Override
                        public void onNext(Object obj) {
                            LoadResult loadResult = (LoadResult)obj;
                            handleLoaded(loadResult);
                        }

                        public void handleLoaded(LoadResult loadResult) {
                            // The base subscriber's onNext runs before the result is applied.
                            super.onNext(loadResult);
                            handleLoadResult(loadResult);
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                            view.stopRefresh();
                        }

                        // zip fails as soon as either source fails; the error message is shown and
                        // the screen is closed.
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            view.showToast(throwable.getMessage());
                            interaction.finishActivity();
                        }
                    }));
        } else {
            refresh();
        }
    }

    /**
     * Order matters: accountPayStateModel is assigned first because handleLoseCustomer,
     * openServicePage, updateCreateButton and createNewCouponActivity read the field, and
     * onRefreshLoad runs before openServicePage and maybeShowCreateGuide because they read the
     * currentSystemTime it sets.
     */
    private void handleLoadResult(LoadResult loadResult) {
        accountPayStateModel = loadResult.accountPayState;
        CouponActivityListModel listModel = loadResult.listModel;
        onRefreshLoad(listModel);
        loadFinish(listModel, 1);
        handleLoseCustomer(accountPayStateModel.getAccountPayState());
        openServicePage(listModel.getTotalCouponCount());
        serviceExpireTipPresenter.checkIsShowAccountExpireTip(accountPayStateModel);
        handleFreeExpireDialog(accountPayStateModel.getAccountPayState());
        maybeShowCreateGuide(accountPayStateModel.getAccountPayState(),
                listModel.getTotalCouponCount(), listModel.getCouponViewModelList().size());
        updateCreateButton(listModel.getCouponViewModelList());
    }

    private void handleLoseCustomer(String accountPayState) {
        // Only pay states "3" and "5" pass the lost-member count to the adapter; any other state
        // leaves the adapter as it was.
        if (accountPayState.equals("3") || accountPayState.equals("5")) {
            view.setLoseCustomerToAdapter(accountPayStateModel.getLoseMemberNum());
        }
    }

    /**
     * The preference flag makes the free-expire dialog a one-time notice for each stretch in state
     * "3" or "5": it is shown and flagged on the first such load, skipped while the flag is true,
     * and re-armed whenever a load sees any other state. Example: states 3, 3, 2, 5 show it on the
     * first and fourth loads only.
     */
    private void handleFreeExpireDialog(String accountState) {
        if (accountState.equals("3") || accountState.equals("5"))  {
            if (!spManager.getBoolean("showed_coupon_free_expire", false)) {
                view.showAccountFreeExpireDialog();
                spManager.save("showed_coupon_free_expire", true);
            }
        } else {
            spManager.save("showed_coupon_free_expire", false);
        }
    }


    private void openServicePage(int totalActivityCount) {
        // The decision comes from the expire-tip presenter using the total count; the guide screen
        // gets the free flag and this load's server time formatted as a date-time string.
        if (serviceExpireTipPresenter.checkIsShowOpenServicePage(accountPayStateModel, totalActivityCount)) {
            interaction.startNearActivity(
                    CouponOpenServiceGuideActivity.getCallingIntent(
                            context,
                            accountPayStateModel.getFree(),
                            DateUtil.longToStr(currentSystemTime, "yyyy-MM-dd HH:mm:ss")
                    )
            );
        }
    }

    @Override
    public void onRefreshLoad(CouponActivityListModel dataModel) {
        // clear followed by addAll keeps the same list instance that was handed to the view, while
        // replacing its rows. The two coupon counts stored here feed the limit checks in
        // buildCreateGuideModel.
        List<CouponModel> list = dataModel.getCouponViewModelList();
        currentSystemTime = dataModel.getCurrentSystemTime();
        currentPayCouponCount = dataModel.getCurrentPayCouponCount();
        currentShareCouponCount = dataModel.getCurrentShareCouponCount();
        couponList.clear();
        couponList.addAll(list);
        view.renderList(couponList);
    }

    @Override
    public void onLoadMore(CouponActivityListModel dataModel) {
        // Appends one page; a null page list adds nothing, but the server time still updates. The
        // coupon counts are not touched here, so they keep the values from the last full refresh.
        currentSystemTime = dataModel.getCurrentSystemTime();
        List<CouponModel> list = dataModel.getCouponViewModelList();
        if (list != null) {
            couponList.addAll(list);
            view.renderList(couponList);
        }
    }

    @Override
    public Observable<CouponActivityListModel> generateRequestObservable(
            int pageSize, int pageNo) {
        // The repository takes the page number before the page size, the reverse of this method's
        // parameters; the mapper also receives the status.
        return couponActivityDataRepo.getCouponActivityList(activityStatus, pageNo, pageSize)
                .map(entity -> couponsModelMapper.map(entity, activityStatus));
    }

    @Override
    public int provideListDataSize() {
        return couponList.size();
    }

    public void onListItemClick(int position) {
        openCouponDetail(position);
    }

    public void onDownLoadMaterialBtnClick(int position) {
        // A position at or past the end of the list is ignored, with no loading indicator shown.
        if (couponList != null && position < couponList.size()) {
            String url = couponList.get(position).getCouponActMaterialUrl();
            view.showLoading(context.getString(R.string.common_download_material_please_waite));
            fileDownLoader.url(url)
                    .filePath(CachePathUtil.getImageCacheDir())
                    .fileName(System.currentTimeMillis() + ".jpg")
                    .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        // The loading indicator stays visible on success; saveImageToGallery hides
                        // it once the gallery copy finishes.
                        @Override
                        public void onSuccess(File file) {
                            if (view != null) {
                                saveImageToGallery(file);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            if (view != null) {
                                view.hideLoading();
                                view.showToast(e.getMessage());
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (view != null) {
                                view.hideLoading();
                            }
                        }
                    });
            // The listener and target are set before downLoad starts the transfer; the downloader
            // field is reused, so url, path and name are set again on every tap.
            fileDownLoader.downLoad();
        }
    }

    /**
     * Copies the downloaded file into the gallery on the transformer's schedulers and reports a
     * Boolean. A false result hides the loading indicator with no toast, while an IOException is
     * passed to onError, which shows the save-failed toast.
     */
    private void saveImageToGallery(File file) {
        addSubscription(Observable.create(subscriber -> {
            boolean isSaveSuccess = false;
            try {
                isSaveSuccess = ImageUtils.saveImage2Gallery(context,
                        file.getParent(), file.getName());
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(new Throwable(e));
            }
            subscriber.onNext(isSaveSuccess);
        })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        Boolean isSaveSuccess = (Boolean)obj;
                        handleSaveResult(isSaveSuccess);
                    }

                    public void handleSaveResult(Boolean isSaveSuccess) {
                        super.onNext(isSaveSuccess);
                        view.hideLoading();
                        if (isSaveSuccess) {
                            view.showToast(
                                    context.getString(R.string.coupon_manager_save_success_check_in_gallery));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.hideLoading();
                            view.showToast(context.getString(R.string.common_save_fail_please_retry));
                        }
                    }
                }));
    }

    public void onCheckDetailBtnClick(int position) {
        openCouponDetail(position);
    }

    /**
     * Shared by the item tap and the check-detail button; both open the detail screen for that
     * row's activity id.
     */
    private void openCouponDetail(int position) {
        if (couponList != null && position < couponList.size()) {
            CouponModel couponModel = couponList.get(position);
            interaction.startNearActivity(
                    CouponDetailInfoActivity.getCallingIntent(
                            context, couponModel.getActivityId()
                    )
            );
        }
    }

    private boolean hasCouponPermission() {
        // A missing preference counts as permitted because the default is 1, and only exactly 1
        // allows creation.
        return spManager.getInt("PERMISSION_COUPON", 1) == 1;
    }

    public void createNewCouponActivity() {
        // The statistic is logged before any check, so a fast double tap is still counted even
        // though it returns at once.
        NearStatistic.onEvent(context, "COUPON_CREATE_COUNT");
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        if (!hasCouponPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
            return;
        }

        // currentSystemTime stays zero until a page loads, so this blocks creation only during the
        // very first refresh, not later ones.
        if (isRefreshing() && currentSystemTime == 0) {
            view.showToast(context.getString(R.string.common_requiring_data_please_waite));
            return;
        }

        String tip1 = context.getString(R.string.open_service_dialog_title);
        String tip2 = context.getString(R.string.coupon_open_service_dialog_content);

        // A required payment takes priority over every other rule; confirming the dialog goes to
        // the payment screen through clickBuyBtn.
        if (serviceExpireTipPresenter.needPay(accountPayStateModel)) {
            view.showAccountPayTipDialog(tip1, tip2,
                    new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            clickBuyBtn();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else if (activityStatus == ConstValue.COUPON_ACTIVITY_STAT_UNDER_WAY && couponList != null && couponList.size() >= 2) {
            view.showToast(context.getString(R.string.coupon_manager_can_not_create_repeat));
        } else {
            interaction.startNearActivity(CreateCouponGuideActivity.getCallingIntent(context, buildCreateGuideModel()));
        }
    }

    /**
     * Carries the two zipped results in one onNext; as an inner class it keeps a reference to the
     * presenter.
     */
    class LoadResult {
        AccountPayStateModel accountPayState;

        CouponActivityListModel listModel;

        LoadResult(AccountPayStateModel accountPayState, CouponActivityListModel listModel) {
            this.accountPayState = accountPayState;
            this.listModel = listModel;
        }
    }

    private void maybeShowCreateGuide(String state, int totalCouponCount, int validCouponCount) {
        // Only the under-way list acts, and only while pending. With no coupons in total and
        // permission granted, states "2" and "4" open the guide with the slide animation, and
        // other states just clear the flag. If coupons exist in total or permission is missing, an
        // empty valid list switches to the over fragment. Example: total 3 with valid 0 switches;
        // total 3 with valid 2 returns early.
        if (activityStatus == ConstValue.COUPON_ACTIVITY_STAT_UNDER_WAY && createGuidePending) {
            if (totalCouponCount < 1 && hasCouponPermission()) {
                if (state.equals("2") || state.equals("4")) {
                    CreateCouponGuideModel guideModel = new CreateCouponGuideModel();
                    guideModel.setCurrentServerTime(currentSystemTime);
                    guideModel.setCanCreateShareRewardCoupon(true);
                    guideModel.setCanCreatePayRewardCoupon(true);
                    guideModel.setShowSlipAnim(true);
                    interaction.startNearActivity(
                            CreateCouponGuideActivity.getCallingIntent(context, guideModel)
                    );
                }
            } else {
                // the guide stays pending while there are still coupons in the list
                if (validCouponCount != 0) {
                    return;
                }
                view.changeToOverFragment();
            }
            createGuidePending = false;
        }
    }

    private void updateCreateButton(List<CouponModel> couponModelList) {
        // Matches the refusal rules in createNewCouponActivity: two or more rows, or a required
        // payment, disable the button; other statuses leave the button untouched.
        if (activityStatus == ConstValue.COUPON_ACTIVITY_STAT_UNDER_WAY) {
            if (couponModelList.size() >= 2 ||
                    serviceExpireTipPresenter.needPay(accountPayStateModel)) {
                view.disableCreateCouponActivityBtn();
            } else {
                view.enableCreateCouponActivityBtn();
            }
        }
    }

    /**
     * Starts with both coupon kinds allowed and no slide animation, then removes permissions. With
     * exactly one coupon, type "20" blocks the pay-reward kind and "21" blocks the share-reward
     * kind. Separately, either count at or above its maximum blocks that kind, with a tip naming
     * the maximum.
     */
    private CreateCouponGuideModel buildCreateGuideModel() {
        CreateCouponGuideModel createCouponGuideModel = new CreateCouponGuideModel();
        createCouponGuideModel.setCurrentServerTime(currentSystemTime);
        createCouponGuideModel.setCanCreateShareRewardCoupon(true);
        createCouponGuideModel.setCanCreatePayRewardCoupon(true);
        createCouponGuideModel.setShowSlipAnim(false);

        if (couponList != null && couponList.size() == 1) {
            CouponModel couponModel = couponList.get(0);
            if ("20".equals(couponModel.getCouponType())) {
                createCouponGuideModel.setCanCreatePayRewardCoupon(false);
                createCouponGuideModel.setForbiddenCreatePayRewardCouponTip(
                        context.getString(R.string.coupon_have_underway_pay_coupon)
                );
            }

            if ("21".equals(couponModel.getCouponType())) {
                createCouponGuideModel.setCanCreateShareRewardCoupon(false);
                createCouponGuideModel.setForbiddenCreateShareRewardCouponTip(
                        context.getString(R.string.coupon_have_underway_share_coupon)
                );
            }
        }

        // The cached app config supplies the two maxima; without a cache both fall back to 5000.
        // Example: 5000 current pay coupons against the fallback 5000 blocks pay-reward creation,
        // while 4999 does not.
        AppConfigModelCache appConfigModelCache = new AppConfigModelCache(context);
        AppConfigModel appConfigModel = null;
        if (appConfigModelCache.isCached()) {
            appConfigModel = appConfigModelCache.get();
        }

        int maxPayCouponCount;
        int maxShareCouponCount;

        if (appConfigModel != null) {
            maxPayCouponCount = appConfigModel.getCouponMaxPayCouponCount();
            maxShareCouponCount = appConfigModel.getCouponMaxShareCouponCount();
        } else {
            maxPayCouponCount = 5000;
            maxShareCouponCount = 5000;
        }
        Timber.v("mCurrentPayCouponCount--->" + currentPayCouponCount);
        Timber.v("mCurrentShareCouponCount--->" + currentShareCouponCount);
        Timber.v("maxPayCouponCount--->" + maxPayCouponCount);
        Timber.v("maxShareCouponCount--->" + maxShareCouponCount);
        if (currentPayCouponCount >= maxPayCouponCount) {
            createCouponGuideModel.setCanCreatePayRewardCoupon(false);
            createCouponGuideModel.setForbiddenCreatePayRewardCouponTip(
                    context.getString(R.string.coupon_create_guide_dialog_tip1, String.valueOf(maxPayCouponCount))
            );
        }

        if (currentShareCouponCount >= maxShareCouponCount) {
            createCouponGuideModel.setCanCreateShareRewardCoupon(false);
            createCouponGuideModel.setForbiddenCreateShareRewardCouponTip(
                    context.getString(R.string.coupon_create_guide_dialog_tip2, String.valueOf(maxShareCouponCount))
            );
        }
        return createCouponGuideModel;
    }

    public void clickBuyBtn() {
        // Builds the payment intent from the stored pay state, tagged with the coupon source, and
        // opens it.
        interaction.startNearActivity(serviceExpireTipPresenter.startToPay(accountPayStateModel, "coupon"));
    }
}
