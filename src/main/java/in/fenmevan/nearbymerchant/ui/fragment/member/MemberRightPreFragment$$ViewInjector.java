/*
 * Attaches a debounced click listener to the preview screen's create button that calls clickCreate
 * on the fragment. There are no bound fields, so reset only runs the base reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberRightPreFragment$$ViewInjector<T extends MemberRightPreFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The button must exist in the layout. Only a listener is set on it, and no field is
        // stored.
        view = finder.findRequiredView(source, R.id.pre_btn_create, "method 'clickCreate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCreate();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

    }
}
