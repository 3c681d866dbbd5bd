/*
 * Binds the description editor and its word-count label to layout views; reset nulls both
 * references after the view is destroyed.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class DescriptionFragment$$ViewInjector<T extends DescriptionFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // A required lookup, so a layout without this id fails at bind time, naming the field.
        view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
        target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
        view = finder.findRequiredView(source, R.id.tv_words_num, "field 'tvWordsNum'");
        target.tvWordsNum = finder.castView(view, R.id.tv_words_num, "field 'tvWordsNum'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Nulling lets the delayed focus task in the fragment see that the view is gone.
        target.etDescription = null;
        target.tvWordsNum = null;
    }
}
