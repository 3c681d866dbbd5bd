/*
 * Binds HomeFragment's list, progress view and beer image from the inflated layout after the base
 * fragment's own bindings are made, and clears the same three fields again on reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;

public class HomeFragment$$ViewInjector<T extends HomeFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        // A missing home_recycle_view id or a widget of another type makes injection fail with a
        // message naming 'recycleView', so layout mistakes surface here.
        target.recycleView = (HomePDRRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.home_recycle_view, "field \'recycleView\'"), R.id.home_recycle_view, "field \'recycleView\'");
        target.vProgress = (View) finder.findRequiredView(source, R.id.home_v_progress, "field \'vProgress\'");
        target.ivBeer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_beer, "field \'ivBeer\'"), R.id.iv_beer, "field \'ivBeer\'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        // Nulling after the base reset drops the fragment's references to views that are being
        // destroyed.
        target.recycleView = null;
        target.vProgress = null;
        target.ivBeer = null;
    }
}
