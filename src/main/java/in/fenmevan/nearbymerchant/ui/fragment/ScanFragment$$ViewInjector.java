/*
 * Binds the scan surface view into a ScanFragment after the base class binds its own views, and
 * clears that reference on reset. findRequiredView fails when the source has no view with that id,
 * and castView checks that the view is a ScanSurfaceView.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class ScanFragment$$ViewInjector<T extends ScanFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.scan_surface, "field 'scanSurface'");
    target.scanSurface = (ScanSurfaceView) finder.castView(view, R.id.scan_surface, "field 'scanSurface'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.scanSurface = null;
  }
}
