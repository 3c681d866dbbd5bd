/*
 * Shows the registration step where the merchant supplies an outside and an inside shop photo, and
 * hands every decision to ShopImageUploadPresenter. The lifecycle sets the order: onAttach injects
 * the presenter and registers this view, onCreateView inflates and binds the layout, and
 * onActivityCreated tags the two upload views, passes them to the presenter and starts it with the
 * fragment arguments. Back presses, activity results and confirm clicks are forwarded to the
 * presenter without change.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;
import in.fenmevan.nearbymerchant.view.register.ShopImageUploadView;

/**
 * Implementing ShopImageUploadView lets the presenter call back into this fragment through
 * setView.
 */
public class ShopImageUploadFragment extends BaseFragment<ShopImageUploadPresenter>
        implements ShopImageUploadView {


    /**
     * The injector fills these fields in onCreateView, and they are null again after
     * onDestroyView.
     */
    @InjectView(R.id.tv_shop_img_upload_confirm)
    TextView tvShopImgUploadConfirm;

    @InjectView(R.id.tv_detail_address_hint)
    TextView tvDetailAddressHint;

    @InjectView(R.id.tv_shop_photo_title)
    TextView tvShopPhotoTitle;

    @InjectView(R.id.tv_shop_inside_photo_title)
    TextView tvShopInsidePhotoTitle;

    @InjectView(R.id.ll_part_shop_photo)
    LinearLayout llPartShopPhoto;

    @InjectView(R.id.upload_img_shop_outside)
    RegisterUploadImageView uploadImgShopOutside;

    @InjectView(R.id.upload_img_shop_inside)
    RegisterUploadImageView uploadImgShopInside;

    public ShopImageUploadFragment() {
        // Required empty public constructor
    }

    /**
     * With no arguments set, getArguments returns null, and that null reaches presenter.init.
     */
    public static ShopImageUploadFragment createFragment() {
        return new ShopImageUploadFragment();
    }

    public static ShopImageUploadFragment createFragment(ShopImageInfo shopImageInfo) {
        ShopImageUploadFragment shopImageUploadFragment = new ShopImageUploadFragment();
        Bundle bundle = new Bundle();
        // presenter.init later receives this bundle, so the key written here is what it has to
        // read.
        bundle.putParcelable("shop_upload_img", shopImageInfo);
        shopImageUploadFragment.setArguments(bundle);
        return shopImageUploadFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The toolbar arrow and the system back button both go to handleBack, but only the system
        // path uses its boolean result.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            presenter.handleBack();

        });
        appBar.setTitle(R.string.shop_image_upload_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return presenter.handleBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_image_upload, container, false);
        // Binding has to happen before the lines below use the injected fields.
        ButterKnife.inject(this, view);
        uploadImgShopOutside.setPlaceHolderImage(R.drawable.img_shop_outside);
        uploadImgShopInside.setPlaceHolderImage(R.drawable.img_shop_inside);
        // The hint is an orange asterisk followed by the message in grey, parsed from HTML so each
        // part keeps its color.
        tvDetailAddressHint.setText(Html.fromHtml
                (
                        FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange) +
                                FormatUtil.formatColorHtml(getContext(), getString(R.string.signup_module_please_upload_real_pic_check), R.color.palette_aluminium)));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tags tell the two otherwise identical upload views apart, and the outside view is
        // passed to the presenter first.
        uploadImgShopInside.setTag("goodsphoto");
        uploadImgShopOutside.setTag("shopphoto");
        presenter.setUploadImageView(uploadImgShopOutside, uploadImgShopInside);
        // init runs after setUploadImageView so the presenter already holds both views when it
        // applies the arguments.
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super so the base class finishes tearing down the view first.
        ButterKnife.reset(this);
    }

    @Override
    public void showConfirmDialog() {
        // When the presenter calls this view method, it passes the request straight back to the
        // presenter.
        presenter.showConfirmDialog();
    }

    @OnClick(R.id.tv_shop_img_upload_confirm)
    public void onClickConfirm() {
        // Called by the debounced listener the injector sets on the confirm view.
        presenter.clickConfirm();
    }

}
