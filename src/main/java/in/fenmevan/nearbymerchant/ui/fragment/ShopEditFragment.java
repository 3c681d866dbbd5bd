/*
 * A fragment screen for editing a shop's logo, header image, phone and address, or a merchant's
 * name. It acts as the passive view for ShopEditPresenter. onAttach injects members through the
 * UserComponent, onCreateView inflates the layout and binds the views, and onActivityCreated
 * attaches the phone watcher before calling presenter.init. The presenter then drives the render,
 * update and show callbacks. User input flows back to it: typed phone text, clicks on the address
 * and name rows, and the Save action, which sends the current phone and address-detail text.
 * editSuccess returns a result intent and closes the activity. Back presses are intercepted while
 * the presenter reports changes, and onDestroyView unbinds everything.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.view.ShopEditView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ShopEditFragment extends BaseFragment<ShopEditPresenter> implements ShopEditView{

    /**
     * The view fields are package-private because the generated injector writes them directly;
     * they are null before onCreateView and after onDestroyView.
     */
    @InjectView(R.id.shopedit_v_logo)
    ShopLogoUpdateImageView vShopEditLogo;
    @InjectView(R.id.shopedit_v_head)
    ShopHeadUpdateImageView vShopEditHead;
    @InjectView(R.id.et_shop_mobile)
    EditText etShopMobile;
    @InjectView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @InjectView(R.id.et_shop_add_detail)
    EditText etShopAddDetail;

    @InjectView(R.id.rl_add_detail)
    RelativeLayout rlAddDetail;
    @InjectView(R.id.iv_add_detail_line)
    ImageView ivAddDetailLine;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.ll_merchant_info)
    LinearLayout llMerchantInfo;
    @InjectView(R.id.ll_big_merchant_info)
    LinearLayout llBigMerchantInfo;
    @InjectView(R.id.tv_audit_status_merchant)
    TextView tvMerchantNameAuditStatus;
    @InjectView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @InjectView(R.id.view_account_mobile)
    CommonItemView viewAccountMobile;
    @InjectView(R.id.root_view)
    View rootView;
    @InjectView(R.id.tv_audit_status)
    TextView tvShopNameAuditStatus;


    /**
     * This is held in a field so that the same instance can be removed in onDestroyView. Only
     * afterTextChanged forwards the full text. A programmatic setText, such as the one in
     * renderShopInfo, also fires it.
     */
    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onShopMobileChanged(s.toString());
        }
    };

    public static ShopEditFragment newInstance() {
        return new ShopEditFragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Members are injected in onAttach, before any view callback, so they are available to
        // onActivityCreated and later callbacks.
        getComponent(UserComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shop_edit, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow goes through the activity's back handling instead of finishing directly.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().onBackPressed());
        // This reads the current text of both fields at tap time; confirmChange sends the same two
        // values.
        appBar.setRightNavigation(getString(R.string.save), v -> {
            //保存
            ((ShopEditPresenter)presenter).changeShopInfo(etShopMobile.getText().toString(),
                    etShopAddDetail.getText().toString());
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        etShopMobile.addTextChangedListener(mobileWatcher);
        // Only gaining focus records the analytics event; losing focus does nothing.
        etShopMobile.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                NearStatistic.onSdkEvent(getContext(), "MYPAGE_REVISE_TELEPHONE");

            }
        });
        // init runs after binding and after the watcher is attached, so any phone text rendered
        // during init is also reported through onShopMobileChanged.
        presenter.init(this, vShopEditLogo, vShopEditHead);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the presenter decides what to do from requestCode.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void editSuccess() {
        showToast(getString(R.string.edit_account_info_success));
        // The result intent is set before finish so the calling activity receives it.
        getActivity().setResult(Activity.RESULT_OK, presenter.getActivityResultIntent());
        getActivity().finish();
    }

    @Override
    public void renderShopInfo(String shopName, String mobile, String address, String provinceName, String cityName) {
        rootView.setVisibility(View.VISIBLE);
        // Shop data shows llMerchantInfo, while renderBigMerchantInfo shows llBigMerchantInfo
        // instead.
        llMerchantInfo.setVisibility(View.VISIBLE);
        // An empty name or mobile leaves the view's current text in place.
        if (!TextUtils.isEmpty(shopName)){
            tvShopName.setText(shopName);
        }
        if (!TextUtils.isEmpty(mobile)) {
            etShopMobile.setText(mobile);
        }
        // Parts are joined only when they are non-empty. Province "A", city "B" and address "C"
        // give "A B C". An empty address gives "A B " with a trailing space, and all parts empty
        // give empty text.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)){
            builder.append(provinceName).append(" ");
        }
        if (!TextUtils.isEmpty(cityName)){
            builder.append(cityName).append(" ");
        }
        if (!TextUtils.isEmpty(address)){
            builder.append(address);
        }
        tvShopAddress.setText(builder);
        // This asks for focus on the address view after filling it; it only takes effect if the
        // layout makes that view focusable.
        tvShopAddress.requestFocus();
    }

    @Override
    public void renderBigMerchantInfo(String merchantName, String mobile) {
        rootView.setVisibility(View.VISIBLE);
        llBigMerchantInfo.setVisibility(View.VISIBLE);
        // Unlike renderShopInfo, the values are set without an emptiness check.
        tvMerchantName.setText(merchantName);
        viewAccountMobile.setRightTvText(mobile);
    }

    @Override
    public void updateShopAddress(String district, String city, String detail) {
        // All three parts are required; if any is empty the whole update is ignored and the
        // previous address text stays.
        if (TextUtils.isEmpty(detail) || TextUtils.isEmpty(district) || TextUtils.isEmpty(city)){
            return;
        }
        StringBuilder addressBuilder = new StringBuilder();
        // The order is district, city, detail; for example "X", "Y" and "Z" give "X Y Z".
        addressBuilder.append(district).append(" ");
        addressBuilder.append(city).append(" ");
        addressBuilder.append(detail);
        tvShopAddress.setText(addressBuilder.toString());
    }

    @Override
    public void showAddDetail() {
        // The detail row and its divider line are revealed together; nothing here hides them
        // again.
        rlAddDetail.setVisibility(View.VISIBLE);
        ivAddDetailLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirmChange() {
        presenter.changeShopInfo(etShopMobile.getText().toString(), etShopAddDetail.getText().toString());
    }

    @Override
    public void showAccountImageDesc(String errorLogo, String errorHead) {
        // Null leaves the image's current description unchanged, while an empty string is still
        // applied.
        if (errorLogo != null){
            vShopEditLogo.setImageDesc(errorLogo);
        }
        if (errorHead != null){
            vShopEditHead.setImageDesc(errorHead);
        }
    }

    @Override
    public void renderShopNameApplyStatus(int applyStatus) {
        // Shop-name and merchant-name badges share the same status-to-style mapping.
        renderAuditStatus(tvShopNameAuditStatus, applyStatus);
    }

    @Override
    public void renderMerchantNameApplyStatus(int applyStatus) {
        renderAuditStatus(tvMerchantNameAuditStatus, applyStatus);
    }

    // 3: hidden, 1: in audit, 4: audit failed; other states leave the view unchanged
    private void renderAuditStatus(TextView textView, int applyStatus){
        if (applyStatus == 3){
            textView.setVisibility(View.GONE);
        }else if(applyStatus == 1){
            // Visibility is set explicitly because an earlier status 3 may have hidden the badge.
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.regist_auditing);
            textView.setBackgroundResource(R.drawable.shape_shop_name_in_audit);
        }else if(applyStatus == 4) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.common_audit_failure);
            textView.setBackgroundResource(R.drawable.shape_shop_name_audit_error);
        }
    }

    @OnClick(R.id.rl_shop_address)
    void onClickShopAddress(){
        presenter.clickShopAddress();
    }

    @OnClick(R.id.layout_shop_name)
    void clickShopName(){
        presenter.clickShopName();
    }

    @OnClick(R.id.layout_merchant_name)
    void clickMerchantName(){
        // This deliberately calls the same presenter method as the shop-name row.
        presenter.clickShopName();
    }


    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press; this happens only when the presenter reports
        // changes, and the presenter then handles it. Otherwise false lets default back handling
        // proceed.
        boolean handled = false;
        if (presenter.isChange()) {
            presenter.onFragmentBackPress();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher is removed while etShopMobile is still bound, because ButterKnife.reset on
        // the next line nulls that field.
        etShopMobile.removeTextChangedListener(mobileWatcher);
        ButterKnife.reset(this);
    }

}
