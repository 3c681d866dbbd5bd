/*
 * Looks up the seven child views of a ShopLogoUpdateImageView by resource id and stores them in
 * its package-visible fields. reset sets the same seven fields back to null. Each lookup uses
 * findRequiredView, which throws an error naming the field when the id is missing from the source.
 * castView then checks that the view matches the field's type.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ShopLogoUpdateImageView$$ViewInjector<T extends ShopLogoUpdateImageView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.sdvUploadImg = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.upload_sdv_img, "field 'sdvUploadImg'"), R.id.upload_sdv_img, "field 'sdvUploadImg'");
        // vUploadAdd and vShadowUploadBg are plain View fields, so they need no castView step.
        target.vUploadAdd = (View) finder.findRequiredView(source, R.id.upload_v_add, "field 'vUploadAdd'");
        target.vShadowUploadBg = (View) finder.findRequiredView(source, R.id.upload_v_shadowbg, "field 'vShadowUploadBg'");
        target.pbUploadProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.upload_pb_progress, "field 'pbUploadProgress'"), R.id.upload_pb_progress, "field 'pbUploadProgress'");
        target.ivUploadError = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.upload_iv_error, "field 'ivUploadError'"), R.id.upload_iv_error, "field 'ivUploadError'");
        target.tvShopLogoUploadState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_logo_upload_state, "field 'tvShopLogoUploadState'"), R.id.tv_shop_logo_upload_state, "field 'tvShopLogoUploadState'");
        target.tvLogoLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logo_label, "field 'tvLogoLabel'"), R.id.tv_logo_label, "field 'tvLogoLabel'");
    }

    @Override
    public void reset(T target) {
        // Clears fields in the same order as inject; any field added there must also be cleared
        // here.
        target.sdvUploadImg = null;
        target.vUploadAdd = null;
        target.vShadowUploadBg = null;
        target.pbUploadProgress = null;
        target.ivUploadError = null;
        target.tvShopLogoUploadState = null;
        target.tvLogoLabel = null;
    }
}
