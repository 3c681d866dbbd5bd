/*
 * Binds the operator detail screen's views to the fragment's fields and attaches the save button's
 * click handler, then clears those fields again on reset. inject first runs the BaseFragment
 * binder and then looks up each view in source by id. It casts the view to the field's declared
 * type and stores it on target. reset likewise calls the parent first and then nulls each field it
 * set. The description string passed with each lookup names the field or method, and the finder
 * uses it in the error it raises when a view is absent or of the wrong type.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpDetailFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws rather than returning null when the id is missing, so every field
    // assigned here is non-null once inject returns.
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, in.fenmevan.nearbymerchant.R.id.appbar, "field 'appBar'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_op_name, "field 'viewOpName'");
    target.viewOpName = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_op_name, "field 'viewOpName'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_op_mobile, "field 'viewOpMobile'");
    target.viewOpMobile = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_op_mobile, "field 'viewOpMobile'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_op_main_mobile, "field 'viewOpMainMobile'");
    target.viewOpMainMobile = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_op_main_mobile, "field 'viewOpMainMobile'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_op_serial_num, "field 'viewOpSerialNum'");
    target.viewOpSerialNum = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_op_serial_num, "field 'viewOpSerialNum'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_op_password, "field 'viewOpPassword'");
    target.viewOpPassword = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_op_password, "field 'viewOpPassword'");
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.view_op_status, "field 'viewOpStatus'");
    target.viewOpStatus = finder.castView(view, in.fenmevan.nearbymerchant.R.id.view_op_status, "field 'viewOpStatus'");
    // This description names both the field and the click method because this one view is stored
    // on target and also given a listener.
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.btn_save, "field 'btnSave' and method 'onClickSaveBtn'");
    target.btnSave = finder.castView(view, in.fenmevan.nearbymerchant.R.id.btn_save, "field 'btnSave'");
    // A debouncing listener ignores further clicks until the current one has been dispatched, so a
    // quick double tap reaches onClickSaveBtn once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSaveBtn();
        }
      });
    // The refund switch is bound last and has no listener here; the fragment sets its change
    // listener itself.
    view = finder.findRequiredView(source, in.fenmevan.nearbymerchant.R.id.rb_permission_refund, "field 'switchPermissionRefund'");
    target.switchPermissionRefund = finder.castView(view, in.fenmevan.nearbymerchant.R.id.rb_permission_refund, "field 'switchPermissionRefund'");
  }

  /**
   * Nulling the fields drops the fragment's references to the destroyed view tree; the save
   * button's listener stays on the view, not on a field.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.appBar = null;
    target.viewOpName = null;
    target.viewOpMobile = null;
    target.viewOpMainMobile = null;
    target.viewOpSerialNum = null;
    target.viewOpPassword = null;
    target.viewOpStatus = null;
    target.btnSave = null;
    target.switchPermissionRefund = null;
  }
}
