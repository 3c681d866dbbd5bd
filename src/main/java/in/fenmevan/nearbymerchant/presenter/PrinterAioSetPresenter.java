/*
 * Binds a printer, identified by the device serial number, to the shop's account and switches
 * order pushes on or off for it. bindSunmiPrinterId reads the serial into the deviceId field and
 * sends it with the shop name to the repository. When the response arrives, the
 * BindPrinterSubscriber inner class reads that same field, saves it under a per-user key, sets the
 * PLAN_AIO print plan and restarts the push service with a printer-changed command. setView must
 * be called before any other method, since every path reports back through the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSunmiView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class PrinterAioSetPresenter extends BasePresenter {
    private PrinterSunmiView sunmiView;
    private Context context;
    private PrinterDataRepository printerRepository;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    /**
     * Shared between the bind request and its response handler; it holds the serial from the most
     * recent bindSunmiPrinterId call.
     */
    private String deviceId;
    /**
     * Counts ACTION_DOWN events on the app bar; it goes back to 0 once it has reached 6 and the
     * right view is shown.
     */
    private int clickCount = 0;

    /**
     * Creates its own SpManager over the given context; handleBindResponse uses it to save the
     * bound device id.
     */
    @Inject
    public PrinterAioSetPresenter(PrinterDataRepository printerRepository, Context context,
                                  ExecutorTransformer executorTransformer, PrinterIdModelMapper printerIdMapper) {
        this.printerRepository = printerRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;
        spManager = new SpManager(this.context);
        spManager.setCommitMode(false);
    }

    public void setView(PrinterSunmiView view) {
        this.sunmiView = view;
    }

    public void handleBack() {

    }

    /**
     * Tracks the attempt and shows loading before subscribing; the subscription is handed to
     * addSubscription in the base presenter.
     */
    public void bindSunmiPrinterId() {
        trackEvent("config_sm_printer_bind");
        sunmiView.showLoading();
        deviceId = DeviceUtil.getSNNum();
        String printerName = UserCache.getInstance(context).getShopName();
        if (TextUtils.isEmpty(deviceId)) {
            sunmiView.showGetDeviceIdError();
        }
        Subscription subscription = printerRepository.bindSunmiAndBtPrinter(deviceId, printerName, "")
                .compose(executorTransformer.<BindPrinterResponse>transformer())
                .subscribe(new BindPrinterSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * Saves the switch first, then starts or stops the push service to match it.
     */
    public void onPushCheckedChanged(boolean isChecked) {
        SettingConfigUtils.setSunmiPrinterPushOpen(context, isChecked);
        if (isChecked) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }
    }

    /**
     * Example: six presses raise the count from 0 to 6 on their ACTION_DOWN events, so the very
     * next event, such as the ACTION_UP of the sixth press, shows the right view and resets the
     * count.
     */
    public void clickAppBar(MotionEvent event) {
        //点击app bar 6次显示右边按钮
        if (clickCount == 6) {
            clickCount = 0;
            sunmiView.showRightView();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
        }
    }

    /**
     * Attaches print_plan set to PLAN_AIO to every event this presenter sends.
     */
    private void trackEvent(String event) {
        Map<String, String> values = new HashMap<>();
        values.put("print_plan", String.valueOf(PrinterPlan.PLAN_AIO));
        NearStatistic.onSdkEvent(context, event, values);
    }

    /**
     * onNext hands the response to handleBindResponse, onCompleted unsubscribes and hides loading,
     * and onError shows the message and the error page.
     */
    class BindPrinterSubscriber extends DefaultSubscriber<BindPrinterResponse> {

        public BindPrinterSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(BindPrinterResponse bindPrinterResponse) {
            handleBindResponse(bindPrinterResponse);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            unsubscribe();
            sunmiView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            sunmiView.showError(e.getMessage());
            sunmiView.setErrorPageVisible(true);
        }

        /**
         * super.onNext runs first so the base subscriber's handling happens before the local
         * steps. The device id key ends with the user id, so each account keeps its own bound
         * printer. The plan is saved before the push service is told the printer changed, so the
         * new plan is already stored when that command is sent.
         */
        public void handleBindResponse(BindPrinterResponse response) {
            super.onNext(response);

            trackEvent("config_sm_printer_bind_suc");

            sunmiView.setErrorPageVisible(false);
            sunmiView.showToast(PrinterAioSetPresenter.this.context.getString(R.string.bind_printer_success));

            String uid = UserCache.getInstance(PrinterAioSetPresenter.this.context).getUserId();
            spManager.save("sunmi_printer_device_id" + uid, deviceId);
            SettingConfigUtils.setSunmiPrinterPushOpen(PrinterAioSetPresenter.this.context, true);
            SettingConfigUtils.savePrinterPlan(PrinterAioSetPresenter.this.context, PrinterPlan.PLAN_AIO);
            CommonUtils.startPushService(PrinterAioSetPresenter.this.context, Command.COMMAND_PRINTER_CHANGED);
            AppManager.getAppManager().finishActivity(PrinterChooseActivity.class);
            sunmiView.showBindSuccessView();
            sunmiView.hideLoading();
        }
    }
}
