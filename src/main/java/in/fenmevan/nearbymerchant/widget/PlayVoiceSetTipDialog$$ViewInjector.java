/*
 * Connects PlayVoiceSetTipDialog to its layout. inject looks up each required view in the source,
 * stores four of them in the target's package-visible fields, and routes clicks on five views to
 * the target's handler methods. reset drops the stored references. Injection must run after the
 * target's content view is set, because every lookup is required.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

/**
 * ButterKnife ViewInjector implementation
 */
public class PlayVoiceSetTipDialog$$ViewInjector<T extends PlayVoiceSetTipDialog> implements ButterKnife.Injector<T> {

  /**
   * Looks up the ids one after another. findRequiredView throws when an id is missing, and its
   * text argument names the field and method that needed it, so a missing view stops injection
   * partway.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.civ_allow_restart, "field 'civAllowRestart' and method 'onClickAllowRestart'");
    target.civAllowRestart = finder.castView(view, R.id.civ_allow_restart, "field 'civAllowRestart'");
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickAllowRestart();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.civ_backgroud_protect, "field 'civBackgroudProtect' and method 'onClickBgProtect'");
    target.civBackgroudProtect = finder.castView(view, R.id.civ_backgroud_protect, "field 'civBackgroudProtect'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickBgProtect();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.civ_keep_net_connect, "field 'civKeepNetConnect' and method 'onClickKeepNetConnect'");
    target.civKeepNetConnect = finder.castView(view, R.id.civ_keep_net_connect, "field 'civKeepNetConnect'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickKeepNetConnect();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.dialog_tv_confirm, "field 'dialogTvConfirm' and method 'onClickConfirm'");
    target.dialogTvConfirm = finder.castView(view, R.id.dialog_tv_confirm, "field 'dialogTvConfirm'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickConfirm();
        }
      });
    // The cancel button is only wired to a handler; no field holds it.
    view = (View) finder.findRequiredView(source, R.id.dialog_tv_cancel, "method 'onClickCancel'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickCancel();
        }
      });
  }

  /**
   * Clears the four view fields; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.civAllowRestart = null;
    target.civBackgroudProtect = null;
    target.civKeepNetConnect = null;
    target.dialogTvConfirm = null;
  }
}
