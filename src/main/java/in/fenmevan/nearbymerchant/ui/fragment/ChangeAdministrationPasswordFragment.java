/*
 * Screen where the user changes the management password: it reads the current password and two
 * new-password entries and passes all three to ChangeAdministrationPasswordPresenter, which does
 * the checking and the change. onAttach injects dependencies through UserComponent and stores the
 * context and the host as NearInteraction. onCreateView inflates and binds the fields,
 * onActivityCreated registers this fragment with the presenter, and onDestroyView unbinds. The
 * forgot-password link opens ForgetAdministrationPasswordFragment when the cached mobile number is
 * valid, and otherwise offers a dialog to contact customer service.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.ValidateUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.ChangeAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

public class ChangeAdministrationPasswordFragment extends BaseFragment<ChangeAdministrationPasswordPresenter> {

    @InjectView(R.id.et_password_origin)
    EditText etPasswordOrigin;
    @InjectView(R.id.et_password_0)
    EditText etPassword0;
    @InjectView(R.id.et_password_1)
    EditText etPassword1;
    /**
     * Host activity cast in onAttach; the forgot-password flow uses it to swap fragments and start
     * activities.
     */
    private NearInteraction interaction;
    /**
     * Stays null until onAttach runs with an activity present; statistics, the cache lookup and
     * the dialog all read it.
     */
    private Context context;

    public static BaseFragment getInstance() {
        return new ChangeAdministrationPasswordFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.reset_manage_password);
        // The back arrow finishes the whole activity rather than popping back to an earlier
        // fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        // context and interaction are assigned only when an activity is present; otherwise both
        // stay null.
        if (getActivity() != null) {
            this.context = context;
            interaction = (NearInteraction) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_administration_password, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered after onCreateView has bound the fields, so presenter callbacks find views in
        // place.
        presenter.setView(this);
        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_PAGE");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_ok)
    void clickOk() {
        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SURE");
        // The raw text goes to the presenter in order: current password, then the two new-password
        // fields. Nothing is trimmed or checked here, so empty fields arrive as empty strings.
        String result0 = etPasswordOrigin.getText().toString();
        String result1 = etPassword0.getText().toString();
        String result2 = etPassword1.getText().toString();
        presenter.changeAdministrationPassword(result0, result1,result2);
    }

    @OnClick(R.id.tv_forget_password)
    void clickForgetPassword() {
        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_FORGET");
        // The cached mobile number decides the path: a number that passes isMobileNum can use the
        // self-service reset screen.
        boolean isPhoneNumber = ValidateUtil.isMobileNum(UserCache.getInstance(context.getApplicationContext()).getMobile());
        // Without a usable number, a two-button dialog appears: confirm logs an event and starts
        // the customer-contact intent through the host, cancel only logs.
        if (!isPhoneNumber) {
            NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SERVICE");
            Dialog dialog = NearDialogFactory
                    .getDoubleBtnDialogBuilder()
                    .setMsg(context.getString(R.string.contact_serice_to_modify))
                    .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onConfirm() {
                            NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SERVICE_SURE");
                            interaction.startNearActivity(IntentHelper.getContactCustomerIntent(context));
                        }

                        @Override
                        public void onCancel() {
                            NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SERVICE_CANCEL");
                        }
                    })
                    .build(context);
            // The dialog is shown only while the fragment still has an activity and the dialog is
            // not already visible.
            if (getActivity() != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            // A valid number hands navigation to the host, which replaces this screen with the
            // forgot-password fragment.
            interaction.changeFragment(ForgetAdministrationPasswordFragment.getInstance());
        }
    }
}
