/*
 * Binds the shop-name edit form's views into its fragment and wires three actions: text changes in
 * the name field, taps on the delete button and taps on the commit button. Reset clears the three
 * field references.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ShopNameChangeApplyFragment$$ViewInjector<T extends ShopNameChangeApplyFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'shopNameChanged'");
    // Every text change calls shopNameChanged, including changes made through setText, so the
    // delete button's visibility also follows edits made in code.
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.shopNameChanged();
      }
      // Only onTextChanged is used; the other two callbacks do nothing.
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The same view is stored in ivDel and also given a debounced click that calls clearShopName.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'clearShopName'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearShopName();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    // The commit button has no field; its click calls commitAudit.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'commitAudit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commitAudit();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.etShopName = null;
    target.ivDel = null;
    target.tvNote = null;
  }
}
