/*
 * Runs the Sunmi printer settings screen, which shows either a bound-printer panel with a push
 * on/off switch or a setting panel with a spinning icon while the presenter binds the printer id.
 * onViewCreated reads the stored printer plan: PLAN_AIO shows the bound panel, and anything else
 * shows the setting panel and asks the presenter to bind. The presenter answers through the
 * PrinterSunmiView callbacks to switch panels, start or stop the spinner, report a device-id error
 * or reveal the app bar's change-printer button. Every switch change updates the status label and
 * is forwarded to presenter.onPushCheckedChanged.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSunmiView;

public class PrinterSunmiFragment extends BaseFragment<PrinterAioSetPresenter> implements PrinterSunmiView {

    @InjectView(R.id.switch_printer_sunmi)
    Switch switchPrinterSunmi;
    @InjectView(R.id.tv_push_status)
    TextView tvPushStatus;
    @InjectView(R.id.ll_push_switch)
    LinearLayout llPushSwitch;
    @InjectView(R.id.tv_printer_name)
    TextView tvPrinterName;
    @InjectView(R.id.layout_bind_sunmi_view)
    LinearLayout layoutBindSunmiView;
    @InjectView(R.id.layout_sunmi_setting_view)
    LinearLayout layoutSunmiSettingView;

    @InjectView(R.id.common_v_error)
    LinearLayout commonVError;
    @InjectView(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * Created fresh on each onCreateView, with commit mode turned off.
     */
    private SpManager spManager;
    /**
     * Built once on the first showLoading and reused; it is cancelled in hideLoading and
     * onDestroyView.
     */
    private ObjectAnimator rotationAnimator;

    public static PrinterSunmiFragment createFragment() {
        return new PrinterSunmiFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        // All touches on the app bar go to the presenter, and returning true marks each touch that
        // reaches the bar's own listener as handled.
        appBar.setOnTouchListener((v, event) -> {
            presenter.clickAppBar(event);
            return true;
        });
        appBar.setShowRight(false);
        appBar.setTitle(R.string.printer_setting_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            getComponent(PrinterComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_printer_sunmi, container, false);
        // errorView is assigned before ButterKnife injection, so the inherited error handling can
        // reach the same view that is later bound as commonVError.
        this.errorView = view.findViewById(R.id.common_v_error);
        spManager = new SpManager(getActivity());
        spManager.setCommitMode(false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial state is set before the listener is attached, so restoring the stored value
        // does not notify the presenter a second time.
        switchPrinterSunmi.setChecked(SettingConfigUtils.isSunmiPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterSunmi.isChecked() ? R.string.push_open : R.string.push_close);
        switchPrinterSunmi.setOnCheckedChangeListener((switchView, isCheck) -> {
            tvPushStatus.setText(isCheck ? R.string.push_open : R.string.push_close);
            presenter.onPushCheckedChanged(isCheck);
        });

        // A stored plan of PLAN_AIO means a printer is already bound and no bind request is sent;
        // any other plan starts binding.
        boolean isBindFinished = SettingConfigUtils.getPrinterPlan(getContext()) == PrinterPlan.PLAN_AIO;
        if (isBindFinished) {
            showBindSuccessView();
        } else {
            layoutSunmiSettingView.setVisibility(View.VISIBLE);
            presenter.bindSunmiPrinterId();
        }
    }

    @OnClick(R.id.ll_push_switch)
    void clickPushSwitch() {
        // Toggling the switch fires its listener, which updates the label and informs the
        // presenter.
        switchPrinterSunmi.setChecked(!switchPrinterSunmi.isChecked());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animator repeats forever and targets ivSetting, so it is stopped before the views
        // are released.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        ButterKnife.reset(this);
    }

    @Override
    public void showBindSuccessView() {
        layoutSunmiSettingView.setVisibility(View.GONE);
        // Re-reads the stored push setting so the bound panel always opens with the saved state.
        switchPrinterSunmi.setChecked(SettingConfigUtils.isSunmiPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterSunmi.isChecked() ? R.string.push_open : R.string.push_close);
        // Called directly so the presenter receives the current state even when setChecked did not
        // change the switch.
        presenter.onPushCheckedChanged(switchPrinterSunmi.isChecked());
        layoutBindSunmiView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGetDeviceIdError() {
        showToast(getString(R.string.get_deviceid_error));
    }

    @Override
    public void showRightView() {
        // Opens the printer chooser and finishes this activity, so pressing back from the chooser
        // does not return here.
        appBar.setRightNavigation(R.drawable.ic_change_profile, v -> {
            Intent intent = PrinterChooseActivity.getCallingIntent(getActivity());
            startActivity(intent);
            getActivity().finish();
        });
        appBar.setShowRight(true);
    }

    @Override
    public void clickErrorView() {
        // Tapping the error view retries the printer-id bind.
        presenter.bindSunmiPrinterId();
    }

    @Override
    public void showLoading() {
        if (rotationAnimator == null) {
            // One turn from 0 to 360 degrees every 800 ms, restarted forever with a linear
            // interpolator, gives a constant spin with no pause between turns.
            rotationAnimator = ObjectAnimator.ofFloat(ivSetting, "rotation", 0f, 360f);
            rotationAnimator.setDuration(800);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotationAnimator.setInterpolator(new LinearInterpolator());
        }
        rotationAnimator.start();

        // While loading, the setting panel is shown and the bound panel is hidden; hideLoading
        // does the reverse.
        layoutSunmiSettingView.setVisibility(View.VISIBLE);
        layoutBindSunmiView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }

        layoutSunmiSettingView.setVisibility(View.GONE);
        layoutBindSunmiView.setVisibility(View.VISIBLE);
    }

}
