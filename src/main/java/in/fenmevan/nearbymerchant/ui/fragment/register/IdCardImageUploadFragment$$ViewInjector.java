/*
 * Binds the id-card upload layout's views into the target fragment's fields and connects the
 * confirm button to onClickConfirm, while reset clears those same fields. inject runs the base
 * injector first so inherited bindings are in place, then finds each required view by id in source
 * and casts it to the field's type. findRequiredView fails when an id is missing from the layout,
 * and castView fails when the view is of another type. reset must null exactly the fields that
 * inject assigns.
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

public class IdCardImageUploadFragment$$ViewInjector<T extends IdCardImageUploadFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        // The confirm view is looked up once and reused for both the field assignment and the
        // click listener, so the description string names both uses for the error message.
        View view = (View) finder.findRequiredView(source, R.id.tv_id_card_img_upload_confirm, "field 'tvIdCardImgUploadConfirm' and method 'onClickConfirm'");
        target.tvIdCardImgUploadConfirm = (TextView) finder.castView(view, R.id.tv_id_card_img_upload_confirm, "field 'tvIdCardImgUploadConfirm'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
        // onClickConfirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickConfirm();
            }
        });
        // Each remaining line performs a find and a cast with the same id; the id and the field
        // type must match the layout, or inflation-time binding fails here.
        target.tvIdCardUploadHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id_card_upload_hint, "field 'tvIdCardUploadHint'"), R.id.tv_id_card_upload_hint, "field 'tvIdCardUploadHint'");
        target.tvShopPhotoTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_photo_title, "field 'tvShopPhotoTitle'"), R.id.tv_shop_photo_title, "field 'tvShopPhotoTitle'");
        target.uploadImgIdCardFront = (RegisterUploadImageView) finder.castView((View) finder.findRequiredView(source, R.id.upload_img_id_card_front, "field 'uploadImgIdCardFront'"), R.id.upload_img_id_card_front, "field 'uploadImgIdCardFront'");
        target.uploadImgIdCardBack = (RegisterUploadImageView) finder.castView((View) finder.findRequiredView(source, R.id.upload_img_id_card_back, "field 'uploadImgIdCardBack'"), R.id.upload_img_id_card_back, "field 'uploadImgIdCardBack'");
        target.tvShopInsidePhotoTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_inside_photo_title, "field 'tvShopInsidePhotoTitle'"), R.id.tv_shop_inside_photo_title, "field 'tvShopInsidePhotoTitle'");
        target.uploadImgIdCardHandHold = (RegisterUploadImageView) finder.castView((View) finder.findRequiredView(source, R.id.upload_img_id_card_hand_hold, "field 'uploadImgIdCardHandHold'"), R.id.upload_img_id_card_hand_hold, "field 'uploadImgIdCardHandHold'");
        target.llPartShopPhoto = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_part_shop_photo, "field 'llPartShopPhoto'"), R.id.ll_part_shop_photo, "field 'llPartShopPhoto'");
    }

    /**
     * Called through ButterKnife.reset from the fragment's onDestroyView, so the fragment holds no
     * views after its view hierarchy is gone; any field added to inject needs a matching null
     * here.
     */
    @Override
    public void reset(T target) {
        super.reset(target);
        target.tvIdCardImgUploadConfirm = null;
        target.tvIdCardUploadHint = null;
        target.tvShopPhotoTitle = null;
        target.uploadImgIdCardFront = null;
        target.uploadImgIdCardBack = null;
        target.tvShopInsidePhotoTitle = null;
        target.uploadImgIdCardHandHold = null;
        target.llPartShopPhoto = null;
    }
}
