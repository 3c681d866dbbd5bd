/*
 * Shows one child shop's details and forwards the screen's actions to ShopDetailPresenter. The
 * presenter is injected from ManageComponent in onAttach, and the layout is inflated and bound in
 * onCreateView. onActivityCreated then wires the app bar and passes the arguments bundle, holding
 * the shop id, to the presenter. The presenter answers through renderShopData with a ShopModel.
 * Clicks on sign info, QR-code download and edit go straight back to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopDetailView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

/**
 * The injected view fields are only valid between onCreateView and onDestroyView.
 */
public class ChildShopDetailFragment extends BaseFragment<ShopDetailPresenter> implements ShopDetailView {
    @InjectView(R.id.appbar) AppBar appBar;
    @InjectView(R.id.sdv_shop_logo) SimpleDraweeView sdvShopLogo;
    @InjectView(R.id.tv_status) TextView tvStatus;
    @InjectView(R.id.tv_reason) TextView tvReason;
    @InjectView(R.id.view_shop_name) CommonItemView viewShopName;
    @InjectView(R.id.view_login_account) CommonItemView viewLoginAccount;
    @InjectView(R.id.view_register_time) CommonItemView viewRegisterTime;
    @InjectView(R.id.view_shop_mobile) CommonItemView viewShopMobile;
    @InjectView(R.id.view_shop_address) CommonItemView viewShopAddress;
    @InjectView(R.id.view_payee) CommonItemView viewPayee;
    @InjectView(R.id.view_bank_account) CommonItemView viewBankAccount;
    @InjectView(R.id.view_bank_name) CommonItemView viewBankName;

    /**
     * Stores the shop id under "arg_shop_id"; the whole bundle is later handed unchanged to
     * presenter.init.
     */
    public static ChildShopDetailFragment getInstance(String shopId){
        ChildShopDetailFragment fragment = new ChildShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach gives the fragment its presenter before onActivityCreated uses it.
        ManageComponent manageComponent = getComponent(ManageComponent.class);
        manageComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back finishes the hosting activity instead of popping this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        appBar.setTitle(getString(R.string.shop_manager_shop_detail));
        appBar.setRightNavigation(getString(R.string.edit), view -> presenter.clickEditBtn());

        // The view is set before init, so any callback that init triggers reaches this fragment.
        presenter.setView(this);
        presenter.init(getArguments()); //传入店铺id
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; after this, renderShopData would meet null views.
        ButterKnife.reset(this);
    }

    @Override
    public void renderShopData(ShopModel model) {
        Uri uri = model.getShopLogoUri();
        // A null logo URI leaves whatever image the logo view already shows.
        if(uri != null){
            sdvShopLogo.setImageURI(uri);
        }
        //店铺审核状态
        tvStatus.setText(model.getAuditStatusDesc());
        // The status string drives a switch, so a null audit status would throw a
        // NullPointerException here.
        setStatusTextColor(tvStatus, model.getAuditStatus());
        //店铺失败理由
        String reason = model.getErrorReason();
        // A null or empty reason hides the reason line entirely; TextUtils.isEmpty already treats
        // null as empty.
        if (reason == null || TextUtils.isEmpty(reason)){
            tvReason.setVisibility(View.GONE);
        } else {
            tvReason.setText(reason);
        }
        //店铺名称
        viewShopName.setRightTvText(model.getShopName());
        //店铺登陆账号
        viewLoginAccount.setRightTvText(model.getShopAccount());
        //店铺注册时间
        viewRegisterTime.setRightTvText(model.getRegisterTime());
        //商家手机号
        viewShopMobile.setRightTvText(model.getShopMobile());
        //商家地址
        viewShopAddress.setRightTvText(model.getShopAddress());
        //银行户名
        viewPayee.setRightTvText(model.getPayee());
        //银行账号
        viewBankAccount.setRightTvText(model.getBankAccount());
        //银行名称
        viewBankName.setRightTvText(model.getBankName());
    }

    @OnClick (R.id.view_shop_sign_info)
    public void onClickShopSignInfo(){
        presenter.clickShopSignInfo();
    }

    @OnClick(R.id.btn_download_qrcode)
    public void onClickDownloadQrcodeBtn(){
        presenter.downloadQrcode();
    }

    /**
     * Picks the status text colour: for example, "1" gives orange, "2" gives the 71D321 green and
     * "3" gives red. Any other value leaves the current colour unchanged.
     */
    private void setStatusTextColor(TextView textView, String status){
        switch (status){
            case "1":
                textView.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_orange));
                break;
            case "2":
                textView.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_71D321));
                break;
            case "3":
                textView.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_red));
                break;
        }
    }
}
