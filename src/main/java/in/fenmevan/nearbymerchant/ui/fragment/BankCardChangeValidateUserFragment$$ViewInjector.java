/*
 * Binds the four views of BankCardChangeValidateUserFragment and routes taps on btn_next through a
 * debouncing listener to next(), after the base injector runs. Each lookup throws if the id is
 * missing from the layout, and castView throws if the view is not the field's type. reset clears
 * the same four fields after the base reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class BankCardChangeValidateUserFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment>
        extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
        target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        // The same view becomes the btnNext field and the trigger for next(), so the listener is
        // attached right after the cast.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.next();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_password_title, "field 'tvPasswordTitle'");
        target.tvPasswordTitle = finder.castView(view, R.id.tv_password_title, "field 'tvPasswordTitle'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Clearing these lets the destroyed view hierarchy be released; afterwards the fragment
        // must not touch them.
        target.tvAccount = null;
        target.etPassword = null;
        target.btnNext = null;
        target.tvPasswordTitle = null;
    }
}
