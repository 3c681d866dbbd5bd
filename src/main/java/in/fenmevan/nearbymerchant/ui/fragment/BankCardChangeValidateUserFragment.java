/*
 * Fragment that shows an account and a password field and sends the typed password to its
 * presenter. onAttach injects the presenter through UserComponent, onCreateView inflates and binds
 * the views, and onActivityCreated attaches this view and calls presenter.init. renderView fills
 * in the account and picks one of two title and hint pairs for the password field. It reads no
 * arguments, so getInstance passes none.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.BankCardChangeValidateUserView;

public class BankCardChangeValidateUserFragment extends BaseFragment<BankCardChangeValidateUserPresenter> implements BankCardChangeValidateUserView {

    @InjectView(R.id.tv_account)
    TextView tvAccount;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.btn_next)
    TextView btnNext;
    @InjectView(R.id.tv_password_title)
    TextView tvPasswordTitle;

    public static BankCardChangeValidateUserFragment getInstance() {
        return new BankCardChangeValidateUserFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to finish here, before onActivityCreated uses presenter.
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bank_card_change_validate_user, container, false);
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        // Back finishes the host activity rather than popping only this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        appBar.setShowRight(true);
        // Unlike the info fragment, the help page opens through the fragment's own startActivity,
        // so any host activity will do.
        appBar.setRightNavigation(R.drawable.ic_question_orange,
                view -> startActivity(WebActivity.getIntent(getContext(), "https://help.example/bank-qa.html", "", false)));
        appBar.setTitle(R.string.bank_card_validate_account);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before init, so anything init sends back already has bound fields
        // to write to.
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the fields are null; renderView does not check them, so it must only be
        // called while the view exists.
        ButterKnife.reset(this);
    }

    @Override
    public void renderView(String account, boolean isManagePassword) {
        tvAccount.setText(account);
        if (isManagePassword) {
            tvPasswordTitle.setText(R.string.manage_password);
            etPassword.setHint(R.string.input_manage_password);
        } else {
            tvPasswordTitle.setText(R.string.login_password);
            etPassword.setHint(R.string.common_please_input_login_password);
        }
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // The text is passed exactly as typed, empty string included; no trimming or checking
        // happens here.
        String password = etPassword.getText().toString();
        presenter.next(password);
    }
}
