/*
 * Previews the coupon notification built on the create screen and submits it. initData reads the
 * NotifyCouponCreateModel from the arguments, shows its yuan amounts, days, member count and the
 * current time, and fetches the member-facing style. confirmCreate converts the amounts with
 * MoneyUtil, sends the create request, and reports the outcome to the listener. createModel is
 * shared between the two, so confirmCreate must follow an initData call that found the model.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponPreviewView;

import javax.inject.Inject;

/**
 * 红包通知预览：显示将发出的红包和会员看到的样式，确认后发出
 */
public class NotifyCouponPrePresenter extends BasePresenter {

    /**
     * The same preview type the detail screen requests.
     */
    private static final String PREVIEW_TYPE = "coupon";

    private Context context;
    private MemberNotifyRepo notifyRepo;
    private ExecutorTransformer transformer;

    private NotifyCouponPreviewView view;
    private NotifyCouponPreviewFragment.OnFragmentInteractionListener listener;

    /**
     * Set by initData. It stays null if the arguments lacked the model, in which case the activity
     * is closed.
     */
    private NotifyCouponCreateModel createModel;

    @Inject
    public NotifyCouponPrePresenter(Context context, MemberNotifyRepo notifyRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.notifyRepo = notifyRepo;
        this.transformer = transformer;
    }

    public void setView(NotifyCouponPreviewView view) {
        this.view = view;
    }

    public void setListener(NotifyCouponPreviewFragment.OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * 金额为元；通知时间是现在
     */
    public void initData(Bundle args) {
        createModel = args == null ? null : args.getParcelable(NotifyCouponPreviewFragment.ARG_CREATE_MODEL);
        if (createModel == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            listener.finishActivity();
            return;
        }
        // The strings typed on the create form go straight into the yuan format without
        // conversion.
        view.setCouponMoney(context.getString(R.string.common_placeholder_yuan, createModel.getCouponAmt()));
        view.setUseCondition(context.getString(R.string.notify_coupon_use_condition, createModel.getUseCondition()));
        view.setValidateDays(context.getString(R.string.common_day_with_days, createModel.getValidDays()));
        view.setNotifyCount(String.valueOf(createModel.getMemberCount()));
        // Shows the current local time, formatted yyyy-MM-dd HH:mm, as the notify time.
        view.setNotifyTime(DateUtil.getNowDateStr("yyyy-MM-dd HH:mm"));
        addSubscription(notifyRepo.getNotifyPreview(PREVIEW_TYPE)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handlePreview((NotifyCouponPreEntity) obj);
                    }

                    public void handlePreview(NotifyCouponPreEntity entity) {
                        super.onNext(entity);
                        // A null entity or preview leaves the style area without a setShowStyle
                        // call.
                        if (entity != null && entity.getPreview() != null) {
                            view.setShowStyle(entity.getPreview());
                        }
                    }
                }));
    }

    public void confirmCreate() {
        view.showLoadToast(context.getString(R.string.common_submitting));
        // Amount strings are converted by convertToUnitPrice and then parsed as long. Valid days
        // go as the int that the create screen already checked to be positive.
        addSubscription(notifyRepo.createNotifyCoupon(createModel.getTitle(), createModel.getContent(),
                Long.parseLong(MoneyUtil.convertToUnitPrice(createModel.getCouponAmt(), context)),
                Long.parseLong(MoneyUtil.convertToUnitPrice(createModel.getUseCondition(), context)),
                createModel.getValidDays())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // Both outcomes reach backToUpActivity with the flag, so the listener
                        // learns whether the create succeeded.
                        if (suc) {
                            view.loadToastSuccess();
                        } else {
                            view.loadToastFail();
                        }
                        listener.backToUpActivity(suc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the listener is not called, so the user stays on the preview
                        // and can confirm again.
                        super.onError(e);
                        view.loadToastFail();
                        view.showToast(e.getMessage());
                    }
                }));
    }
}
