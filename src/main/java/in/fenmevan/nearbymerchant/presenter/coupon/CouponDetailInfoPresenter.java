/*
 * Shows one coupon activity and handles actions on it. queryCouponActivityDetail fetches the
 * detail and the first CUSTOMER_AVATAR_COUNT customers together, and transfer merges them into a
 * CouponDetailModel for the view. As a side effect, transfer keeps the raw activity, which the
 * download, new-customer and render paths rely on. Closing an activity first asks for
 * confirmation, then calls the repository, broadcasts the change, and finishes with RESULT_OK. The
 * owned DownloadPromotionPresenter is destroyed together with this presenter.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityListItemEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.NewCustomersActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.coupon.CouponDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 红包活动详情：活动效果、预算和领用情况、最近领券的顾客，下载推广物料
 */
public class CouponDetailInfoPresenter extends BasePresenter {

    /**
     * The format in which the server's time strings are parsed; DATE_PATTERN is only used for
     * display.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy.MM.dd";

    /**
     * 详情页显示的顾客头像数
     */
    private static final int CUSTOMER_AVATAR_COUNT = 6;

    private Context context;
    private CouponActivityDataRepo couponRepo;
    private ExecutorTransformer transformer;
    private DownloadPromotionPresenter downloadPromotionPresenter;

    private CouponDetailView mView;

    /**
     * Null until the first detail load succeeds; downLoadActivityMateriel and
     * onNewCustomerBtnClick check for null before using it.
     */
    private ActivityListItemEntity activity;

    @Inject
    public CouponDetailInfoPresenter(Context context, CouponActivityDataRepo couponRepo,
                                     ExecutorTransformer transformer,
                                     DownloadPromotionPresenter downloadPromotionPresenter) {
        this.context = context;
        this.couponRepo = couponRepo;
        this.transformer = transformer;
        this.downloadPromotionPresenter = downloadPromotionPresenter;
    }

    @Override
    public void destroy() {
        // Also tears down the download presenter, whose subscriptions this presenter's own
        // addSubscription list does not track.
        super.destroy();
        downloadPromotionPresenter.destroy();
    }

    public void setmView(CouponDetailView view) {
        this.mView = view;
    }

    /**
     * 活动详情和最近的领券顾客一起取回
     */
    public void queryCouponActivityDetail(String couponId) {
        mView.showLoading();
        // zip emits only after both requests deliver. If either fails, the subscriber's onError
        // shows the error page and transfer never runs.
        addSubscription(Observable.zip(couponRepo.getCouponActivityDetail(couponId),
                couponRepo.getCustomerList(couponId, 0, CUSTOMER_AVATAR_COUNT),
                this::transfer)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        // The subscriber is untyped, so the zipped value arrives as Object and is
                        // cast back to the model transfer built.
                        render((CouponDetailModel) obj);
                    }

                    public void render(CouponDetailModel model) {
                        super.onNext(model);
                        mView.setErrorPageVisible(false);
                        mView.renderView(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showToast(e.getMessage());
                        mView.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Substitutes "0" for null or empty amounts, so MoneyUtil always receives a non-empty string.
     */
    private String yuan(String cents) {
        return MoneyUtil.convertFromUnitPrice(TextUtils.isEmpty(cents) ? "0" : cents, context);
    }

    private CouponDetailModel transfer(ActivityDetailEntity detail, CustomersEntity customers) {
        // The activity is stored here rather than in onNext, so it is set even if rendering fails
        // later.
        activity = detail.getActivity();
        CouponDetailModel model = new CouponDetailModel();
        model.setActivityId(activity.getId());
        model.setCouponType(String.valueOf(activity.getType()));
        model.setBigMerchantCreate(activity.getBig_create() == 1);
        // The activity counts as under way only while its expiry is later than the server's "now"
        // in the same response, for example if it expires one day after now.
        model.setUnderWay(DateUtil.compareTime(activity.getExpire_time(), detail.getNow(), TIME_PATTERN) > 0);
        model.setActivityTitle(activity.getTitle());
        // Start and expiry are reformatted from TIME_PATTERN to DATE_PATTERN and joined with " -
        // "; the same string is reused for setCouponActDuration below.
        String duration = DateUtil.transferFormat(activity.getStart_time(), TIME_PATTERN, DATE_PATTERN)
                + " - " + DateUtil.transferFormat(activity.getExpire_time(), TIME_PATTERN, DATE_PATTERN);
        model.setActivityDes(duration);
        model.setShareCount(String.valueOf(activity.getAward_num()));
        model.setExposureCount(String.valueOf(activity.getObtain_num()));
        // When no customer list arrives, obtain_num serves as the customer total.
        model.setCustomerCount(String.valueOf(customers == null ? activity.getObtain_num() : customers.getTotal()));
        model.setPayMoneyWithCoupon(MoneyUtil.convertFromUnitPrice(activity.getConsume_amt(), context));
        List<NewCustomerModel> newCustomers = new ArrayList<>();
        if (customers != null && customers.getCustomers() != null) {
            for (CustomersEntity.CustomerEntity customer : customers.getCustomers()) {
                NewCustomerModel customerModel = new NewCustomerModel();
                // A null avatar becomes Uri.parse(""), so the view always gets a non-null Uri.
                customerModel.setCustomerAvatar(Uri.parse(customer.getAvatar() == null ? "" : customer.getAvatar()));
                customerModel.setCustomerName(customer.getNickname());
                newCustomers.add(customerModel);
            }
        }
        model.setNewCustomers(newCustomers);
        model.setSurplusBudget(yuan(activity.getLeft_amt()));
        model.setCouponReceiveCount(String.valueOf(activity.getObtain_num()));
        model.setCouponUsedCount(String.valueOf(activity.getUse_num()));
        model.setTotalBudget(yuan(activity.getTotal_amt()));
        // The coupon counts as random when the min and max amount strings differ, for example
        // "500" against "1000". It then shows "min-max" in converted amounts, and the count is
        // computed rather than taken from getNum.
        boolean random = !TextUtils.equals(activity.getCoupon_amt_min(), activity.getCoupon_amt_max());
        model.setCouponMoney(random
                ? yuan(activity.getCoupon_amt_min()) + "-" + yuan(activity.getCoupon_amt_max())
                : yuan(activity.getCoupon_amt_min()));
        model.setCouponTotalCount(random
                ? CouponCreateFormPresenter.calculateCouponCount(parseInt(activity.getTotal_amt()),
                parseInt(activity.getCoupon_amt_min()), parseInt(activity.getCoupon_amt_max()))
                : String.valueOf(activity.getNum()));
        model.setCouponActDuration(duration);
        // Carries the activity's values in the shape used by the creation flow, with amounts
        // converted through yuan and the effect date in yyyy-MM-dd.
        CouponCreateModel createModel = new CouponCreateModel();
        createModel.setTitle(activity.getTitle());
        createModel.setCouponType(String.valueOf(activity.getType()));
        createModel.setMoneyType(random ? CouponCreateFormPresenter.MONEY_TYPE_RANDOM
                : CouponCreateFormPresenter.MONEY_TYPE_CONSTANT);
        // The converted amount string is parsed back to a float; text parseFloat cannot read gives
        // 0.
        createModel.setCouponMoney(parseFloat(yuan(activity.getCoupon_amt_min())));
        createModel.setRandomMin(yuan(activity.getCoupon_amt_min()));
        createModel.setRandomMax(yuan(activity.getCoupon_amt_max()));
        createModel.setCouponCount(activity.getNum());
        createModel.setCouponUseConditionMoney(yuan(activity.getUse_limit_amt()));
        createModel.setCouponGetConditionMoney(yuan(activity.getObtain_limit_amt()));
        createModel.setCouponValidDay(activity.getCoupon_expire_days());
        createModel.setCouponEffectTime(DateUtil.transferFormat(activity.getStart_time(), TIME_PATTERN, "yyyy-MM-dd"));
        model.setCouponCreateViewModel(createModel);
        return model;
    }

    /**
     * Returns 0 for null or non-numeric text instead of throwing, so one bad amount does not fail
     * the whole detail load.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float parseFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void downLoadActivityMateriel() {
        // Before a successful load, or when the activity has no promotion URL, only a toast is
        // shown.
        if (activity == null || TextUtils.isEmpty(activity.getPromotion_url())) {
            mView.showToast(context.getString(R.string.common_url_is_empty_please_retry));
            return;
        }
        downloadPromotionPresenter.downloadPromotion(mView, activity.getPromotion_url());
    }

    /**
     * 确认后结束红包活动
     */
    public void clickCloseActivityBtnPerformance(String couponId) {
        interaction.showNormalDialog(context.getString(R.string.coupon_detail_tv_finish_coupon_activity),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        // The repository call runs only after the user confirms; cancel leaves the
                        // activity untouched.
                        closeActivity(couponId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void closeActivity(String couponId) {
        mView.showLoading();
        addSubscription(couponRepo.cancelCouponActivity(couponId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        // 红包列表和首页随之刷新，详情页关闭
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.fenmevan.action.hb_delete"));
                        // The caller receives RESULT_OK before this screen closes.
                        interaction.setActivityResult(Activity.RESULT_OK, null);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the page stays open; the loading state is still cleared in
                        // onFinally.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mView.hideLoading();
                    }
                }));
    }

    public void onNewCustomerBtnClick() {
        // Ignored until a detail load has stored the activity.
        if (activity != null) {
            interaction.startNearActivity(NewCustomersActivity.getCallingIntent(context, activity.getId(),
                    String.valueOf(activity.getType())));
        }
    }
}
