/*
 * Binds the indicator's label, arrow and root container by id and routes clicks on the root to
 * onClickIndicator; reset clears all three fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class ExpandAndFoldIndicationView$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvSortIndicator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_indicator, "field 'tvSortIndicator'"), R.id.tv_sort_indicator, "field 'tvSortIndicator'");
        target.ivArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");

        View view;

        // View Id: ll_root is clickable, register a listener.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'root' and method 'onClickIndicator'");
        // The root is both stored on the target and given the click listener, because the target
        // later changes its clickability and background.
        target.root = view;
        // The debouncing listener drops a second click that arrives right after the first, so a
        // double tap toggles the arrow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickIndicator();
            }
        });

    }

    @Override
    public void reset(T target) {
        target.tvSortIndicator = null;
        target.ivArrow = null;
        target.root = null;
    }

}
