/*
 * Binds a KeyboardView's keys and container to their views. inject fills 13 fields: ten digit
 * keys, the point key, the delete key and the keypad layout. reset sets the same 13 fields back to
 * null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class KeyboardView$$ViewInjector<T extends KeyboardView> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first finds the view for an id under source, then casts it into the field
   * of the same name. The order of the pairs has no effect on the result.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: if btn1 is absent from the inflated layout, injection fails here instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    // castView converts to the field's declared type: TextView for the digit and point keys,
    // ImageButton for delete, LinearLayout for the container. A view of another type fails at this
    // step.
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
    view = finder.findRequiredView(source, R.id.btn7, "field 'btn7'");
    target.btn7 = finder.castView(view, R.id.btn7, "field 'btn7'");
    view = finder.findRequiredView(source, R.id.btnPoint, "field 'btnPoint'");
    target.btnPoint = finder.castView(view, R.id.btnPoint, "field 'btnPoint'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.btn5, "field 'btn5'");
    target.btn5 = finder.castView(view, R.id.btn5, "field 'btn5'");
    view = finder.findRequiredView(source, R.id.btn8, "field 'btn8'");
    target.btn8 = finder.castView(view, R.id.btn8, "field 'btn8'");
    view = finder.findRequiredView(source, R.id.btn0, "field 'btn0'");
    target.btn0 = finder.castView(view, R.id.btn0, "field 'btn0'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view = finder.findRequiredView(source, R.id.btn6, "field 'btn6'");
    target.btn6 = finder.castView(view, R.id.btn6, "field 'btn6'");
    view = finder.findRequiredView(source, R.id.btn9, "field 'btn9'");
    target.btn9 = finder.castView(view, R.id.btn9, "field 'btn9'");
    // btnDel is the only ImageButton, matching the touch-based handling the keyboard gives the
    // delete key.
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel'");
    target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view = finder.findRequiredView(source, R.id.main_keyboard_layout, "field 'mainKeyboardLayout'");
    target.mainKeyboardLayout = finder.castView(view, R.id.main_keyboard_layout, "field 'mainKeyboardLayout'");
  }

  /**
   * Clears every reference set by inject, so the target no longer holds its views after teardown.
   */
  @Override public void reset(T target) {
    target.btn1 = null;
    target.btn4 = null;
    target.btn7 = null;
    target.btnPoint = null;
    target.btn2 = null;
    target.btn5 = null;
    target.btn8 = null;
    target.btn0 = null;
    target.btn3 = null;
    target.btn6 = null;
    target.btn9 = null;
    target.btnDel = null;
    target.mainKeyboardLayout = null;
  }
}
