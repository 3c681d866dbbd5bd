/*
 * Shows the coupon form collected by earlier steps as a preview and, on confirmation, turns it
 * into one of two create requests. The view and interaction listener must be set before init().
 * init() reads the parcelled CouponCreateModel from the fragment arguments and renders either the
 * random-amount or the fixed-amount preview, plus the shared details. confirmToCreate() reads the
 * same stored model, so it relies on init() having found one. On success it broadcasts, opens the
 * guide screen and closes the activity.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponSucGuideActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponPreviewFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

import javax.inject.Inject;

import rx.Observable;

/**
 * 红包预览：按表单显示红包的样子和规则，确认后创建红包活动（金额换算为分）
 */
public class CouponPreviewPresenter extends BasePresenter {

    /**
     * Appended to the form's start and end days, so the activity runs from the first second of its
     * first day to the last second of its final day.
     */
    private static final String DATE_TIME_START = " 00:00:00";
    private static final String DATE_TIME_END = " 23:59:59";

    private Context context;
    private CouponActivityDataRepo couponRepo;
    private CouponPreviewModelMapper mapper;
    private ExecutorTransformer transformer;

    private CouponPreviewView view;
    private CouponPreviewView.InteractionListener interactionListener;

    private CouponCreateModel createModel;

    @Inject
    public CouponPreviewPresenter(Context context, CouponActivityDataRepo couponRepo,
                                  ExecutorTransformer transformer) {
        this.context = context;
        this.couponRepo = couponRepo;
        // The mapper is built here with the context rather than injected; it turns the create
        // model into the display model used by every render call in init().
        this.mapper = new CouponPreviewModelMapper(context);
        this.transformer = transformer;
    }

    public void setView(CouponPreviewView view) {
        this.view = view;
    }

    public void setInteractionListener(CouponPreviewView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle args) {
        createModel = args == null ? null : args.getParcelable(CouponPreviewFragment.ARG_COUPON_CREATE_INFO);
        // Covers both a null bundle and a bundle without the parcel: the user is told to retry and
        // sent back one step, and the return keeps the render calls off a null model.
        if (createModel == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.onCouponPreviewFragmentBack();
            return;
        }
        view.renderHeader(args.getString(CouponPreviewFragment.ARG_HEADER_TITLE));
        CouponPreviewModel previewModel = mapper.transfer(createModel);
        if (isRandom()) {
            view.renderRandomMoneyPreview(previewModel);
        } else {
            view.renderConstantMoneyPreview(previewModel);
        }
        view.renderCommonDetailInfo(previewModel);
    }

    /**
     * The constant is on the left, so a null money type counts as fixed-amount instead of
     * throwing.
     */
    private boolean isRandom() {
        return CouponCreateFormPresenter.MONEY_TYPE_RANDOM.equals(createModel.getMoneyType());
    }

    /**
     * Delegates to MoneyUtil with the context; the fixed branch parses the result with
     * Long.parseLong, so anything but a whole-number string makes confirmToCreate throw
     * NumberFormatException.
     */
    private String toCents(String yuan) {
        return MoneyUtil.convertToUnitPrice(yuan, context);
    }

    /**
     * 创建成功后显示引导，本页以 RESULT_OK 关闭，新建的各步随之关闭
     */
    public void confirmToCreate() {
        Observable<CouponCreateEntity> request;
        String startTime = createModel.getActivityStartTime() + DATE_TIME_START;
        String endTime = createModel.getActivityEndTime() + DATE_TIME_END;
        if (isRandom()) {
            CouponCreateRandomRequest randomRequest = new CouponCreateRandomRequest();
            randomRequest.title = createModel.getTitle();
            // The random total is taken from the form as entered, while min and max bound each
            // single coupon and are already strings in the model.
            randomRequest.budgetAll = toCents(String.valueOf(createModel.getRandomBudgetAll()));
            randomRequest.minMoney = toCents(createModel.getRandomMin());
            randomRequest.maxMoney = toCents(createModel.getRandomMax());
            randomRequest.getCouponConditionMoney = toCents(createModel.getCouponGetConditionMoney());
            randomRequest.useCouponConditionMoney = toCents(createModel.getCouponUseConditionMoney());
            randomRequest.couponValidDay = String.valueOf(createModel.getCouponValidDay());
            randomRequest.activityStartTime = startTime;
            randomRequest.activityEndTime = endTime;
            randomRequest.type = createModel.getCouponType();
            randomRequest.effectiveTime = createModel.getEffectType();
            request = couponRepo.createCouponActivity(randomRequest);
        } else {
            CouponCreateConstantRequest constantRequest = new CouponCreateConstantRequest();
            String couponMoney = toCents(String.valueOf(createModel.getCouponMoney()));
            constantRequest.title = createModel.getTitle();
            constantRequest.couponMoney = couponMoney;
            // The fixed budget is derived, not entered: per-coupon cents times the coupon count,
            // computed as a long. For example, if toCents gives "500" and the count is 20,
            // budgetAll becomes "10000".
            constantRequest.budgetAll = String.valueOf(Long.parseLong(couponMoney) * createModel.getCouponCount());
            constantRequest.getCouponConditionMoney = toCents(createModel.getCouponGetConditionMoney());
            constantRequest.useCouponConditionMoney = toCents(createModel.getCouponUseConditionMoney());
            constantRequest.couponValidDay = String.valueOf(createModel.getCouponValidDay());
            constantRequest.activityStartTime = startTime;
            constantRequest.activityEndTime = endTime;
            constantRequest.type = createModel.getCouponType();
            constantRequest.effectiveTime = createModel.getEffectType();
            request = couponRepo.createCouponActivity(constantRequest);
        }
        // Shown before subscribing and closed by loadToastSuccess or loadToastFail in the
        // subscriber.
        view.showLoadToast(context.getString(R.string.common_submitting));
        addSubscription(request
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        super.onNext(obj);
                        view.loadToastSuccess();
                        // 红包列表和首页随之刷新
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.fenmevan.action.hb_create"));
                        interactionListener.startNearActivity(CreateCouponSucGuideActivity.getCallingIntent(context));
                        // The OK result is set before finishing because Android returns the result
                        // recorded when the activity finishes.
                        interactionListener.setActivityResult(Activity.RESULT_OK, null);
                        interactionListener.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the page stays open with the model intact, so the user can
                        // confirm again; the exception message is shown as-is and may be null.
                        super.onError(e);
                        view.loadToastFail();
                        view.showToast(e.getMessage());
                    }
                }));
    }

    public void handleBack() {
        interactionListener.onCouponPreviewFragmentBack();
    }
}
