/*
 * Binds the home header's pull-down refresh view, scrolling notice text, notice row and button row
 * to HomeAdapter.HeaderViewHolder. It also makes the notice row call onClickNotify through a
 * debouncing listener. inject has to finish before the holder's constructor goes on, since the
 * very next steps there use pullDownRefresh. reset nulls the four fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.PullDownRefreshView;

public class HomeAdapter$HeaderViewHolder$$ViewInjector<T extends HomeAdapter.HeaderViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.pullDownRefresh = (PullDownRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.pull_down_refresh, "field 'pullDownRefresh'"), R.id.pull_down_refresh, "field 'pullDownRefresh'");
        target.homeTvNotify = (MarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.home_tv_notify, "field 'homeTvNotify'"), R.id.home_tv_notify, "field 'homeTvNotify'");
        // The notice row is looked up once, so the same view fills homeLlNotify and receives the
        // click listener.
        View notifyView = (View) finder.findRequiredView(source, R.id.home_ll_notify, "field 'homeLlNotify' and method 'onClickNotify'");
        target.homeLlNotify = (RelativeLayout) finder.castView(notifyView, R.id.home_ll_notify, "field 'homeLlNotify'");
        notifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickNotify();
            }
        });
        target.llHeadBtns = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_home_header_btns, "field 'llHeadBtns'"), R.id.ll_home_header_btns, "field 'llHeadBtns'");
    }

    /**
     * Nulls the fields only. The listener stays on the notice row and still calls into target.
     */
    @Override
    public void reset(T target) {
        target.pullDownRefresh = null;
        target.homeTvNotify = null;
        target.homeLlNotify = null;
        target.llHeadBtns = null;
    }
}
