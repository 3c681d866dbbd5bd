/*
 * Shows the settings screen as groups of tab rows and forwards user actions to an injected
 * SettingPresenter. In onAttach the fragment injects itself through the UserComponent and
 * registers as the presenter's view. It binds its views in onCreateView. In onActivityCreated it
 * wires pull-to-refresh and calls presenter.init. Through the SettingLogicView methods the
 * presenter rebuilds the tab groups, toggles the refresh indicator and opens the password,
 * voice-off and update dialogs. Logout clicks and activity results are also passed to the
 * presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.UpdateDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.SettingLogicView;
import in.fenmevan.nearbymerchant.widget.MeGroupView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

public class SettingFragment extends BaseFragment<SettingPresenter> implements SettingLogicView {

    /**
     * Saved in onAttach and used to build the password dialog and its strings; it stays null if
     * onAttach returned early.
     */
    private Context context;

    @InjectView(R.id.ll_setting_tab_group_content)
    LinearLayout llSettingTabGroupContent;
    @InjectView(R.id.srl_setting)
    SwipeRefreshLayout srlSetting;
    @InjectView(R.id.setting_iv_bottombg)
    ImageView ivBottomBg;

    public static SettingFragment createFragment() {
        return new SettingFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        // Every touch on the app bar is handed to the presenter and consumed by returning true, so
        // the bar's own touch handling never receives it.
        appBar.setOnTouchListener((v, event) -> {
            presenter.clickAppBar(event);
            return true;
        });
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.setting_title));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no host activity, saving the context, injection and view registration are all
        // skipped.
        if (getActivity() == null) {
            return;
        }
        this.context = context;
        UserComponent comp = getComponent(UserComponent.class);
        comp.inject(this);
        // Registration happens here, before the presenter.init call in onActivityCreated.
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        srlSetting.setColorSchemeColors(getResources().getColor(R.color.palette_orange));
        // Pulling to refresh reruns the same presenter.init that did the first load.
        srlSetting.setOnRefreshListener(() -> {
            presenter.init();
        });
        // The bottom image is hidden when CommonUtils.isBggroup is true for this context, and
        // shown otherwise.
        if (CommonUtils.isBggroup(getContext())) {
            ivBottomBg.setVisibility(View.GONE);
        } else {
            ivBottomBg.setVisibility(View.VISIBLE);
        }
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void renderClickItems(List<List<MeTabModel>> list) {
        // ButterKnife.reset in onDestroyView nulls the container, so a render that arrives after
        // the view is gone is ignored.
        if (llSettingTabGroupContent != null) {
            // Existing groups are cleared first, so each render replaces the whole list instead of
            // appending to it.
            llSettingTabGroupContent.removeAllViews();


            for (int i = 0; i < list.size(); i++) {
                List<MeTabModel> item = list.get(i);

                MeGroupView meGroupView = new MeGroupView(getContext());
                // Only the first group hides its top line, so the list has no line above its top
                // edge.
                if (i == 0) {
                    meGroupView.setTopLineVisible(false);
                }
                meGroupView.setMeTabClickListener(new MeGroupView.MeTabClickListener() {
                    @Override
                    public void onClick(MeTabView view, int position, MeTabModel model) {
                        presenter.clickItem(view, model);
                    }

                    @Override
                    public void onSwitchChanged(MeTabView view, MeTabModel m, boolean curChecked) {
                        presenter.itemSwitchChanged(view, m, curChecked);
                    }
                });

                meGroupView.setData(item);
                meGroupView.notifyDataChanged();

                llSettingTabGroupContent.addView(meGroupView);

                // Separators go only between groups: for three groups, i = 0 and i = 1 each add
                // one and i = 2 adds none, which gives two separators.
                if (i != list.size() - 1) {
                    addSeparator(llSettingTabGroupContent);
                }
            }
        }
    }

    @Override
    public void setScreenStayLitTabStatus(boolean isOpened) {
        DeviceUtil.setIsScreenStayLight(getActivity(), isOpened);
    }

    @Override
    public void showValidateLoginPasswordDialog(final MeTabModel tabModel) {
        // The input type combines TYPE_CLASS_TEXT with the password variation, so the typed login
        // password is masked.
        SimpleEditDialog sdk = NearDialogFactory.getSimpleEditDialogBuilder()
                .setEditHint(context.getString(R.string.common_please_input_login_password))
                .setEditInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                .setTitle(context.getString(R.string.common_account_verify))
                .setContent(context.getString(R.string.common_account_verify_tip))
                .setLeftBtnText(context.getString(R.string.text_cancel))
                .setRightBtnText(context.getString(R.string.text_ok))
                .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onLeftBtnClick(SimpleEditDialog dialog, String editMsg) {
                        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_VERIFICATION_CANCEL");
                        // The dismiss is skipped once the fragment has lost its activity.
                        if (dialog != null && dialog.isShowing() && getActivity() != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onRightBtnClick(SimpleEditDialog dialog, String editMsg) {
                        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_VERIFICATION_SURE");
                        String url = tabModel.getClickUrl();
                        // The typed password and the tab's click URL go to the presenter, along
                        // with a callback that closes the dialog if it is still showing; when that
                        // callback runs is up to the presenter.
                        presenter.validatePassword(dialog.getEditMsg(), url, () -> {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .build(context);
        // The dialog is shown only when the builder returned one, it is not already showing and
        // the fragment still has its activity.
        if (sdk != null && !sdk.isShowing() && getActivity() != null) {
            sdk.show();
        }
    }

    private void addSeparator(LinearLayout llContent) {
        View view = new View(getContext());
        view.setBackgroundResource(R.color.common_background_color);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 10));
        view.setLayoutParams(layoutParams);
        llContent.addView(view);
    }

    @Override
    public void showVoiceCloseAlertDialog() {
        // The user's answer reaches the presenter as true for confirm and false for cancel.
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(getContext().getString(R.string.voice_close_msg))
                .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.clickVoiceCloseAlert(true);
                    }

                    @Override
                    public void onCancel() {
                        presenter.clickVoiceCloseAlert(false);
                    }
                })
                .build(getActivity())
                .show();
    }

    @Override
    public void updateApp(UpdateInfoModel model) {
        // Only confirming an update is recorded as a statistics event; cancelling does nothing.
        UpdateDialog.Builder.UpdateBtnClickListener updateListener = new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
                NearStatistic.onSdkEvent(getContext(), "MYPAGE_SETTING_UPDATE_CONFIRM_COUNT");
            }

            @Override
            public void onCancel() {

            }
        };

        UpdateManager.getUpdateManager().normalUpdateApp(getActivity(), model, updateListener);
    }

    @Override
    public void showSwipeRefresh() {
        if (srlSetting != null) {
            // The indicator is set only when it is not already spinning, for example when a
            // pull-to-refresh started it.
            if (!srlSetting.isRefreshing()) {
                srlSetting.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideSwipeRefresh() {
        if (srlSetting != null) {
            srlSetting.setRefreshing(false);
        }
    }

    @OnClick(R.id.rl_logout)
    void onClickLogout() {
        presenter.logout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities this fragment started go to the presenter after the base class
        // has handled them.
        presenter.onActivityResult(requestCode,resultCode, data);
    }
}
