/*
 * Binds the scan_surface view into the scan fragment's scanSurface field after the parent injector
 * has run, and reset nulls it again. A missing or wrongly typed view fails at inject time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberExchangeScanFragment$$ViewInjector<T extends MemberExchangeScanFragment> extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        target.scanSurface = finder.castView(finder.findRequiredView(source, R.id.scan_surface, "field 'scanSurface'"), R.id.scan_surface, "field 'scanSurface'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.scanSurface = null;
    }
}
