/*
 * Binds the exchange screen's views and click handlers onto a MemberExchangeFragment once its
 * layout is inflated, and clears those bindings when the view is torn down. inject first lets the
 * parent injector bind the shared list views. It then looks up each id, stores the views in the
 * fragment's fields and routes clicks to the fragment's handler methods. reset reverses only the
 * field assignments.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;

public class MemberExchangeFragment$$ViewInjector<T extends MemberExchangeFragment> extends BaseListFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws an exception quoting this description if the layout has no
        // tv_exchange view, so a renamed id shows up at inject time rather than as a null field
        // later.
        view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onExchangeClick'");
        target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
        // the handler twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onExchangeClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.et_exchange, "field 'etExchange' and method 'onExchangeInputClick'");
        target.etExchange = finder.castView(view, R.id.et_exchange, "field 'etExchange'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onExchangeInputClick();
                    }
                });
        // ll_exchange only needs a click handler, so no field is assigned and reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_exchange, "method 'onScanExchangeClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onScanExchangeClick();
                    }
                });
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.tvExchange = null;
        target.etExchange = null;
    }
}
