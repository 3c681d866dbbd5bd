/*
 * Binds the language-name text and check icon fields of the package's top-level ViewHolder to
 * views in its row, and nulls them on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class ViewHolder$$ViewInjector<T extends ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id fails with the quoted field name in the message; castView gives the view as
        // the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_language_name, "field 'tvLanguageName'");
        target.tvLanguageName = finder.castView(view, R.id.tv_language_name, "field 'tvLanguageName'");
        view = finder.findRequiredView(source, R.id.iv_language_check, "field 'ivLanguageCheck'");
        target.ivLanguageCheck = finder.castView(view, R.id.iv_language_check, "field 'ivLanguageCheck'");
    }

    @Override
    public void reset(T target) {
        target.tvLanguageName = null;
        target.ivLanguageCheck = null;
    }
}
