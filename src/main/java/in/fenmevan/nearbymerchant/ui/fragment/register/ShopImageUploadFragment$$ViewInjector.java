/*
 * Binds the shop image upload fragment's layout views to its fields and links the confirm view's
 * click to its handler. inject runs after the base injector's bindings, and reset later nulls
 * every field it set. Each lookup is required, so a layout missing any of these ids fails at bind
 * time rather than leaving a null field.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;

/**
 * Fragment Injector for ButterKnife
 *
 */

public class ShopImageUploadFragment$$ViewInjector<T extends ShopImageUploadFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds its own views first, so subclass bindings add to them rather than
        // replace them.
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error message.
        view = finder.findRequiredView(source, R.id.tv_shop_img_upload_confirm, "field 'tvShopImgUploadConfirm' and method 'onClickConfirm'");
        target.tvShopImgUploadConfirm = finder.castView(view, R.id.tv_shop_img_upload_confirm, "field 'tvShopImgUploadConfirm'");
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // calls onClickConfirm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickConfirm();
            }
        });
        // The remaining views get no listener; castView converts each one to the declared type of
        // its target field.
        target.tvDetailAddressHint = finder.castView(finder.findRequiredView(source, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'"), R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'");
        target.tvShopPhotoTitle = finder.castView(finder.findRequiredView(source, R.id.tv_shop_photo_title, "field 'tvShopPhotoTitle'"), R.id.tv_shop_photo_title, "field 'tvShopPhotoTitle'");
        target.tvShopInsidePhotoTitle = finder.castView(finder.findRequiredView(source, R.id.tv_shop_inside_photo_title, "field 'tvShopInsidePhotoTitle'"), R.id.tv_shop_inside_photo_title, "field 'tvShopInsidePhotoTitle'");
        target.llPartShopPhoto = finder.castView(finder.findRequiredView(source, R.id.ll_part_shop_photo, "field 'llPartShopPhoto'"), R.id.ll_part_shop_photo, "field 'llPartShopPhoto'");
        target.uploadImgShopOutside = finder.castView(finder.findRequiredView(source, R.id.upload_img_shop_outside, "field 'uploadImgShopOutside'"), R.id.upload_img_shop_outside, "field 'uploadImgShopOutside'");
        target.uploadImgShopInside = finder.castView(finder.findRequiredView(source, R.id.upload_img_shop_inside, "field 'uploadImgShopInside'"), R.id.upload_img_shop_inside, "field 'uploadImgShopInside'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields stops the fragment from holding views of a destroyed hierarchy; after
        // this, any access to them sees null.
        super.reset(target);

        target.tvShopImgUploadConfirm = null;
        target.tvDetailAddressHint = null;
        target.tvShopPhotoTitle = null;
        target.tvShopInsidePhotoTitle = null;
        target.llPartShopPhoto = null;
        target.uploadImgShopOutside = null;
        target.uploadImgShopInside = null;
    }
}
