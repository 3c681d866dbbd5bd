/*
 * Binds RegisterResultFragment's two description texts and phone text by id after the base
 * bindings, and attaches a debounced click on the confirm button that calls onClickConfirm. reset
 * clears the three fields and leaves the listener in place.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class RegisterResultFragment$$ViewInjector<T extends RegisterResultFragment> extends BaseFragment$$ViewInjector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.register_tv_des1, "field 'tvDes1'");
        target.tvDes1 = finder.castView(view, R.id.register_tv_des1, "field 'tvDes1'");
        view = finder.findRequiredView(source, R.id.register_tv_des2, "field 'tvDes2'");
        target.tvDes2 = finder.castView(view, R.id.register_tv_des2, "field 'tvDes2'");
        view = finder.findRequiredView(source, R.id.register_tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.register_tv_phone, "field 'tvPhone'");
        // The confirm button is not stored; only its click is bound, and rapid repeat taps are
        // dropped by the debouncing listener.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClickConfirm();
            }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Nulled after the base reset so the fragment no longer holds destroyed views.
        target.tvDes1 = null;
        target.tvDes2 = null;
        target.tvPhone = null;
    }
}
