/*
 * Binds the password-change fragment's three password EditText fields and its two tap targets to
 * views in the inflated layout. inject runs the base binding first, then finds each view by id,
 * casts it into the target's field, and attaches click listeners that call clickOk or
 * clickForgetPassword. reset clears only the three fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ChangeAdministrationPasswordFragment$$ViewInjector<T extends ChangeAdministrationPasswordFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class bindings run first so the shared fields are already set before this screen's
        // own fields.
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws if the id is not in the layout, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.et_password_origin, "field 'etPasswordOrigin'");
        target.etPasswordOrigin = finder.castView(view, R.id.et_password_origin, "field 'etPasswordOrigin'");
        view = finder.findRequiredView(source, R.id.et_password_0, "field 'etPassword0'");
        target.etPassword0 = finder.castView(view, R.id.et_password_0, "field 'etPassword0'");
        view = finder.findRequiredView(source, R.id.et_password_1, "field 'etPassword1'");
        target.etPassword1 = finder.castView(view, R.id.et_password_1, "field 'etPassword1'");
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'clickOk'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap calls clickOk
        // once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.clickOk();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'clickForgetPassword'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.clickForgetPassword();
                    }
                });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Only fields are nulled; the click listeners stay on views that go away with the view
        // hierarchy.
        target.etPasswordOrigin = null;
        target.etPassword0 = null;
        target.etPassword1 = null;
    }
}
