/*
 * Binds the three menu entries of the member card more-options popup to its fields and routes each
 * entry's debounced clicks to the popup's handler methods, while reset clears the fields. There is
 * no base injector, so inject and reset cover only these three views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class MemberCardMorePopWindow$$ViewInjector<T extends MemberCardMorePopWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The source is the popup's inflated root view; if an id is missing, findRequiredView fails
    // with this description in its message.
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'clickCommonQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCommonQuestion();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_teach, "field 'tvTeach' and method 'clickCardTeach'");
    target.tvTeach = finder.castView(view, R.id.tv_teach, "field 'tvTeach'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCardTeach();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_act_history, "field 'tvActHistory' and method 'clickActHistory'");
    target.tvActHistory = finder.castView(view, R.id.tv_act_history, "field 'tvActHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickActHistory();
        }
      });
  }

  @Override public void reset(T target) {
    // Only the view fields are cleared; the click listeners already set on the views stay attached
    // to them.
    target.tvQuestion = null;
    target.tvTeach = null;
    target.tvActHistory = null;
  }
}
