/*
 * Binds the add-operator screen's views to AddOpFragment's fields and wires its save button, then
 * clears those fields again on reset. inject lets the parent injector bind its fields first. It
 * then looks each view up by id with findRequiredView, casts it to the field's type and stores it.
 * reset calls the parent and nulls each field that inject set. The quoted description strings name
 * the field or method and are the text used when a view is missing or has the wrong type.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class AddOpFragment$$ViewInjector<T extends AddOpFragment>
        extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the BaseFragment fields are set before this subclass's fields.
    super.inject(finder, target, source);

    // One local is reused for each lookup. findRequiredView throws rather than returning null when
    // source lacks the id, so no field here is ever left null after inject.
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_op_name, "field 'viewOpName'");
    target.viewOpName = finder.castView(view, R.id.view_op_name, "field 'viewOpName'");
    view = finder.findRequiredView(source, R.id.view_op_mobile, "field 'viewOpMobile'");
    target.viewOpMobile = finder.castView(view, R.id.view_op_mobile, "field 'viewOpMobile'");
    view = finder.findRequiredView(source, R.id.view_op_main_mobile, "field 'viewOpMainMobile'");
    target.viewOpMainMobile = finder.castView(view, R.id.view_op_main_mobile, "field 'viewOpMainMobile'");
    view = finder.findRequiredView(source, R.id.view_op_serial_num, "field 'viewOpSerialNum'");
    target.viewOpSerialNum = finder.castView(view, R.id.view_op_serial_num, "field 'viewOpSerialNum'");
    view = finder.findRequiredView(source, R.id.view_op_password, "field 'viewOpPassword'");
    target.viewOpPassword = finder.castView(view, R.id.view_op_password, "field 'viewOpPassword'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSaveBtn'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // Save clicks go through DebouncingOnClickListener, which ignores repeat clicks that arrive in
    // quick succession. A fast double tap therefore calls onClickSaveBtn once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickSaveBtn();
        }
      });
    // errorView is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.common_v_error, "field 'errorView'");
    target.errorView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    // These are the same eight fields set in inject. A binding added there needs its matching null
    // here.
    target.appBar = null;
    target.viewOpName = null;
    target.viewOpMobile = null;
    target.viewOpMainMobile = null;
    target.viewOpSerialNum = null;
    target.viewOpPassword = null;
    target.btnSave = null;
    target.errorView = null;
  }
}
