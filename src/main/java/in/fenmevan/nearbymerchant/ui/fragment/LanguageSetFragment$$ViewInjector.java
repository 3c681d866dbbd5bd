/*
 * Looks up the language list RecyclerView by id and stores it in LanguageSetFragment, after the
 * base fragment's bindings. reset clears that field again.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class LanguageSetFragment$$ViewInjector<T extends LanguageSetFragment>
        extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails when the id is missing from the inflated layout, and the quoted
        // text names the field in that failure.
        view = finder.findRequiredView(source, R.id.rv_language_set, "field 'rvLanguageSet'");
        target.rvLanguageSet = finder.castView(view, R.id.rv_language_set, "field 'rvLanguageSet'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.rvLanguageSet = null;
    }
}
