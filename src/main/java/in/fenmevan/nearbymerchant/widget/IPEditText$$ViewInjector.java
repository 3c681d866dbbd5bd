/*
 * Binds an IPEditText's four segment fields to their views. inject looks up each required id under
 * the source and casts the view into the matching field, and reset sets all four fields back to
 * null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class IPEditText$$ViewInjector<T extends IPEditText> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an id missing from the layout stops injection rather than
    // leaving a null field; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.ip_edit_one, "field 'ipEditOne'");
    target.ipEditOne = finder.castView(view, R.id.ip_edit_one, "field 'ipEditOne'");
    view = finder.findRequiredView(source, R.id.ip_edit_two, "field 'ipEditTwo'");
    target.ipEditTwo = finder.castView(view, R.id.ip_edit_two, "field 'ipEditTwo'");
    view = finder.findRequiredView(source, R.id.ip_edit_three, "field 'ipEditThree'");
    target.ipEditThree = finder.castView(view, R.id.ip_edit_three, "field 'ipEditThree'");
    view = finder.findRequiredView(source, R.id.ip_edit_four, "field 'ipEditFour'");
    target.ipEditFour = finder.castView(view, R.id.ip_edit_four, "field 'ipEditFour'");
  }

  /**
   * Drops the four view references so the target no longer holds them once the views are torn
   * down.
   */
  @Override public void reset(T target) {
    target.ipEditOne = null;
    target.ipEditTwo = null;
    target.ipEditThree = null;
    target.ipEditFour = null;
  }
}
