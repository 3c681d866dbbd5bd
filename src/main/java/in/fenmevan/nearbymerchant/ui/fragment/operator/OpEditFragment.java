/*
 * Lets the user edit an operator's name, mobile and password and passes the entered values to
 * OpEditPresenter on save. Creation, injection, interaction wiring and argument loading follow the
 * same order as the detail screen. getInstance builds the arguments Bundle, onAttach injects the
 * presenter, and onActivityCreated sets up the app bar and hands over the arguments. The name,
 * mobile and password rows use editable fields, while main account mobile, serial number and
 * status show plain text.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class OpEditFragment
        extends BaseFragment<OpEditPresenter>
        implements OpEditView{
    public static final String PARAM_OP = "operator";
    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.view_op_name)
    CommonItemView viewOpName;
    @InjectView(R.id.view_op_mobile)
    CommonItemView viewOpMobile;
    @InjectView(R.id.view_op_main_mobile)
    CommonItemView viewOpMainMobile;
    @InjectView(R.id.view_op_serial_num)
    CommonItemView viewOpSerialNum;
    @InjectView(R.id.view_op_password)
    CommonItemView viewOpPassword;
    @InjectView(R.id.view_op_status)
    CommonItemView viewOpStatus;

    /**
     * The operator goes into arguments under PARAM_OP, which is what the presenter's init receives
     * later.
     */
    public static OpEditFragment getInstance(OperatorModel op) {
        OpEditFragment fragment = new OpEditFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(PARAM_OP, op);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_edit, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
        presenter.setView(this);
        // Without an OpEditInteraction host, the presenter's interaction is never set.
        if (getActivity() instanceof OpEditInteraction) {
            presenter.setInteraction(((OpEditInteraction) getActivity()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAppBar();
        loadArguments();
    }

    private void setupAppBar() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                activity.popFragment();
            }
        });
        appBar.setTitle(getString(R.string.operator_edit_title));
        // The filter rejects an inserted chunk as a whole if any of its characters is whitespace.
        // Returning "" replaces the inserted span with nothing, and returning null keeps it as
        // typed. For example, pasting "ab c" inserts nothing, while typing "abc" goes through.
        InputFilter whteSpaceFilter = (source, start, end, dest, dstart, dend) -> {
            for (int index = start; index < end; index++) {
                if (Character.isWhitespace(source.charAt(index))) {
                    return "";
                }
            }

            return null;
        };
        // Filters run in array order, so whitespace is rejected first and LengthFilter then caps
        // the name at 20 characters. A 25-character paste with no spaces into an empty field keeps
        // only its first 20.
        viewOpName.getRightEtView().setFilters(new InputFilter[]{whteSpaceFilter, new InputFilter.LengthFilter(20)});
        // The handler runs on both gaining and losing focus: it informs the presenter first and
        // then asks for the soft keyboard for the password field.
        viewOpPassword.getRightEtView().setOnFocusChangeListener((v, hasFocus) -> {
            presenter.onPasswdETFocusChanged(v, hasFocus);
            InputTypeUtil.openSoftKeyBoard(getContext(), v);
        });
    }

    private void loadArguments() {
        presenter.init(getArguments());
    }

    @OnClick(R.id.btn_save)
    void onClickSaveBtn() {
        // The keyboard is closed before the values are read and sent, so it does not stay open
        // over whatever the presenter shows next.
        InputTypeUtil.closeSoftKeyBoard(getContext(), viewOpPassword.getRightEtView());

        // The text is read as entered; any checks on name, mobile or password are left to the
        // presenter's clickSaveBtn.
        String name = viewOpName.getRightEtContent();
        String mobile = viewOpMobile.getRightEtContent();
        String passwd = viewOpPassword.getRightEtContent();
        presenter.clickSaveBtn(name, mobile, passwd);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void setOpName(String name) {
        // Editable rows use setRightEtText so the value can be edited, while read-only rows below
        // use setRightTvText.
        viewOpName.setRightEtText(name);
    }

    @Override
    public void setOpMobile(String mobile) {
        viewOpMobile.setRightEtText(mobile);
    }

    @Override
    public void setMainAccountMobile(String mobile) {
        // Main account mobile, serial number and status are shown but not sent by onClickSaveBtn.
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override
    public void setOpUid(String uid) {
        viewOpSerialNum.setRightTvText(uid);
    }

    @Override
    public void setPasswd(String passwd) {
        viewOpPassword.setRightEtText(passwd);
    }

    @Override
    public void setStatusDesc(String statusDesc) {
        viewOpStatus.setRightTvText(statusDesc);
    }
}
