/*
 * Binds the scan_surface view to QrcodeScanFragment's scanSurface after the base bindings, and
 * reset clears it again after the base reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class QrcodeScanFragment$$ViewInjector<T extends QrcodeScanFragment> extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        target.scanSurface = finder.castView((View) finder.findRequiredView(source, R.id.scan_surface, "field 'scanSurface'"), R.id.scan_surface, "field 'scanSurface'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.scanSurface = null;
    }
}
