/*
 * Binds the views of the rejected-name screen into its fragment's fields and wires the resubmit
 * button, then clears those fields again on reset. Each lookup is required, so a layout lacking
 * any of these ids fails at inject time with an error naming the field.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ShopNameChangeApplyErrorFragment$$ViewInjector<T extends ShopNameChangeApplyErrorFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_origin_name, "field 'tvOriginName'");
    target.tvOriginName = finder.castView(view, R.id.tv_origin_name, "field 'tvOriginName'");
    view = finder.findRequiredView(source, R.id.tv_apply_name, "field 'tvChangeName'");
    target.tvChangeName = finder.castView(view, R.id.tv_apply_name, "field 'tvChangeName'");
    view = finder.findRequiredView(source, R.id.tv_audit_time, "field 'tvAuditTime'");
    target.tvAuditTime = finder.castView(view, R.id.tv_audit_time, "field 'tvAuditTime'");
    view = finder.findRequiredView(source, R.id.tv_error_reason, "field 'tvAuditError'");
    target.tvAuditError = finder.castView(view, R.id.tv_error_reason, "field 'tvAuditError'");
    // The error-reason container is kept as a plain View, so no cast step is needed.
    target.layoutErrorReason = finder.findRequiredView(source, R.id.layout_error_reason, "field 'layoutErrorReason'");
    // The commit button gets no field, only a debounced click handler that calls the fragment's
    // commit method.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commit();
        }
      });
  }

  @Override public void reset(T target) {
    // Only the five field references are cleared; the click listener stays on the button and goes
    // away with the view.
    super.reset(target);
    target.tvOriginName = null;
    target.tvChangeName = null;
    target.tvAuditTime = null;
    target.tvAuditError = null;
    target.layoutErrorReason = null;
  }
}
