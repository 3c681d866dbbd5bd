/*
 * Drives the screen that stops a member card: init reads the member id, server time and expiry
 * time from the launch bundle and closes the screen if any is missing. The date picker is bounded
 * between the start of the server day and the end of a day derived from the expiry, and the chosen
 * day is kept in stopTime. checkConfirmEnable gates the confirm button and stores the first
 * failing rule in errorMessage, which clickConfirm later shows. Confirming the dialog built in
 * showConfirmAlert calls stopMemberCard, which sends the stop date and notice and then closes the
 * screen with an OK result on success.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class MemberCardStopPresenter extends BasePresenter {

    private MemberCardStopView view;
    private MemberCardStopView.InteractionListener interactionListener;

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;
    private MemberCardStopModelMapper modelMapper;

    /**
     * serverTime and expireTime come from the bundle in epoch milliseconds, and init treats 0 as
     * missing. stopTime holds the currently chosen stop day and is what stopMemberCard sends.
     */
    private long serverTime;
    private long expireTime;
    private String memberId;
    private long stopTime;

    /**
     * Written by checkConfirmEnable and read by clickConfirm, so it holds the message of the most
     * recent failed check.
     */
    private String errorMessage;

    @Inject
    MemberCardStopPresenter(Context context,
                            MemberManagerDataRepo dataRepo,
                            ExecutorTransformer transformer,
                            MemberCardStopModelMapper modelMapper) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
        this.modelMapper = modelMapper;
    }

    public void setView(MemberCardStopView viewLogicView) {
        view = viewLogicView;
    }

    public void setInteractionListener(MemberCardStopView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Each exit path shows a toast and finishes the activity, then returns at once so that nothing
     * below runs on bad input. A bundle lacking "id" or carrying 0 for either time is handled the
     * same way as a null bundle.
     */
    public void init(Bundle args) {
        if (args == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
            return;
        }

        serverTime = args.getLong("server_time", 0);
        expireTime = args.getLong("expire_time", 0);
        memberId = args.getString("id");

        if (TextUtils.isEmpty(memberId) || expireTime == 0 || serverTime == 0) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
            return;
        }

        // Starts the character counter at zero, matching what setEditWordsNum shows for empty
        // text.
        view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, "0"));

    }

    /**
     * Sets up the picker range. Example: when the value getNextDayLong derives from expireTime
     * with -1 is earlier than serverTime, maxStep is raised to serverTime. Both ends then fall on
     * the same day, so the range is never inverted.
     */
    public void clickStopTime() {
        long initStep = serverTime;
        long maxStep = DateUtil.getNextDayLong(expireTime, -1L);
        if (maxStep < initStep) {
            maxStep = initStep;
        }

        initStep = DateUtil.longToDayMinLong(initStep);
        maxStep = DateUtil.longToDayMaxLong(maxStep);

        // Defaults stopTime to the first pickable day, so a stop date exists even if the user
        // closes the picker without choosing one.
        stopTime = initStep;
        Date date = DateUtil.longToDate(initStep);

        view.showDatePicker(initStep, maxStep, date);
    }

    /**
     * Replaces stopTime with the picked day and shows that date to the user with the display
     * pattern, so the label and the value sent to the server stay in step.
     */
    public void chooseStopTime(int year, int month, int day) {
        Calendar calendar = DateUtil.getCalendar(year, month, day);
        stopTime = calendar.getTimeInMillis();
        String renderTime = DateUtil.dateToStr(
                calendar.getTime(),
                "y\u5e74M\u6708d\u65e5"
        );
        view.renderEndTimeText(renderTime);
    }

    /**
     * The end time is checked before the notice, so when both are empty errorMessage holds the
     * end-time message. The check uses the view's strings, not stopTime, and it also toggles the
     * button state as a side effect.
     */
    public boolean checkConfirmEnable(String notifyMsg, String stopTimeStr) {

        if (!isEndTimeValid(stopTimeStr)) {
            errorMessage = context.getString(R.string.member_card_stop_input_end_time_msg);
            view.renderUnableConfirm();
            return false;
        }

        if (!isNotifyValid(notifyMsg)) {
            errorMessage = context.getString(R.string.member_card_stop_notify_msg_not_empty);
            view.renderUnableConfirm();
            return false;
        }

        view.renderEnableConfirm();
        return true;

    }

    private boolean isNotifyValid(String notifyMsg) {
        return !TextUtils.isEmpty(notifyMsg);
    }

    private boolean isEndTimeValid(String endTime) {
        return !TextUtils.isEmpty(endTime);
    }

    public void clickConfirm(String notifyMsg, String stopTime) {
        if (checkConfirmEnable(notifyMsg, stopTime)) {
            view.showConfirmAlert();
        } else {
            view.showToast(errorMessage);
        }
    }

    /**
     * Formats stopTime as yyyy-MM-dd. The result is mapped by modelMapper to a Boolean and handled
     * by ActivityStopSubscriber on the transformer's threads.
     */
    void stopMemberCard(String notifyMsg) {

        view.showLoadToast(context.getString(R.string.member_card_stoping));

        long time = stopTime;
        String stopDate = DateUtil.longToStr(time, "yyyy-MM-dd");

        addSubscription(dataRepo.activityStop(memberId, stopDate, notifyMsg)
                .map(entity -> modelMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new ActivityStopSubscriber(context)));
    }

    /**
     * Inner class, so it reaches the presenter's view and interactionListener directly.
     */
    class ActivityStopSubscriber extends DefaultSubscriber {

        ActivityStopSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            handleStopResult((Boolean) obj);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        /**
         * Runs the base onNext first. On true it sets the OK result before finishing so the caller
         * receives it. On false the screen stays open with a generic error.
         */
        public void handleStopResult(Boolean o) {
            super.onNext(o);

            boolean res = o;

            if (res) {
                view.loadToastSuccess();
                interactionListener.setResultOk();
                interactionListener.finishActivity();
            } else {
                view.loadToastFail();
                view.showError(
                        MemberCardStopPresenter.this.context.getString(R.string.data_error_please_retry)
                );
            }

        }
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    /**
     * Counts characters with String.length(). For example "abc" renders the hint with "3", while
     * null or empty renders "0".
     */
    public void setEditWordsNum(String wordsNum) {
        if (!TextUtils.isEmpty(wordsNum)) {
            int num = wordsNum.length();
            view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, String.valueOf(num)));
        } else {
            view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, "0"));
        }

    }

    /**
     * The negative button text is empty and onCancel does nothing, so cancelling only closes the
     * dialog. The stop request is sent only from onConfirm.
     */
    public void showConfirmAlert(final String notifyMsg) {
        interaction.showNormalDialog(context.getString(R.string.member_card_stop_confirm_alert_title),
                context.getString(R.string.member_card_stop_confirm_alert_msg),
                "",
                context.getString(R.string.common_think_agin),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        stopMemberCard(notifyMsg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
