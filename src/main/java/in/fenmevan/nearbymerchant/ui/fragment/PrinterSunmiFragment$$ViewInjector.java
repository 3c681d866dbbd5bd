/*
 * Binds the views of PrinterSunmiFragment's layout to its fields after the base injector has bound
 * its own views. Only the push-switch row gets a click listener, which toggles the switch through
 * clickPushSwitch. reset undoes every field binding, so it must name the same eight fields that
 * inject sets.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class PrinterSunmiFragment$$ViewInjector<T extends PrinterSunmiFragment> extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // These views are only looked up and cast; the injector attaches no listener to them.
        target.switchPrinterSunmi = finder.castView((View) finder.findRequiredView(source, R.id.switch_printer_sunmi, "field 'switchPrinterSunmi'"), R.id.switch_printer_sunmi, "field 'switchPrinterSunmi'");
        target.tvPushStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_push_status, "field 'tvPushStatus'"), R.id.tv_push_status, "field 'tvPushStatus'");
        // The whole push row is clickable, not just the switch, so tapping the label also toggles
        // push.
        view = finder.findRequiredView(source, R.id.ll_push_switch, "field 'llPushSwitch' and method 'clickPushSwitch'");
        target.llPushSwitch = finder.castView(view, R.id.ll_push_switch, "field 'llPushSwitch'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.clickPushSwitch();
                    }
                });
        target.tvPrinterName = finder.castView((View) finder.findRequiredView(source, R.id.tv_printer_name, "field 'tvPrinterName'"), R.id.tv_printer_name, "field 'tvPrinterName'");
        target.layoutBindSunmiView = finder.castView((View) finder.findRequiredView(source, R.id.layout_bind_sunmi_view, "field 'layoutBindSunmiView'"), R.id.layout_bind_sunmi_view, "field 'layoutBindSunmiView'");
        target.layoutSunmiSettingView = finder.castView((View) finder.findRequiredView(source, R.id.layout_sunmi_setting_view, "field 'layoutSunmiSettingView'"), R.id.layout_sunmi_setting_view, "field 'layoutSunmiSettingView'");
        // The fragment also points its inherited errorView at this same view id before injection
        // runs.
        target.commonVError = finder.castView((View) finder.findRequiredView(source, R.id.common_v_error, "field 'commonVError'"), R.id.common_v_error, "field 'commonVError'");
        target.ivSetting = finder.castView((View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'"), R.id.iv_setting, "field 'ivSetting'");
    }

    /**
     * Leaves every bound field null after the view is gone; the fragment checks the animator, not
     * these fields, in onDestroyView.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.switchPrinterSunmi = null;
        target.tvPushStatus = null;
        target.llPushSwitch = null;
        target.tvPrinterName = null;
        target.layoutBindSunmiView = null;
        target.layoutSunmiSettingView = null;
        target.commonVError = null;
        target.ivSetting = null;
    }
}
