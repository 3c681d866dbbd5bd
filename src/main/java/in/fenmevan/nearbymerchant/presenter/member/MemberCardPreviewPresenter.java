/*
 * Shows a point-activity preview from the MemberCardPreviewPcl in the fragment arguments and
 * submits it on confirm. createArgument builds those arguments, and init() reads them and renders
 * the preview. clickConfirm converts the parcel's display values into unit amounts and time
 * strings for the repository. Success sets a positive activity result and closes the screen after
 * a short delay; back sets a negative result.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

import javax.inject.Inject;

import rx.Observable;

/**
 * 集点活动预览：确认后新建活动，带活动 id 时修改该活动
 */
public class MemberCardPreviewPresenter extends BasePresenter {

    /**
     * Same pattern MemberCardPresenter uses to parse act times, so start and end round-trip
     * between the two screens.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 成功提示停留的时间
     */
    private static final long FINISH_DELAY_MILLIS = 1000L;

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberCardPreviewModeMapper mapper;
    private ExecutorTransformer transformer;

    private MemberCardPreviewView view;
    private MemberCardPreviewView.InteractionListener interactionListener;

    private MemberCardPreviewPcl previewPcl;
    private String activityId;

    @Inject
    public MemberCardPreviewPresenter(Context context, MemberManagerDataRepo dataRepo,
                                      MemberCardPreviewModeMapper mapper, ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    /**
     * Type 1 with no activity id stored, so isModify() is false after init.
     */
    public static Bundle createArgument(MemberCardPreviewPcl pcl) {
        Bundle args = new Bundle();
        args.putParcelable(MemberCardPreviewFragment.ARG_PREVIEW_DATA, pcl);
        args.putInt(MemberCardPreviewFragment.ARG_FRAGMENT_TYPE, 1);
        return args;
    }

    /**
     * The type value is not read in this presenter; create versus modify is decided only by
     * whether this id is non-empty.
     */
    public static Bundle createArgument(MemberCardPreviewPcl pcl, String activityId) {
        Bundle args = new Bundle();
        args.putParcelable(MemberCardPreviewFragment.ARG_PREVIEW_DATA, pcl);
        args.putInt(MemberCardPreviewFragment.ARG_FRAGMENT_TYPE, 2);
        args.putString(MemberCardPreviewFragment.ARG_ACTIVITY_ID, activityId);
        return args;
    }

    public void setView(MemberCardPreviewView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberCardPreviewView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle args) {
        // setView and setInteractionListener must come first, because a missing parcel uses both
        // to toast and close the screen.
        previewPcl = args == null ? null : args.getParcelable(MemberCardPreviewFragment.ARG_PREVIEW_DATA);
        if (previewPcl == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
            return;
        }
        activityId = args.getString(MemberCardPreviewFragment.ARG_ACTIVITY_ID);
        view.renderPreView(mapper.transfer(previewPcl));
        try {
            // A non-numeric points type falls back to logo 0 instead of throwing.
            view.renderPointTypeLogo(Integer.parseInt(previewPcl.getPointsType()));
        } catch (NumberFormatException e) {
            view.renderPointTypeLogo(0);
        }
        if (previewPcl.isGatherMultiplePoints()) {
            view.showGatherMorePointsHint();
        } else {
            view.hideGatherMorePointsHint();
        }
        if (isModify()) {
            view.renderModifyOldHintView(context.getString(R.string.member_card_preview_modify_hint),
                    context.getString(R.string.member_card_preview_confirm_modify));
        }
    }

    private boolean isModify() {
        return !TextUtils.isEmpty(activityId);
    }

    public void clickConfirm() {
        // Display money strings become unit amounts through convertToUnitPrice, the inverse of
        // convertFromUnitPrice used when MemberCardPresenter filled the parcel.
        long obtainAmt = Long.parseLong(MoneyUtil.convertToUnitPrice(previewPcl.getConditionMoney(), context));
        long goodsAmt = Long.parseLong(MoneyUtil.convertToUnitPrice(previewPcl.getPresentsPrice(), context));
        // 0 when gather-multiple is set, otherwise 1, matching the "0" check MemberCardPresenter
        // applies on the way in.
        int obtainLimit = previewPcl.isGatherMultiplePoints() ? 0 : 1;
        String expireTime = DateUtil.longToStr(previewPcl.getEndTime(), TIME_PATTERN);
        Observable<Boolean> request;
        // An update sends no points type or start time; those two parcel fields matter only for a
        // new act.
        if (isModify()) {
            request = dataRepo.updatePointAct(activityId, obtainAmt, previewPcl.getPresentsName(), goodsAmt,
                    expireTime, obtainLimit);
        } else {
            request = dataRepo.createPointAct(obtainAmt, Integer.parseInt(previewPcl.getPointsType()),
                    previewPcl.getPresentsName(), goodsAmt,
                    DateUtil.longToStr(previewPcl.getStartTime(), TIME_PATTERN), expireTime, obtainLimit);
        }
        // Every callback below resolves this load toast with loadToastSuccess or loadToastFail.
        view.showLoadToast(context.getString(R.string.common_submitting));
        addSubscription(request
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        if (suc) {
                            view.loadToastSuccess();
                            // The result is set before the delayed finish, so the caller receives
                            // true when the screen closes.
                            interactionListener.setActivityResult(true);
                            interactionListener.delayFinishActivity(FINISH_DELAY_MILLIS);
                        } else {
                            view.loadToastFail();
                            view.showToast(context.getString(R.string.data_error_please_retry));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.loadToastFail();
                        view.showToast(e.getMessage());
                    }
                }));
    }

    public void handleBack() {
        // Back reports a negative result, so the caller can tell that nothing was submitted.
        interactionListener.setActivityResult(false);
        interactionListener.finishActivity();
    }
}
