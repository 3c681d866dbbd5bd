/*
 * Binds the cheap-code fragment. The input view is cast into etMemberCheapCodeInput, and the
 * confirm view gets a debounced click listener that calls onClickConfirm.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberCheapCodeFragment$$ViewInjector<T extends MemberCheapCodeFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fragment bindings are applied before this screen's own.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_member_cheap_code_input, "field 'etMemberCheapCodeInput'");
    target.etMemberCheapCodeInput = finder.castView(view, R.id.et_member_cheap_code_input, "field 'etMemberCheapCodeInput'");
    // The confirm view is bound only for its click, so reset clears just the input field.
    view = finder.findRequiredView(source, R.id.tv_member_pay_cheap_code_confirm, "method 'onClickConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickConfirm();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.etMemberCheapCodeInput = null;
  }
}
