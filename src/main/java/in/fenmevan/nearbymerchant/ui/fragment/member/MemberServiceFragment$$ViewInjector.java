/*
 * Binds the llParent container of a MemberServiceFragment after the BaseFragment injector has
 * bound the inherited views, and clears it again in reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberServiceFragment$$ViewInjector<T extends MemberServiceFragment>
        extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails when the layout lacks this id, and castView fails when the view
        // is not a LinearLayout; the quoted text names the field in either error.
        view = finder.findRequiredView(source, R.id.memberservice_ll_parent, "field 'llParent'");
        target.llParent = (LinearLayout) finder.castView(view, R.id.memberservice_ll_parent, "field 'llParent'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.llParent = null;
    }
}
