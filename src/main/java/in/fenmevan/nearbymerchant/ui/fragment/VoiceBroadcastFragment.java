/*
 * Settings screen for transaction voice announcements and for shortcuts into device pages that
 * keep the app running in the background. onActivityCreated hands the view to the presenter and
 * calls init. The presenter answers through initView and the two switch initialisers, and then
 * receives every switch change as the switches' checked-change listener. showVoiceCloseAlertDialog
 * asks before voice is turned off. The three keep-alive items log an event and open a device page,
 * showing a failure dialog when that page cannot be opened.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.VoiceBroadcastPresentation;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.AppKeepAliveSet;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.VoiceBroadcastView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class VoiceBroadcastFragment extends BaseFragment<VoiceBroadcastPresentation> implements VoiceBroadcastView{
    @InjectView(R.id.rb_transaction_voice)
    Switch switchTransactionVoice;
    @InjectView(R.id.rb_opreator_transaction_voice)
    Switch switchOperatorTransactionVoice;
    @InjectView(R.id.layout_opreator_transaction_voice)
    View layoutOpereatorTransactionVoice;
    @InjectView(R.id.layout_content)
    View layoutContent;
    @InjectView(R.id.civ_push_set_guide)
    CommonItemView civPushSetGuide;

    /**
     * Kept from onAttach because onViewCreated needs a context for the bggroup check.
     */
    private Context context;
    /**
     * Stores the context and injects this fragment's dependencies through UserComponent before
     * later lifecycle steps use them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((UserComponent)getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow finishes the whole hosting activity rather than popping this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.voice_broadcast));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_broadcast, container, false);
        // Fields are bound here, before onViewCreated reads civPushSetGuide.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The push-settings guide item is removed from layout when isBggroup is true and shown
        // otherwise.
        if (CommonUtils.isBggroup(context)) {
            civPushSetGuide.setVisibility(View.GONE);
        } else {
            civPushSetGuide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is set before init so the presenter can call back into it.
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void initView(boolean isSupport) {
        // Shows the content block. The operator voice row is shown only when isSupport is true and
        // is removed from layout otherwise.
        layoutContent.setVisibility(View.VISIBLE);
        layoutOpereatorTransactionVoice.setVisibility(isSupport ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initTransactionVoice(boolean value) {
        // The saved state is applied before the listener is attached, so restoring it does not
        // reach the presenter as a user toggle.
        switchTransactionVoice.setChecked(value);
        switchTransactionVoice.setOnCheckedChangeListener(presenter);
    }

    @Override
    public void initOperatorTransactionVoice(boolean value) {
        // Same order as the transaction switch: state first, listener second.
        switchOperatorTransactionVoice.setChecked(value);
        switchOperatorTransactionVoice.setOnCheckedChangeListener(presenter);
    }

    @Override
    public void showVoiceCloseAlertDialog() {
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(getContext().getString(R.string.voice_close_msg))
                .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        // Only confirm reports to the presenter; cancel never does.
                        presenter.clickVoiceCloseAlert(true);
                    }

                    // The null check covers the dialog outliving the bound views after
                    // ButterKnife.reset.
                    @Override
                    public void onCancel() {
                        // 取消的时候重设为true
                        if (switchTransactionVoice != null) {
                            switchTransactionVoice.setChecked(true);
                        }
                    }
                }).build(getActivity()).show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Each keep-alive click records its own event name before opening the page. AppKeepAliveSet
     * returns false when the page could not be opened, and that leads to the shared failure
     * dialog.
     */
    @OnClick(R.id.civ_allow_restart)
    public void onClickAllowRestart(){
        NearStatistic.onSdkEvent(getContext(), "BROADCAST_AUTOMATIC");
        boolean result = AppKeepAliveSet.getDevice().openPermissionSetPage(getContext());
        if (!result) {
            showOperationFailDialog(getContext());
        }
    }

    @OnClick(R.id.civ_backgroud_protect)
    public void onClickBgProtect(){
        NearStatistic.onSdkEvent(getContext(), "BROADCAST_PROTECT");
        boolean result = AppKeepAliveSet.getDevice().openProtectAppPage(getContext());
        if (!result) {
            showOperationFailDialog(getContext());
        }
    }

    @OnClick(R.id.civ_keep_net_connect)
    public void onClickKeepNetConnect(){
        NearStatistic.onSdkEvent(getContext(), "BROADCAST_NETWORKING");
        boolean result = AppKeepAliveSet.getDevice().openIgnoreBatteryOptPage(getContext());
        if (!result) {
            showOperationFailDialog(getContext());
        }
    }

    /**
     * Delegates to the presenter, which decides what guide follows.
     */
    @OnClick(R.id.civ_push_set_guide)
    public void onClickPushSetGuide() {
        presenter.clickPushSetGuideBtn();
    }

    /**
     * Single-button notice that cannot be dismissed by touching outside, so the user must press
     * its button.
     */
    private void showOperationFailDialog(Context context) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(context.getString(R.string.common_dialog_title))
                .setMsg(context.getString(R.string.perform_operation_fail))
                .setConfirmBtnText(context.getString(R.string.i_know_it))
                .setTouchOutDismiss(false)
                .build(context)
                .show();
    }
}
