/*
 * Binds ServiceExpireTipView's two text views by id and sends taps on the buy-now view to the
 * target's clickButNowBtn. reset clears both fields.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class ServiceExpireTipView$$ViewInjector<T extends ServiceExpireTipView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        target.tvBuyTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_tip, "field 'tvBuyTip'"), R.id.tv_buy_tip, "field 'tvBuyTip'");
        View view;
        // The same view is stored in a field and given the click handler, so this id must resolve
        // to a TextView.
        view = (View) finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'clickButNowBtn'");
        target.tvBuyNow = (TextView) finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
        // The debouncing listener merges rapid repeated taps into one call of clickButNowBtn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButNowBtn();
            }
        });

    }

    @Override
    public void reset(T target) {
        target.tvBuyTip = null;
        target.tvBuyNow = null;
    }
}
