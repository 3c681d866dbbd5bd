/*
 * Fragment for the shop-info step of registration. It shows a form for shop name, shop type,
 * address, detail address, contacts and a shop photo, and hands each user action to
 * ShopInfoPresenter. The presenter answers through the ShopInfoView methods, which fill fields and
 * toggle error icons. The presenter is injected in onAttach and the views are bound in
 * onCreateView. The presenter is initialised with the fragment arguments in onActivityCreated,
 * then destroyed and the views unbound in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter;
import in.fenmevan.nearbymerchant.view.ShopInfoView;

/**
 * 店铺基本信息（店铺名称/店铺类型/地址/详细地址/联系人/店铺照片）
 */
public class ShopInfoFragment extends BaseSoftKeyBoardFragment<ShopInfoPresenter> implements ShopInfoView {

    /**
     * The next-step button, also handed out by getNextView.
     */
    @InjectView(R.id.tv_shopinfo_next_step)
    TextView tvShopinfoNextStep;
    @InjectView(R.id.tv_shop_name_label)
    TextView tvShopNameLabel;
    @InjectView(R.id.iv_shop_name_error_icon)
    ImageView ivShopNameErrorIcon;
    @InjectView(R.id.et_shop_name)
    EditText etShopName;
    @InjectView(R.id.tv_shop_type_label)
    TextView tvShopTypeLabel;
    @InjectView(R.id.iv_shop_type_error_icon)
    ImageView ivShopTypeErrorIcon;
    @InjectView(R.id.tv_shop_type_name)
    TextView tvShopTypeName;
    @InjectView(R.id.rl_set_food_type)
    RelativeLayout rlSetFoodType;
    @InjectView(R.id.tv_shop_address_label)
    TextView tvShopAddressLabel;
    @InjectView(R.id.iv_shop_address_error_icon)
    ImageView ivShopAddressErrorIcon;
    @InjectView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @InjectView(R.id.rl_address_choose)
    RelativeLayout rlAddressChoose;
    @InjectView(R.id.tv_shop_detail_address)
    TextView tvShopDetailAddress;
    @InjectView(R.id.iv_shop_detai_address_error_icon)
    ImageView ivShopDetaiAddressErrorIcon;
    @InjectView(R.id.et_shop_detail_address)
    EditText etShopDetailAddress;
    @InjectView(R.id.rl_shop_detail_address_click)
    RelativeLayout rlShopDetailAddressClick;
    @InjectView(R.id.ll_part_food)
    LinearLayout llPartFood;
    @InjectView(R.id.tv_detail_address_hint)
    TextView tvDetailAddressHint;
    @InjectView(R.id.tv_shop_img_upload)
    TextView tvShopImgUpload;
    @InjectView(R.id.linearLayout)
    LinearLayout linearLayout;
    @InjectView(R.id.tv_shop_img_label)
    TextView tvShopImgLabel;
    @InjectView(R.id.iv_shop_img_error_icon)
    ImageView ivShopImgErrorIcon;
    @InjectView(R.id.rl_shop_img_upload)
    RelativeLayout rlShopImgUpload;
    @InjectView(R.id.tv_shop_contacts_label)
    TextView tvShopContactsLabel;
    @InjectView(R.id.tv_shop_name_error_icon)
    ImageView tvShopNameErrorIcon;
    @InjectView(R.id.et_shopinfo_contacts)
    EditText etShopinfoContacts;

    /**
     * Set in onActivityCreated. Every render...ErrorIcon method goes through it, so those methods
     * can only run after that point.
     */
    private RegisterUiHelper uiHelper;

    public ShopInfoFragment() {
    }

    /**
     * Sets no arguments, so whatever presenter.init reads from getArguments must be added by the
     * caller with setArguments.
     */
    public static ShopInfoFragment createFragment() {
        return new ShopInfoFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_add_you_shop_info));
        // The toolbar back arrow takes the same path as the system back key, so both hand the
        // typed form to the presenter.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> handleBackAction());
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        handleBackAction();
        return true;
    }

    private void handleBackAction() {
        // Each field is null-checked because back can arrive while no views are bound, for example
        // after ButterKnife.reset in onDestroyView. An empty string is then sent in place of that
        // text.
        String address = etShopDetailAddress != null ? etShopDetailAddress.getText().toString() : "";
        String shopName = etShopName != null ? etShopName.getText().toString() : "";
        String contacts = etShopinfoContacts != null ? etShopinfoContacts.getText().toString() : "";
        // The arguments go in the order detail address, shop name, contacts, the same order that
        // confirm uses.
        presenter.handleBack(address, shopName, contacts);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component is reached through the host activity, so both injection and presenter
        // wiring are skipped when getActivity returns null.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info, container, false);
        // The bound fields are usable only after this call. Focus then goes to the shop-name box
        // so typing starts there.
        ButterKnife.inject(this, view);
        etShopName.requestFocus();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before presenter.init, so any error-icon callback made during init finds the
        // helper already set.
        uiHelper = RegisterUiHelper.create(getContext().getApplicationContext());
        // Builds the hint as HTML: an orange asterisk followed by the demo text in the aluminium
        // palette colour. Html.fromHtml turns it into styled text.
        tvDetailAddressHint.setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange)
                + FormatUtil.formatColorHtml(getContext(), getString(R.string.layout_hint_detail_address_demo), R.color.palette_aluminium)));
        // getArguments returns null when the fragment came from createFragment without
        // setArguments.
        presenter.init(getArguments());
    }

    @Override
    public View getNextView() {
        return tvShopinfoNextStep;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null-check covers a result that arrives while no presenter has been injected.
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed before the views are cleared. After reset every bound field
        // is null, which is why the text handlers and renderShopTypeName check for null.
        presenter.destroy();
        ButterKnife.reset(this);
    }

    @Override
    public void renderUploadSuccess() {
        tvShopImgUpload.setText(getString(R.string.upload_already));
    }

    @Override
    public void renderLocationAddress(String address) {
        tvShopAddress.setText(address);
    }

    @Override
    public void renderShopNameErrorIcon(boolean isOpen) {
        // The flag is inverted before it reaches the helper: renderShopNameErrorIcon(false) passes
        // true, together with the icon and the name box. The other error-icon methods invert it
        // the same way.
        uiHelper.renderErrorView(!isOpen, ivShopNameErrorIcon, etShopName);
    }

    @Override
    public void renderShopTypeErrorIcon(boolean isOpen) {
        uiHelper.renderErrorView(!isOpen, ivShopTypeErrorIcon, tvShopTypeName);
    }

    @Override
    public void renderAddressErrorIcon(boolean isOpen) {
        uiHelper.renderErrorView(!isOpen, ivShopAddressErrorIcon, tvShopAddress);
    }

    @Override
    public void renderDetailAddressErrorIcon(boolean isOpen) {
        uiHelper.renderErrorView(!isOpen, ivShopDetaiAddressErrorIcon, etShopDetailAddress);
    }

    @Override
    public void resumeDataToView(String shopName, String shopType, String address, String detailAddress, String contacts) {
        // Null or empty values are skipped, leaving what the view already shows. setText on the
        // name and detail-address boxes also fires their watchers, which clear the matching error
        // icons.
        if (!TextUtils.isEmpty(shopName)) {
            etShopName.setText(shopName);
        }
        if (!TextUtils.isEmpty(shopType)) {
            tvShopTypeName.setText(shopType);
        }
        if (!TextUtils.isEmpty(address)) {
            tvShopAddress.setText(address);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            etShopDetailAddress.setText(detailAddress);
        }
        if (!TextUtils.isEmpty(contacts)) {
            etShopinfoContacts.setText(contacts);
        }
    }

    @Override
    public void renderShopImgUploadErrorIcon(boolean isOpen) {
        uiHelper.renderErrorView(!isOpen, ivShopImgErrorIcon, tvShopImgUpload);
    }

    @Override
    public void renderShopTypeName(String typeName) {
        // Does nothing once ButterKnife.reset has cleared the views.
        if (tvShopTypeName != null) {
            tvShopTypeName.setText(typeName);
        }
    }

    @OnTextChanged(R.id.et_shop_name)
    public void onTextChangeShopName(CharSequence charSequence) {
        // The text itself is ignored: any edit, including setText from resumeDataToView, only
        // clears the name error icon.
        if (etShopName != null) {
            renderShopNameErrorIcon(false);
        }
    }

    @OnClick(R.id.rl_set_food_type)
    void onSetFoodTypeClick() {
        // Clears the type error icon before asking the presenter to start shop-type selection.
        renderShopTypeErrorIcon(false);
        presenter.clickChooseShopType();
    }

    @OnClick(R.id.rl_address_choose)
    void onAddressChoose() {
        renderAddressErrorIcon(false);
        presenter.clickAddressChoose();
    }

    @OnTextChanged(R.id.et_shop_detail_address)
    public void onTextChangeDetailAddress(CharSequence charSequence) {
        // Guards against a text change arriving after the fields were reset.
        if (etShopDetailAddress != null) {
            renderDetailAddressErrorIcon(false);
        }
    }

    @OnClick(R.id.rl_shop_img_upload)
    public void onClickUploadShopImg() {
        renderShopImgUploadErrorIcon(false);
        presenter.clickUploadShopImg();
    }

    @OnClick(R.id.tv_shopinfo_next_step)
    void onNextStepClick() {
        // Reads the three boxes as they are, untrimmed, in the same order as handleBack: detail
        // address, shop name, contacts.
        presenter.confirm(etShopDetailAddress.getText().toString(), etShopName.getText().toString(), etShopinfoContacts.getText()
                .toString());
    }
}
