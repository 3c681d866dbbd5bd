/*
 * Binds the member search input into a MemberSearchFragment, and sends taps on the cancel and
 * clear views to onClickCancel and onClickClear. The list-base injector runs first so the
 * inherited list views are bound as well, and reset here clears only the search field, leaving the
 * rest to the base.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;

public class MemberSearchFragment$$ViewInjector<T extends MemberSearchFragment> extends BaseListFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_member_search, "field 'etMemberSearch'");
        target.etMemberSearch = finder.castView(view, R.id.et_member_search, "field 'etMemberSearch'");
        // Cancel and clear have no fields. They are looked up only to attach listeners.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClickClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClear();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.etMemberSearch = null;
    }
}
