/*
 * Screen where a merchant completes shop details (name, type, region, detail address and a photo)
 * and commits them. The fragment acts as a passive view. Clicks are forwarded to
 * ShopInfoUpdatePresenter, and the presenter writes text back through the render methods. The
 * lifecycle order matters. onAttach injects the presenter and gives it this view and the host
 * activity as listener. onCreateView binds the views before calling presenter.init, and
 * onActivityCreated hands over the upload image view. onDestroyView unbinds and then destroys the
 * presenter. Both the app bar back arrow and system back lead to the presenter's exit dialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

/**
 * 用于完善用户信息，比如商铺的信息等
 */
public class ShopInfoUpdateFragment extends BaseFragment<ShopInfoUpdatePresenter> implements ShopInfoUpdateView {

    /**
     * Fields are package-private because the injector assigns them directly. They are null before
     * onCreateView and after onDestroyView.
     */
    @InjectView(R.id.tv_additional_info_hint)
    TextView tvAdditionalInfoHint;
    @InjectView(R.id.tv_shop_type)
    TextView tvShopType;
    @InjectView(R.id.rl_set_shop_type)
    RelativeLayout rlSetShopType;

    @InjectView(R.id.tv_region_name)
    TextView tvRegionName;
    @InjectView(R.id.rl_region_choose)
    RelativeLayout rlRegionChoose;

    @InjectView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @InjectView(R.id.rl_shop_detail_address)
    RelativeLayout rlShopDetailAddress;

    @InjectView(R.id.ll_part_additional_info)
    LinearLayout llPartAdditionalInfo;
    @InjectView(R.id.tv_detail_address_hint)
    TextView tvDetailAddressHint;
    @InjectView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @InjectView(R.id.uploadIv_shop_photo)
    CommonUploadImageView uploadIvShopPhoto;
    @InjectView(R.id.rl_shop_photo)
    RelativeLayout rlShopPhoto;
    @InjectView(R.id.ll_part_shop_photo)
    LinearLayout llPartShopPhoto;
    @InjectView(R.id.tv_commit)
    TextView tvCommit;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setTitle(getString(R.string.complete_shop_info));
        appBar.setShowRight(false);
        // The back arrow calls onFragmentBackPressed, so it takes the same exit-dialog path as the
        // system back key.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onFragmentBackPressed());
    }

    /**
     * Injection happens even if the context is null. Only the presenter's view and listener wiring
     * is skipped in that case.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        ((UserComponent) getComponent(UserComponent.class)).inject(this);

        if (activity != null) {
            presenter.setView(this);
            // The host activity must implement ShopInfoUpdateView.InteractionListener, or this
            // cast throws ClassCastException during attach.
            presenter.setListener((ShopInfoUpdateView.InteractionListener)activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info_update, container, false);
        ButterKnife.inject(this, view);
        // init runs after ButterKnife.inject. Any render call it makes right away therefore finds
        // the text views bound.
        presenter.init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The upload view is bound by now, because onCreateView ran before onActivityCreated.
        presenter.setUploadImageView(uploadIvShopPhoto);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, goes to the presenter.
        presenter.handleFragmentActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.showExitDialog();
        // Always returns true, whatever the presenter does in showExitDialog.
        return true;
    }

    /**
     * Each render method checks for null, because the presenter may call it after onDestroyView
     * has reset the fields. In that case the update is simply dropped.
     */
    @Override
    public void renderShopName(String shopName) {
        if (tvShopName != null) {
            tvShopName.setText(shopName);
        }
    }

    @Override
    public void renderShopDetailAddress(String address) {
        if (tvDetailAddress != null) {
            tvDetailAddress.setText(address);
        }
    }

    @Override
    public void setTextToRegionTV(String regionName) {
        if (tvRegionName != null) {
            tvRegionName.setText(regionName);
        }
    }

    @Override
    public void renderShopTypeName(String name) {
        if (tvShopType != null) {
            tvShopType.setText(name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Views are unbound before the presenter is destroyed. The presenter is set up again
        // through onAttach and init if the fragment is reused.
        ButterKnife.reset(this);
        presenter.destroy();
    }

    /**
     * Shows the presenter's message in a dialog whose single OK button only dismisses it.
     * getActivity must be non-null at that moment.
     */
    @Override
    public void showFormFilterDialog(String msg) {
        //显示dialog的方法
        new AlertDialog.Builder(getActivity())
            .setMessage(msg)
            .setPositiveButton(getString(R.string.text_ok), (dialog, which) -> dialog.dismiss())
            .create()
            .show();
    }

    @OnClick(R.id.tv_commit)
    public void onCommitClicked(){
        presenter.clickConfirm();
    }

    @OnClick(R.id.rl_set_shop_type)
    public void onSetShopTypeClicked() {
        presenter.setShopType();
    }

    @OnClick(R.id.rl_region_choose)
    public void onRegionChoose() {
        presenter.clickChooseRegion();
    }

    @OnClick(R.id.rl_shop_detail_address)
    public void onShopDetailAddressClick() {
        if (tvDetailAddress != null) {
            // Passes the address text currently shown to the presenter. If the views are already
            // unbound, the click does nothing.
            presenter.clickInputDetailAddress(tvDetailAddress.getText().toString());
        }
    }

    @OnClick(R.id.rl_set_shop_name)
    public void onSetShopName() {
        if (tvShopName != null) {
            // Passes the shop name currently shown. If tvShopName has been reset, the click is
            // ignored.
            presenter.clickInputShopName(tvShopName.getText().toString());
        }
    }
}
