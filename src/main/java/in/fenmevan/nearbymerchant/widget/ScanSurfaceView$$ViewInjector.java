/*
 * Binds the four child views of a ScanSurfaceView from the inflated layout into its
 * package-private fields, and clears them again. inject looks up each id, fails with the quoted
 * field name if the view is absent, and casts the view to the field's type. reset sets the same
 * fields to null, so the view's setters would throw after it runs.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class ScanSurfaceView$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.ScanSurfaceView>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.capture_preview, "field 'scanPreview'");
		target.scanPreview = (SurfaceView) finder.castView(view, R.id.capture_preview, "field 'scanPreview'");
		view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine'");
		target.scanLine = (ImageView) finder.castView(view, R.id.capture_scan_line, "field 'scanLine'");
		view = finder.findRequiredView(source, R.id.capture_crop_view, "field 'captureCropView'");
		// captureCropView is declared as a plain View, so it is stored without a cast.
		target.captureCropView = view;
		view = finder.findRequiredView(source, R.id.tv_scan_hint, "field 'tvScanHint'");
		target.tvScanHint = (TextView) finder.castView(view, R.id.tv_scan_hint, "field 'tvScanHint'");
	}

	@Override public void reset(T target) {
		target.scanPreview = null;
		target.scanLine = null;
		target.captureCropView = null;
		target.tvScanHint = null;
	}
}
