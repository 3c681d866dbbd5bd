/*
 * Binds the memo screen's views after the base class binds its own. It looks up the memo editor
 * and the save button in the source view and stores the editor on the fragment. Debounced save
 * clicks go to saveMemo, and reset clears the editor.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

public class PayMemoFragment$$ViewInjector<T extends PayMemoFragment> extends BaseFragment$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at injection time.
    view = finder.findRequiredView(source, R.id.edit_memo, "field 'editMemo'");
    target.editMemo = (WordCountEditText) finder.castView(view, R.id.edit_memo, "field 'editMemo'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveMemo'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.saveMemo();
          }
        });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.editMemo = null;
  }
}
