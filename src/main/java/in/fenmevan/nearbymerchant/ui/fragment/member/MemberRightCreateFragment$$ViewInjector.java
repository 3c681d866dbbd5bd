/*
 * Binds the content editor and the rule container of MemberRightCreateFragment and sends taps on
 * the preview view to clickPreview. reset nulls only the two fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

public class MemberRightCreateFragment$$ViewInjector<T extends MemberRightCreateFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.create_et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.create_et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.create_ll_rule, "field 'llRule'");
    target.llRule = finder.castView(view, R.id.create_ll_rule, "field 'llRule'");
    // The preview view is looked up only to attach the click listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.create_tv_preview, "method 'clickPreview'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers clickPreview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPreview();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.etContent = null;
    target.llRule = null;
  }
}
