/*
 * Binds the four current-account header views of ChangeAccountFragment by id after the
 * list-fragment parent has bound its own fields, and nulls them again on reset. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time rather than leaving a
 * null field. No click listeners are wired here.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;

public class ChangeAccountFragment$$ViewInjector<T extends ChangeAccountFragment>
        extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run before this subclass's lookups.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.ltv_account_type, "field 'ltvAccountType'");
    target.ltvAccountType = finder.castView(view, R.id.ltv_account_type, "field 'ltvAccountType'");
    view = finder.findRequiredView(source, R.id.ltv_login_account, "field 'ltvLoginAccount'");
    target.ltvLoginAccount = finder.castView(view, R.id.ltv_login_account, "field 'ltvLoginAccount'");
    view = finder.findRequiredView(source, R.id.ltv_op_id, "field 'ltvOpId'");
    target.ltvOpId = finder.castView(view, R.id.ltv_op_id, "field 'ltvOpId'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Mirrors inject by clearing each of the four fields set above.
    target.tvAccountName = null;
    target.ltvAccountType = null;
    target.ltvLoginAccount = null;
    target.ltvOpId = null;
  }
}
