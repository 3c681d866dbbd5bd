/*
 * Lets the user view and act on one child shop's name and login-password rows. Two password-entry
 * dialogs are shown and hidden at the presenter's request. The presenter is injected in onAttach
 * and the layout is bound in onCreateView. onActivityCreated sets up the app bar and passes the
 * arguments, holding the shop id and name, to presenter.init. Clicks on the password row, the
 * delete button and back go to ShopEditPresenter, which calls back through the ShopEditView
 * methods here. Each dialog is built on first use and reused afterwards.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopEditView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ChildShopEditFragment extends BaseFragment<ShopEditPresenter> implements ShopEditView {
    @InjectView(R.id.item_view_shop_name) CommonItemView itemViewShopName;
    @InjectView(R.id.item_view_login_pw) CommonItemView itemViewLoginPw;
    @InjectView(R.id.appbar) AppBar appBar;
    /**
     * Created on the first show and kept for reuse, so the listener passed on that first show is
     * the one used on every later show.
     */
    private SimpleEditDialog validateAccountDialog;
    private SimpleEditDialog deleteConfirmDialog;

    /**
     * Stores the id under "arg_shop_id" and the name under "shop_name"; the bundle is passed whole
     * to presenter.init.
     */
    public static ChildShopEditFragment newInstance(String shopId, String shopName){
        ChildShopEditFragment fragment = new ChildShopEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_shop_id", shopId);
        bundle.putString("shop_name", shopName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent manageComponent = getComponent(ManageComponent.class);
        manageComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_shop_edit, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back is left to the presenter here, whereas the detail screen finishes the activity
        // directly.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.clickBackBtn());
        appBar.setTitle(R.string.shop_manager_shop_edit);
        // The view is set before init, so callbacks that init triggers, such as setShopName, reach
        // this fragment.
        presenter.setView(this);
        presenter.init(getArguments()); //通知presenter初始化变量
    }

    @Override
    public void setShopName(String shopName) {
        itemViewShopName.setRightTvText(shopName);
    }

    @Override
    public void setShopPwd(String shopPwd) {
        itemViewLoginPw.setRightTvText(shopPwd);
    }

    @Override
    public void showValidateAccountDialog(SimpleEditDialog.Builder.OnBtnClickListener listener) {
        // The dialog is built only once; the listener given on any later call is not applied.
        if (validateAccountDialog == null){
            validateAccountDialog = DialogFactory.getSimpleEditDialogBuilder()
                                       .setTitle(getString(R.string.common_account_verify))
                                       .setEditInputMaxLength(20)
                                       .setContent(getString(R.string.common_account_verify_tip))
                                       .setEditHint(getString(R.string.common_please_input_login_password))
                                       .setLeftBtnText(getString(R.string.text_cancel))
                                       .setRightBtnText(getString(R.string.text_ok))
                                       .setTouchOutDismiss(false)
                                       .setConfirmClickListener(listener).build(getContext());
            EditText etView = validateAccountDialog.getEtView();
            if (etView != null){
                // The password input type masks the typed characters.
                etView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            TextView titleView = validateAccountDialog.getTitleView();
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Closing either dialog hides the soft keyboard, with the password row used as the
            // view for that call.
            validateAccountDialog.setOnDismissListener(dialog -> InputTypeUtil.closeSoftKeyBoard(getContext(), itemViewLoginPw));
        }
        // Clearing the field on every show stops the previous entry from reappearing.
        validateAccountDialog.getEtView().setText("");
        validateAccountDialog.show();
    }

    @Override
    public void hideValidateAccountDialog() {
        if (validateAccountDialog != null){
            validateAccountDialog.dismiss();
        }
    }

    /**
     * 删除账户确认密码弹窗
     */
    @Override
    public void showDelConfirmDialog(SimpleEditDialog.Builder.OnBtnClickListener listener) {
        if (deleteConfirmDialog == null) {
            // Unlike the validation dialog, this one sets no content text or right-button text,
            // and its left button carries the confirm-delete label.
            deleteConfirmDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.shop_manager_del_shop_title))
                    .setEditInputMaxLength(20)
                    .setEditHint(getString(R.string.shop_manager_please_input_password))
                    .setLeftBtnText(getString(R.string.common_confirm_del))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(listener).build(getContext());
            EditText etView = deleteConfirmDialog.getEtView();
            if (etView != null) {
                etView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            TextView titleView = deleteConfirmDialog.getTitleView();
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            deleteConfirmDialog.setOnDismissListener(dialog -> InputTypeUtil.closeSoftKeyBoard(getContext(), itemViewLoginPw));
        }
        deleteConfirmDialog.getEtView().setText("");
        deleteConfirmDialog.show();
    }

    @Override
    public void hideDelConfirmDialog() {
        // If the dialog was never shown there is nothing to dismiss, so the call does nothing.
        if (deleteConfirmDialog != null) {
            deleteConfirmDialog.dismiss();
        }
    }

    @OnClick(R.id.btn_del_shop)
    public void onClickDelShopBtn(){
        presenter.clickDelShopBtn();
    }

    @OnClick(R.id.item_view_login_pw)
    public void onClickLoginPwView(){
        // A click on the password row calls the presenter's clickUploadPwdView.
        presenter.clickUploadPwdView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the view fields; the two dialogs stay cached in their fields.
        ButterKnife.reset(this);
    }
}
