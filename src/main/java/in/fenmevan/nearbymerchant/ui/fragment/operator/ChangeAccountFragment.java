/*
 * Shows the logged-in account and a list of accounts, and runs account switching through
 * ChangeAccountPresenter. onActivityCreated attaches an adapter whose item taps go to
 * presenter.clickAccount, then gives the presenter this view and the arguments. The presenter
 * calls back through ChangeAccountView to fill the header, to replace or append list rows, and to
 * show or hide a password prompt and a loading dialog. Both dialogs are built on first use and
 * reused afterwards, so they persist in their fields across switches.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BaseRvAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.ChangeAccountListAdapter;
import in.fenmevan.nearbymerchant.view.operator.ChangeAccountView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

/**
 * 切换账号
 */
public class ChangeAccountFragment extends BaseListFragment<ChangeAccountPresenter> implements ChangeAccountView {
    @InjectView(R.id.tv_account_name)
    BoldTextView   tvAccountName;      //当前显示名称
    @InjectView(R.id.ltv_account_type)
    LabelTextView  ltvAccountType;     //当前账户类型(店铺/收银员)
    @InjectView(R.id.ltv_login_account)
    LabelTextView  ltvLoginAccount;    //当前登录账户(如果切换成功，变成目标账户)
    @InjectView(R.id.ltv_op_id)
    LabelTextView  ltvOpId;            //收银员操作员id

    /**
     * Created in onActivityCreated. refreshList and loadMore dereference it, so they must not run
     * before that.
     */
    private ChangeAccountListAdapter accountAdapter;

    /**
     * Null until showInputPasswdDialog first runs; after that the same instance is reused.
     */
    private CaInputPasswdDialog inputPasswdDialog = null;

    private Dialog loadingDialog = null;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_account, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    public static ChangeAccountFragment newInstance() {
        return new ChangeAccountFragment();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is attached before presenter.init, so list data delivered during init has an
        // adapter to go into.
        accountAdapter = new ChangeAccountListAdapter(getContext());
        accountAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override public void onClick(int position) {
                presenter.clickAccount(position);
            }
        });
        rvBaseListFragment.setAdapter(accountAdapter);

        // setView comes before init, so any callback made during init reaches this view.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override public void setCurAccountInfo(OperatorModel curAccountInfo) {
        // curAccountInfo must not be null. A null name leaves tvAccountName unchanged.
        String name = curAccountInfo.getName();
        String operatorId = curAccountInfo.getId();
        String loginMobile = curAccountInfo.getBelongAccountMobile();

        if(name != null) {
            tvAccountName.setText(name);
        }

        // A non-empty operator id marks a cashier login, and null or "" counts as a store login.
        // For id "1024" the type reads cashier and ltvOpId shows 1024.
        if(!TextUtils.isEmpty(operatorId)) {
            //当前登录的是收银员
            ltvAccountType.setText(getString(R.string.common_cashier));
            // This cashier text stays only when loginMobile is null; otherwise the check below
            // overwrites it.
            ltvLoginAccount.setText(getString(R.string.common_cashier));
            ltvLoginAccount.setLabel(getString(R.string.operator_main_account_with_colon));
            ltvOpId.setText(operatorId);
        } else {
            //当前登录的非收银员
            ltvAccountType.setText(getString(R.string.common_store));
            ltvLoginAccount.setLabel(getString(R.string.shop_account_with_colon));
            ltvOpId.setText(getString(R.string.nothing));
        }
        // Runs after both branches, so a non-null mobile replaces whatever text either branch put
        // in ltvLoginAccount.
        if(loginMobile != null) {
            ltvLoginAccount.setText(loginMobile);
        }
    }

    @Override public void refreshList(List<OperatorModel> operatorList) {
        // Replaces all rows, as for a first load or a refresh.
        accountAdapter.onDataSetChanged(operatorList);
    }

    @Override public void loadMore(List<OperatorModel> operatorList) {
        // Appends a page after the existing rows.
        accountAdapter.onDataInsert(operatorList);
    }

    @Override public void showInputPasswdDialog(String sourceName, String destName,
                                                CaInputPasswdDialog.Builder.OnBtnClickListener clickListener) {
        // The first call builds the dialog with fixed hint, tip and button texts. Later calls
        // update only the names and the listener.
        if(inputPasswdDialog == null) {
            inputPasswdDialog = CaInputPasswdDialog.builder()
                    .setEditHint(getString(R.string.common_please_input_login_password))
                    .setContent(getString(R.string.change_account_verify_passwd_tip))
                    .setSourrceName(sourceName)
                    .setDestName(destName)
                    .setRightBtnText(getString(R.string.text_ok))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setConfirmClickListener(clickListener)
                    .build(getContext());
        } else {
            // Clearing the edit text keeps a password typed for an earlier switch out of the next
            // attempt.
            inputPasswdDialog.setEditMsg("");
            inputPasswdDialog.setSourceName(sourceName);
            inputPasswdDialog.setDestName(destName);
            inputPasswdDialog.setOnBtnClickListener(clickListener);
        }

        inputPasswdDialog.show();
    }

    @Override public void hideInputPasswdDialog() {
        // The null check covers a hide that arrives before the dialog was ever built.
        if(inputPasswdDialog != null) {
            inputPasswdDialog.dismiss();
        }
    }

    @Override public void showAccountChangeLoading() {
        if(loadingDialog == null) {
            // Built once with theme_dialog and a fixed loading layout, then reused by every later
            // call.
            loadingDialog = new Dialog(getContext(), R.style.theme_dialog);
            loadingDialog.setContentView(R.layout.dialog_change_account_loading);
        }

        loadingDialog.show();
    }

    @Override public void hideAccountChangeLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls the header fields and the parent's bindings. The two dialogs stay in their fields.
        ButterKnife.reset(this);
    }
}
