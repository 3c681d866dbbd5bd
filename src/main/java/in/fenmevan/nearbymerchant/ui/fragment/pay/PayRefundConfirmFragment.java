/*
 * Password confirmation step before a refund. The fragment carries a TradeModel in its arguments
 * and hands that bundle to the presenter in onActivityCreated. The presenter then drives the view
 * back through renderView, the forget-password visibility methods and clearErrorPassword. The
 * fragment only forwards input: the typed password on next, forget-password clicks, and taps on
 * the password area that refocus the field. The host activity must implement the presenter's
 * OnRefundPasswordConfirmListener, and the back arrow pops the activity's fragment back stack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.PayRefundConfirmView;

public class PayRefundConfirmFragment extends BaseFragment<PayRefundConfirmPresenter> implements PayRefundConfirmView {

    @InjectView(R.id.tv_refund_confirm_hint) TextView tvRefundConfirmHint;
    @InjectView(R.id.et_refund_confirm_password) TextView etRefundConfirmPassword;
    @InjectView(R.id.tv_refund_confirm_next) TextView tvRefundConfirmNext;
    @InjectView(R.id.ll_pay_refund_forget_pwd) LinearLayout llPayRefundForgetPwd;
    @InjectView(R.id.tv_password_title) TextView tvPasswordTitle;

    /**
     * The model is stored as a Parcelable under the key TradeModel, and onActivityCreated later
     * passes this same arguments bundle to presenter.init.
     */
    public static PayRefundConfirmFragment createFragment(TradeModel tradeModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TradeModel", tradeModel);

        PayRefundConfirmFragment fragment = new PayRefundConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setTitle(getString(R.string.cancel_check));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onFragmentBackPressed());
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The keyboard is closed and the stack popped only while the password field is bound and
        // an activity exists. After onDestroyView nothing is popped, yet true is still returned.
        if (null != etRefundConfirmPassword && null != getActivity()) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), etRefundConfirmPassword);
            getActivity().getSupportFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pay_refund_confirm, null);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (null != getActivity()) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            // The listener is set before the view. A host that lacks the listener interface fails
            // here with a ClassCastException.
            presenter.setInteractionListener((PayRefundConfirmPresenter.OnRefundPasswordConfirmListener) getActivity());
            presenter.setView(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Deferred to this point so the views bound in onCreateView exist when the presenter
        // starts calling renderView and the other view methods.
        presenter.init(getArguments());
    }

    @Override
    public void showSoftKeyBoard() {
        etRefundConfirmPassword.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etRefundConfirmPassword);
    }

    @Override
    public void hideSoftKeyBoard() {
        InputTypeUtil.closeSoftKeyBoard(getActivity(), etRefundConfirmPassword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is closed before reset while the field is still set. In the other order it
        // would be handed a null view.
        hideSoftKeyBoard();
        ButterKnife.reset(this);
    }

    @Override
    public void clearErrorPassword() {
        // Empties and refocuses the field so the user can retype. The null check makes a call
        // after onDestroyView do nothing.
        if (null != etRefundConfirmPassword) {
            etRefundConfirmPassword.setText("");
            etRefundConfirmPassword.requestFocus();
        }
    }

    @Override
    public void hideForgetPassLayout() {
        llPayRefundForgetPwd.setVisibility(View.GONE);
    }

    @Override
    public void showForgetPassLayout() {
        llPayRefundForgetPwd.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderView(boolean isManager) {
        // All three texts switch together. True shows the manager-password hint, title and input
        // hint; false shows the login-password ones.
        if (isManager) {
            tvRefundConfirmHint.setText(R.string.refund_input_manager_password_hint);
            tvPasswordTitle.setText(R.string.manage_password);
            etRefundConfirmPassword.setHint(R.string.input_manage_password);
        } else {
            tvRefundConfirmHint.setText(R.string.refund_input_password_hint);
            tvPasswordTitle.setText(R.string.login_password);
            etRefundConfirmPassword.setHint(R.string.common_please_input_login_password);
        }
    }

    @OnClick(R.id.tv_pay_refund_forget_pwd)
    public void onForgetPassClicked() {
        presenter.clickForgetPasswd();
    }

    @OnClick(R.id.tv_refund_confirm_next)
    public void onNextClick() {
        // Both checks make a click after reset a no-op. The field's text is sent as a plain
        // string, which is empty if nothing was typed.
        if (presenter!=null&&etRefundConfirmPassword!=null) {
            presenter.nextConfirm(etRefundConfirmPassword.getText().toString());
        }
    }

    @OnClick(R.id.refund_v_confirm_password)
    public void onRlPasswordClick() {
        // Tapping the surrounding password area moves focus and the keyboard to the field itself.
        if (etRefundConfirmPassword != null) {
            etRefundConfirmPassword.requestFocus();
            InputTypeUtil.openSoftKeyBoard(getActivity(), etRefundConfirmPassword);
        }
    }
}
