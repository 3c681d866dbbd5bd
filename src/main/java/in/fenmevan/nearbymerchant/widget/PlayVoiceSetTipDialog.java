/*
 * Modal dialog that takes the user through three device settings rows before it can be confirmed.
 * Clicking a row logs a statistics event and asks AppKeepAliveSet's device helper to open a
 * matching system settings page. If that call returns false, a failure notice is shown; the row is
 * then marked done and its flag set. updateConfirmButton enables the confirm view once all three
 * flags are set, and onClickConfirm dismisses only under the same condition. Cancel opens a second
 * dialog whose confirm button dismisses this one.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.AppKeepAliveSet;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * 语音播报保活设置提示弹框
 *
 */

public class PlayVoiceSetTipDialog extends Dialog {

  /**
   * Filled by the injector, which writes these package-visible fields directly, so they must not
   * become private.
   */
  @InjectView(R.id.civ_allow_restart)
  CommonItemView civAllowRestart;
  @InjectView(R.id.civ_backgroud_protect)
  CommonItemView civBackgroudProtect;
  @InjectView(R.id.civ_keep_net_connect)
  CommonItemView civKeepNetConnect;
  @InjectView(R.id.dialog_tv_confirm)
  TextView dialogTvConfirm;

  /**
   * Set by the matching row click and never cleared; a row counts as done even when its settings
   * page failed to open.
   */
  private boolean allowRestartClicked = false;
  private boolean bgProtectClicked = false;
  private boolean keepNetClicked = false;

  public PlayVoiceSetTipDialog(Context context) {
    super(context);
    initView(context);
  }

  public PlayVoiceSetTipDialog(Context context, int theme) {
    super(context, theme);
    initView(context);
  }

  protected PlayVoiceSetTipDialog(Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    initView(context);
  }

  public static PlayVoiceSetTipDialog newInstance(Context context) {
    return new PlayVoiceSetTipDialog(context, R.style.theme_dialog);
  }

  /**
   * setContentView must come before ButterKnife.inject, since injection looks the views up in this
   * content and throws if one is missing. setCancelable(false) keeps the back key and outside
   * touches from closing the dialog.
   */
  private void initView(Context context) {
    setContentView(R.layout.dialog_play_voice_tip);
    ButterKnife.inject(this);
    setCancelable(false);

    // Color state lists let the label colors follow each view's state, such as the selected state
    // the click handlers set.
    civAllowRestart.getRightTvView().setTextColor(
        ResourceUtil.getColorStateList(getContext().getResources(), R.color.selector_orange_gray));
    civAllowRestart.getLeftTvView().setTextColor(
        ResourceUtil.getColorStateList(getContext().getResources(), R.color.selector_black_gray));

    civBackgroudProtect.getRightTvView().setTextColor(
        ResourceUtil.getColorStateList(getContext().getResources(), R.color.selector_orange_gray));
    civBackgroudProtect.getLeftTvView().setTextColor(
        ResourceUtil.getColorStateList(getContext().getResources(), R.color.selector_black_gray));

    civKeepNetConnect.getRightTvView().setTextColor(
        ResourceUtil.getColorStateList(getContext().getResources(), R.color.selector_orange_gray));
    civKeepNetConnect.getLeftTvView().setTextColor(
        ResourceUtil.getColorStateList(getContext().getResources(), R.color.selector_black_gray));
  }

  @OnClick(R.id.civ_allow_restart)
  public void onClickAllowRestart() {
    NearStatistic.onSdkEvent(getContext(), "ORDERLIST_BROADCAST_AUTOMATIC");
    allowRestartClicked = true;
    // A false result only adds the failure notice; the flag is already set and the row is still
    // marked below.
    boolean isSuccess = AppKeepAliveSet.getDevice().openPermissionSetPage(getContext());
    if (!isSuccess) {
      showOperationFailDialog(getContext());
    }
    civAllowRestart.getLeftTvView().setSelected(true);
    civAllowRestart.getRightTvView().setSelected(true);
    // Selecting both labels and disabling the right icon give the row its done look; this is
    // applied again on every repeat click.
    civAllowRestart.getRightIvView().setEnabled(false);
    updateConfirmButton();
  }

  @OnClick(R.id.civ_backgroud_protect)
  public void onClickBgProtect() {
    NearStatistic.onSdkEvent(getContext(), "ORDERLIST_BROADCAST_PROTECT");
    bgProtectClicked = true;
    boolean isSuccess = AppKeepAliveSet.getDevice().openProtectAppPage(getContext());
    if (!isSuccess) {
      showOperationFailDialog(getContext());
    }
    civBackgroudProtect.getLeftTvView().setSelected(true);
    civBackgroudProtect.getRightTvView().setSelected(true);
    civBackgroudProtect.getRightIvView().setEnabled(false);
    updateConfirmButton();
  }

  @OnClick(R.id.civ_keep_net_connect)
  public void onClickKeepNetConnect() {
    NearStatistic.onSdkEvent(getContext(), "ORDERLIST_BROADCAST_NETWORKING");
    keepNetClicked = true;
    boolean isSuccess = AppKeepAliveSet.getDevice().openIgnoreBatteryOptPage(getContext());
    if (!isSuccess) {
      showOperationFailDialog(getContext());
    }
    civKeepNetConnect.getLeftTvView().setSelected(true);
    civKeepNetConnect.getRightTvView().setSelected(true);
    civKeepNetConnect.getRightIvView().setEnabled(false);
    updateConfirmButton();
  }

  @OnClick(R.id.dialog_tv_cancel)
  public void onClickCancel() {
    NearStatistic.onSdkEvent(getContext(), "ORDERLIST_BROADCAST_LATER");
    showCancelConfirmDialog(getContext());
  }

  @OnClick(R.id.dialog_tv_confirm)
  public void onClickConfirm() {
    NearStatistic.onSdkEvent(getContext(), "ORDERLIST_BROADCAST_DONE");
    // With any row still unclicked, the click is only logged and the dialog stays open.
    if (keepNetClicked && bgProtectClicked && allowRestartClicked) {
      dismiss();
    }
  }

  /**
   * Only ever enables the confirm view and never disables it, so it stays enabled once all three
   * rows are done.
   */
  private void updateConfirmButton() {
    if (keepNetClicked && bgProtectClicked && allowRestartClicked) {
      dialogTvConfirm.setEnabled(true);
    }
  }

  /**
   * Its confirm button dismisses the tip dialog behind it. Its cancel button adds no action, so
   * the tip dialog stays open.
   */
  private void showCancelConfirmDialog(Context context) {
    DialogFactory.getDoubleBtnDialogBuilder()
        .setTitle(context.getString(R.string.common_dialog_title))
        .setMsg(context.getString(R.string.push_permission_check_tip))
        .setConfirmBtnText(context.getString(R.string.i_know_it))
        .setCancelBtnText(context.getString(R.string.text_cancel))
        .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
          @Override
          public void onConfirm() {
            PlayVoiceSetTipDialog.this.dismiss();
          }

          @Override
          public void onCancel() {

          }
        })
        .setTouchOutDismiss(false)
        .build(context)
        .show();
  }

  /**
   * Shown over the tip dialog when a settings page could not be opened; it has one acknowledgement
   * button and does not touch the row flags.
   */
  private void showOperationFailDialog(Context context){
    DialogFactory.getSingleBtnDialogBuilder()
        .setTitle(context.getString(R.string.common_dialog_title))
        .setMsg(context.getString(R.string.perform_operation_fail))
        .setConfirmBtnText(context.getString(R.string.i_know_it))
        .setTouchOutDismiss(false)
        .build(context)
        .show();
  }
}
