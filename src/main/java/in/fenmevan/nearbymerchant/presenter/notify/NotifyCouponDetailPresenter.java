/*
 * Shows one coupon notification. initData reads the coupon id from the fragment arguments, then
 * starts two independent requests: one for the coupon's figures and one for the member-facing
 * preview style. The id stays in couponId so a retry can reload the detail and the end flow can
 * close the same coupon. The status in the detail decides whether the end button appears. Ending
 * goes through a confirm dialog before the repository call, and only a true result is reported
 * back to the listener.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponDetailView;

import javax.inject.Inject;

/**
 * 红包通知详情：红包金额、使用条件、有效天数、通知人数和时间，以及会员看到的样式；
 * 进行中的可以结束
 */
public class NotifyCouponDetailPresenter extends BasePresenter {

    /**
     * Compared with getStatus(). Only this value shows the end button.
     */
    private static final int STATUS_UNDER_WAY = 1;
    /**
     * Preview type requested for the member-facing explanation. The preview screen asks for the
     * same type.
     */
    private static final String PREVIEW_TYPE = "coupon";

    private Context context;
    private MemberNotifyRepo notifyRepo;
    private ExecutorTransformer transformer;

    private NotifyCouponDetailView view;
    private NotifyCouponDetailFragment.OnFragmentInteraction listener;

    /**
     * Set in initData and reused by loadDetail retries and by closeCoupon.
     */
    private String couponId;

    @Inject
    public NotifyCouponDetailPresenter(Context context, MemberNotifyRepo notifyRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.notifyRepo = notifyRepo;
        this.transformer = transformer;
    }

    public void setView(NotifyCouponDetailView view) {
        this.view = view;
    }

    public void setListener(NotifyCouponDetailFragment.OnFragmentInteraction listener) {
        this.listener = listener;
    }

    public void initData(Bundle args) {
        // A missing bundle or key is handled like an empty id: a toast, the activity is closed,
        // and no request is made.
        couponId = args == null ? null : args.getString(NotifyCouponDetailFragment.ARG_COUPON_ID);
        if (TextUtils.isEmpty(couponId)) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            listener.finishActivity();
            return;
        }
        // The detail and preview requests run side by side and share no state, so either may
        // finish first.
        loadDetail();
        loadExplain();
    }

    private void loadDetail() {
        // Paired with hideLoading in onFinally below rather than in onNext.
        view.showLoading();
        addSubscription(notifyRepo.getNotifyCouponDetail(couponId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        // render is a plain helper, not an override. It calls super.onNext itself
                        // so DefaultSubscriber's own handling still runs.
                        render((NotifyCouponEntity) obj);
                    }

                    public void render(NotifyCouponEntity coupon) {
                        super.onNext(coupon);
                        view.setErrorPageVisible(false);
                        // Amounts pass through convertFromUnitPrice before being put into the yuan
                        // text.
                        view.setCouponMoney(context.getString(R.string.common_placeholder_yuan,
                                MoneyUtil.convertFromUnitPrice(coupon.getCoupon_amt(), context)));
                        view.setUseCondition(context.getString(R.string.notify_coupon_use_condition,
                                MoneyUtil.convertFromUnitPrice(coupon.getUse_condition(), context)));
                        view.setValidateDays(context.getString(R.string.common_day_with_days, coupon.getValid_days()));
                        view.setNotifyCount(String.valueOf(coupon.getMember_count()));
                        view.setNotifyTime(coupon.getCreate_time());
                        // Only STATUS_UNDER_WAY calls showDelBtn. Other statuses make no call on
                        // the button here.
                        if (coupon.getStatus() == STATUS_UNDER_WAY) {
                            view.showDelBtn();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // Shows the error page. clickErrorView below reruns loadDetail.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void loadExplain() {
        // There is no onError override here, so a failed preview falls to DefaultSubscriber's
        // handling and leaves the detail figures alone.
        addSubscription(notifyRepo.getNotifyPreview(PREVIEW_TYPE)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handlePreview((NotifyCouponPreEntity) obj);
                    }

                    public void handlePreview(NotifyCouponPreEntity entity) {
                        super.onNext(entity);
                        // A null entity or preview is skipped, so showSomeExplain is not called.
                        if (entity != null && entity.getPreview() != null) {
                            view.showSomeExplain(entity.getPreview());
                        }
                    }
                }));
    }

    @Override
    public boolean clickErrorView() {
        // Retries only the detail request. The preview request is not repeated.
        loadDetail();
        return true;
    }

    /**
     * 确认后结束这次红包通知
     */
    public void clickDelCouponBtn() {
        // Nothing is sent until the user confirms; onCancel does nothing.
        listener.showNormalDialog(context.getString(R.string.coupon_detail_tv_finish_coupon_activity),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        closeCoupon();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void closeCoupon() {
        view.showLoading();
        // Closes the coupon whose id initData stored. The only path here in this class is the
        // dialog's onConfirm.
        addSubscription(notifyRepo.closeNotifyCoupon(couponId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // A false result keeps the page open with a retry toast. Only true calls
                        // delSuccess on the listener.
                        if (suc) {
                            listener.delSuccess();
                        } else {
                            view.showToast(context.getString(R.string.data_error_please_retry));
                        }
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
}
