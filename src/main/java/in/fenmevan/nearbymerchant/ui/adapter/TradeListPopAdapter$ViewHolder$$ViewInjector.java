/*
 * Binds a TradeListPopAdapter row holder's title and logo fields to views in its row, and clears
 * them on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class TradeListPopAdapter$ViewHolder$$ViewInjector<T extends TradeListPopAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails, naming the field, if source lacks that id; castView then converts the
        // view to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    }

    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.ivLogo = null;
    }
}
