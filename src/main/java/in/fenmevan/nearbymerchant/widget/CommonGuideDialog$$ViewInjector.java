package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class CommonGuideDialog$$ViewInjector<T extends CommonGuideDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tv_i_known, "field 'tvIKnown' and method 'clickIKnown'");
        target.tvIKnown = finder.castView(view, R.id.tv_i_known, "field 'tvIKnown'");
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // handled, so clickIKnown is not run twice by a quick double tap.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.clickIKnown();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_indicator_container, "field 'llIndicatorContainer'");
        target.llIndicatorContainer = finder.castView(view, R.id.ll_indicator_container, "field 'llIndicatorContainer'");
    }

    @Override
    public void reset(T target) {
        // The click listener set in inject stays on the view; only the field references are
        // cleared.
        target.tvTitle = null;
        target.viewPager = null;
        target.tvIKnown = null;
        target.llIndicatorContainer = null;
    }
}
