/*
 * Shows one operator's details as read-only text and forwards user actions to OpDetailPresenter,
 * which fills the screen through the OpDetailView setters. The operator travels in the arguments
 * Bundle that getInstance builds. onAttach injects the presenter and links it to this view, and
 * also to the host activity when that activity implements OpDetailInteraction. onActivityCreated
 * then configures the app bar and hands the arguments to the presenter. Views are bound in
 * onCreateView and unbound in onDestroyView, so the setters may only be called between those two
 * points.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class OpDetailFragment
        extends BaseFragment<OpDetailPresenter>
        implements OpDetailView {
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
    @InjectView(R.id.btn_save)
    Button btnSave;

    @InjectView(R.id.rb_permission_refund)
    Switch switchPermissionRefund;

    /**
     * The operator is put in the arguments Bundle rather than a constructor parameter, so a
     * fragment the system recreates still receives it under PARAM_OP.
     */
    public static OpDetailFragment getInstance(OperatorModel op) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(PARAM_OP, op);
        OpDetailFragment fragment = new OpDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_operator_detail, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView and onActivityCreated, so presenter is
        // already set when any later callback uses it.
        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
        presenter.setView(this);
        // The interaction is optional: with a host that does not implement OpDetailInteraction,
        // setInteraction is simply never called.
        if (getActivity() instanceof OpDetailInteraction) {
            presenter.setInteraction(((OpDetailInteraction) getActivity()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so appBar and the item views are already bound when the
        // presenter's init pushes values into them.
        setupAppBar();
        loadArguments();
    }

    private void loadArguments() {
        presenter.init(getArguments());
    }


    private void setupAppBar() {
        // Back pops this fragment only when the host is a BaseActivity; with any other host the
        // tap does nothing.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                activity.popFragment();
            }
        });
        appBar.setTitle(getString(R.string.operator_detail_info));
        // The right button only notifies the presenter; the fragment does not navigate by itself.
        appBar.setRightNavigation(getString(R.string.edit), v -> {
            presenter.onClickOpEditBtn();
        });
    }

    @OnClick(R.id.btn_save)
    void onClickSaveBtn() {
        // The button is shown or hidden by the presenter through setQrcodeDownloadBtnVisible.
        presenter.clickSaveQrcodeBtn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, so setters called after this point would hit null views.
        ButterKnife.reset(this);
    }

    @Override
    public void setOpName(String name) {
        // Each setter writes the right-hand text of its row, which is a plain label on this
        // screen.
        viewOpName.setRightTvText(name);
    }

    @Override
    public void setOpMobile(String mobile) {
        viewOpMobile.setRightTvText(mobile);
    }

    @Override
    public void setMainAccountMobile(String mobile) {
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override
    public void setOpUid(String uid) {
        viewOpSerialNum.setRightTvText(uid);
    }

    @Override
    public void setPasswd(String passwd) {
        viewOpPassword.setRightTvText(passwd);
    }

    @Override
    public void setStatusDesc(String statusDesc) {
        viewOpStatus.setRightTvText(statusDesc);
    }

    @Override
    public void setQrcodeDownloadBtnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        btnSave.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPermissionRefund(boolean hasRefundPermission) {
        // The listener is detached while the checked state is set, so a programmatic update is not
        // reported to the presenter as a user toggle. The presenter itself is the listener and is
        // reattached afterwards.
        switchPermissionRefund.setOnCheckedChangeListener(null);
        switchPermissionRefund.setChecked(hasRefundPermission);
        switchPermissionRefund.setOnCheckedChangeListener(presenter);
    }

    /**
     * Called from outside the fragment with an operator object; the presenter decides which
     * setters to call with it.
     */
    public void updateOpSuc(OperatorModel operator) {
        presenter.updateOp(operator);
    }
}
