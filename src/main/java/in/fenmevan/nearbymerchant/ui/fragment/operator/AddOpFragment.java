/*
 * Shows the form for creating an operator and hands the input to AddOpPresenter. The presenter
 * fills read-only rows and toggles the error page through the AddOpView methods at the end.
 * onAttach injects the presenter and connects it to the host activity, and onCreateView inflates
 * the layout and binds the views. onActivityCreated then sets up the app bar, the name filter and
 * the password toggle before asking the presenter to load data from the arguments. Save reads
 * three fields and passes them to the presenter, and onDestroyView closes the keyboard and unbinds
 * the views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

/**
 * 新建操作员
 */
public class AddOpFragment extends BaseFragment<AddOpPresenter> implements AddOpView {
    @InjectView(R.id.appbar)
    AppBar               appBar;

    @InjectView(R.id.view_op_name)
    CommonItemView       viewOpName;      //操作员姓名
    @InjectView(R.id.view_op_mobile)
    CommonItemView       viewOpMobile;    //操作员手机号
    @InjectView(R.id.view_op_main_mobile)
    CommonItemView       viewOpMainMobile;//主账号
    @InjectView(R.id.view_op_serial_num)
    CommonItemView       viewOpSerialNum; //序列号
    @InjectView(R.id.view_op_password)
    CommonItemView       viewOpPassword;  //登陆密码
    @InjectView(R.id.btn_save)
    Button               btnSave;         //保存
    @InjectView(R.id.common_v_error)
    View                 errorView;       //错误页

    /**
     * Starts false, so the first tap on the password's right icon switches the field to visible
     * text. Each later tap flips it.
     */
    private boolean passwordVisible = false;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // With no host activity, injection and presenter wiring are skipped and attach ends after
        // the super call.
        if(getActivity() == null) {
            return;
        }
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        // setView is called only inside this check, so the presenter gets this view only when the
        // host implements the interaction interface.
        if(getActivity() instanceof AddOpView.AddOpInteraction) {
            presenter.setIneraction((AddOpView.AddOpInteraction) getActivity());
            presenter.setView(this);
        }
        if(getActivity() instanceof AddOpInteraction) {
            presenter.setIneraction((AddOpInteraction) getActivity());
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_operator, container, false);
        // Binding must happen here, before onActivityCreated, because initViews dereferences
        // appBar and the item views.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs before loadData, so listeners and filters exist before the presenter
        // starts pushing values into the view.
        initViews();
        loadData();
    }

    /**
     * init views
     */
    private void initViews() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            if(getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).popFragment();
            }
        });
        appBar.setTitle(getString(R.string.operator_new));

        // Rejects the whole inserted chunk if any character in it is whitespace. Returning ""
        // drops the input, and returning null keeps it unchanged. Pasting "ab c" inserts nothing,
        // while "abc" passes.
        InputFilter disableSpaceFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };
        // The name allows no whitespace and at most 20 characters. setFilters replaces any filters
        // the EditText had before.
        viewOpName.getRightEtView().setFilters(new InputFilter[]{disableSpaceFilter, new InputFilter.LengthFilter(20)});

        viewOpPassword.setRightIconClickListener(v -> {
            // Each branch changes the icon and the input type together, so both stay in step with
            // passwordVisible.
            if(passwordVisible) {
                //不可见
                passwordVisible = false;
                viewOpPassword.setRightDraRes(R.drawable.ic_hide);
                viewOpPassword.getRightEtView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                //可见
                passwordVisible = true;
                viewOpPassword.setRightDraRes(R.drawable.ic_display);
                // The visible variation is set with TYPE_CLASS_TEXT, like the masked branch.
                viewOpPassword.getRightEtView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });
    }

    /**
     * 加载操作员创建需要的数据
     */
    private void loadData() {
        // getInstance sets no arguments, so this can pass null to the presenter.
        presenter.init(getArguments());
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveBtn() {
        // Only name, mobile and password are read. Main account mobile and serial number are
        // display values set through setRightTvText.
        String opName = viewOpName.getRightEtContent();
        String opMobile = viewOpMobile.getRightEtContent();
        String opPassword = viewOpPassword.getRightEtContent();

        presenter.clickSave(opName, opMobile, opPassword);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is closed before ButterKnife.reset, because reset nulls appBar and this
        // call needs a view from the fragment.
        InputTypeUtil.closeSoftKeyBoard(getContext(), appBar);
        ButterKnife.reset(this);
    }

    @Override public void setMainAccountMobile(String mobile) {
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override public void setSerialNum(String serialNum) {
        viewOpSerialNum.setRightTvText(serialNum);
    }

    @Override public void setErrorPageVisible(boolean show) {
        // GONE rather than INVISIBLE, so the hidden error page takes no layout space.
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static AddOpFragment getInstance() {
        return new AddOpFragment();
    }
}
