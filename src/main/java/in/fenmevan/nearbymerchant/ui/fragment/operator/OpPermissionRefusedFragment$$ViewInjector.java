/*
 * Binds the four views of the operator refund-permission screen to OpPermissionRefusedFragment's
 * fields by resource id, and clears them again on reset. Each lookup fails with the quoted field
 * name in its message if the inflated layout lacks that id.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class OpPermissionRefusedFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T>      {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first, so fields declared by BaseFragment are bound before these
        // four.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tl_permission_refused, "field 'tlPermissionRefused'");
        target.tlPermissionRefused = finder.castView(view, R.id.tl_permission_refused, "field 'tlPermissionRefused'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.vp_permission_refused, "field 'vpPermissionRefused'");
        target.vpPermissionRefused = finder.castView(view, R.id.vp_permission_refused, "field 'vpPermissionRefused'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.ll_content, "field 'layoutContent'");
    }

    @Override
    public void reset(T target) {
        // These fields are nulled after the base reset, so once ButterKnife.reset(this) returns
        // the fragment holds no references to these views.
        super.reset(target);

        target.tlPermissionRefused = null;
        target.appBar = null;
        target.vpPermissionRefused = null;
        target.layoutContent = null;
    }
}
