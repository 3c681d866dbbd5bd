/*
 * Binds InitAdministrationPasswordFragment's two password fields and sends btn_ok clicks to its
 * okClick, after the base bindings are made; reset clears the two fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class InitAdministrationPasswordFragment$$ViewInjector<T extends InitAdministrationPasswordFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        target.etPassword0 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password_0, "field \'etPassword0\'"), R.id.et_password_0, "field \'etPassword0\'");
        target.etPassword1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password_1, "field \'etPassword1\'"), R.id.et_password_1, "field \'etPassword1\'");
        View view;
        // The button is looked up under the label "method 'okClick'", so a missing btn_ok is
        // reported against that method.
        view = (View) finder.findRequiredView(source, R.id.btn_ok, "method \'okClick\'");
        // The debouncing listener ignores repeated clicks in quick succession, so one tap runs
        // okClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.etPassword0 = null;
        // The button is not stored in a field, so only the two EditTexts are cleared.
        target.etPassword1 = null;
    }
}
