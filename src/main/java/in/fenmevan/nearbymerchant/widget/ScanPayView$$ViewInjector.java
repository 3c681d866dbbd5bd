/*
 * Binds the scan-pay screen's child views to the target's fields and wires its three click
 * handlers. inject looks up each id under source and casts the view to the field's type. The
 * quoted text names the field or method, so a missing view or a wrong type produces a readable
 * error. reset only nulls the fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class ScanPayView$$ViewInjector<T extends ScanPayView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent, so each of these views must exist in the
        // inflated layout.
        target.tvNavigationTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_naviation_title, "field 'tvNavigationTitle'"), R.id.tv_naviation_title, "field 'tvNavigationTitle'");
        target.capturePreview = finder.castView((View) finder.findRequiredView(source, R.id.capture_preview, "field 'capturePreview'"), R.id.capture_preview, "field 'capturePreview'");
        target.captureScanLine = finder.castView((View) finder.findRequiredView(source, R.id.capture_scan_line, "field 'captureScanLine'"), R.id.capture_scan_line, "field 'captureScanLine'");
        target.tvAmt = finder.castView((View) finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'"), R.id.tv_amt, "field 'tvAmt'");
        target.captureCropView = finder.castView((View) finder.findRequiredView(source, R.id.capture_crop_view, "field 'captureCropView'"), R.id.capture_crop_view, "field 'captureCropView'");
        View view;
        // The flash button both fills a field and takes a click handler, so one lookup serves both
        // and the same view is reused.
        view = finder.findRequiredView(source, R.id.iv_open_flash, "field 'ivOpenFlash' and method 'onClickOpenFlash'");
        target.ivOpenFlash = finder.castView(view, R.id.iv_open_flash, "field 'ivOpenFlash'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a rapid
        // double tap toggles the flash only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOpenFlash();
            }
        });
        target.tvMoneySymbol = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'"), R.id.tv_money_symbol, "field 'tvMoneySymbol'");
        // The back and change-to-QR buttons get only listeners and no field, so reset has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.iv_navigation_header_left, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_scan_change_to_qrcode, "method 'onClickChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChange();
            }
        });
    }

    /**
     * Listeners stay attached to the views after reset; only the field references are dropped.
     */
    @Override
    public void reset(T target) {
        target.tvNavigationTitle = null;
        target.capturePreview = null;
        target.captureScanLine = null;
        target.tvAmt = null;
        target.captureCropView = null;
        target.ivOpenFlash = null;
        target.tvMoneySymbol = null;
    }
}
