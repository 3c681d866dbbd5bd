/*
 * Binds the voice broadcast screen's views and click handlers onto a VoiceBroadcastFragment, and
 * clears them again on reset. inject first lets the base injector bind its own fields. It then
 * looks up each view by id through the Finder, which fails on any id missing from source. Switch
 * and item views are cast to their field types. Four click handlers are wrapped in
 * DebouncingOnClickListener. reset nulls only the five field references; the click listeners stay
 * on the views.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class VoiceBroadcastFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.VoiceBroadcastFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first so the fields BaseFragment declares are bound before this
    // subclass's own.
    super.inject(finder, target, source);

    View view;
    // The third argument only names the member in the error Finder raises when the id is absent;
    // it does not affect binding.
    view = finder.findRequiredView(source, R.id.rb_transaction_voice, "field 'switchTransactionVoice'");
    target.switchTransactionVoice = finder.castView(view, R.id.rb_transaction_voice, "field 'switchTransactionVoice'");
    view = finder.findRequiredView(source, R.id.rb_opreator_transaction_voice, "field 'switchOperatorTransactionVoice'");
    target.switchOperatorTransactionVoice = finder.castView(view, R.id.rb_opreator_transaction_voice, "field 'switchOperatorTransactionVoice'");
    view = finder.findRequiredView(source, R.id.layout_opreator_transaction_voice, "field 'layoutOpereatorTransactionVoice'");
    // These two containers are declared as plain View, so they are stored without a cast.
    target.layoutOpereatorTransactionVoice = view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    // civ_push_set_guide is both a field and a click target, so one lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.civ_push_set_guide, "field 'civPushSetGuide' and method 'onClickPushSetGuide'");
    target.civPushSetGuide = finder.castView(view, R.id.civ_push_set_guide, "field 'civPushSetGuide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickPushSetGuide();
        }
      });
    // The next three ids bind click handlers only; no field keeps these views, which is why reset
    // does not touch them.
    view = finder.findRequiredView(source, R.id.civ_allow_restart, "method 'onClickAllowRestart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickAllowRestart();
        }
      });
    view = finder.findRequiredView(source, R.id.civ_backgroud_protect, "method 'onClickBgProtect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBgProtect();
        }
      });
    view = finder.findRequiredView(source, R.id.civ_keep_net_connect, "method 'onClickKeepNetConnect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickKeepNetConnect();
        }
      });
  }

  /**
   * Runs the base reset first, then drops this screen's references so the fragment stops holding
   * the old view tree.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.switchTransactionVoice = null;
    target.switchOperatorTransactionVoice = null;
    target.layoutOpereatorTransactionVoice = null;
    target.layoutContent = null;
    target.civPushSetGuide = null;
  }
}
