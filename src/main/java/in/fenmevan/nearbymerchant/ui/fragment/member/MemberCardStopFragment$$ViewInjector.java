/*
 * Binds the stop-card fragment's views and clicks. inject finds each required view in the source
 * by id, casts it into the target's field, and attaches debounced click listeners that call
 * onStopTimeConfirm and onStopTimeClick. reset clears the same four fields. The superclass runs
 * first in both methods, so the base fragment's bindings are set up before these.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberCardStopFragment$$ViewInjector<T extends MemberCardStopFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_member_card_stop_notification, "field 'etMemberCardStopNotification'");
    target.etMemberCardStopNotification = finder.castView(view, R.id.et_member_card_stop_notification, "field 'etMemberCardStopNotification'");
    view = finder.findRequiredView(source, R.id.tv_words_num, "field 'tvWordsNum'");
    target.tvWordsNum = finder.castView(view, R.id.tv_words_num, "field 'tvWordsNum'");
    // One view serves both a field and a click handler, so the same lookup is cast into
    // tvMemberCardStopConfirm and then given the listener.
    view = finder.findRequiredView(source, R.id.tv_member_card_stop_confirm, "field 'tvMemberCardStopConfirm' and method 'onStopTimeConfirm'");
    target.tvMemberCardStopConfirm = finder.castView(view, R.id.tv_member_card_stop_confirm, "field 'tvMemberCardStopConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStopTimeConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_member_card_stop_time, "field 'tvMemberCardStopTime'");
    target.tvMemberCardStopTime = finder.castView(view, R.id.tv_member_card_stop_time, "field 'tvMemberCardStopTime'");
    // The time row is bound only for its click, so it gets no field and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_member_card_stop_time, "method 'onStopTimeClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStopTimeClick();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // After reset these fields are null, which is the case the fragment's null checks in its
    // render and click methods handle.
    target.etMemberCardStopNotification = null;
    target.tvWordsNum = null;
    target.tvMemberCardStopConfirm = null;
    target.tvMemberCardStopTime = null;
  }
}
