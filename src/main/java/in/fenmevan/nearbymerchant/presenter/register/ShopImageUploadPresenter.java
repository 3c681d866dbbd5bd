/*
 * Drives the shop photo screen, which has one slot for the storefront photo and one for the
 * interior. setView must run before setUploadImageView, which casts the view to BaseFragment and
 * builds the UploadImageHelper. That helper is used by init, handleActivityResult and
 * clickConfirm, so it must exist before they run. init restores earlier URLs from the arguments,
 * picker results are forwarded to the helper, and clickConfirm writes both URLs into the
 * RegisterInfo singleton and returns them as a ShopImageInfo extra.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.register.ShopImageUploadView;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * 注册：上传门头照与店内照，两张都上传后带回上一页
 */
public class ShopImageUploadPresenter extends BasePresenter {

    /**
     * Same key for the ShopImageInfo read from the arguments in init and the one put into the
     * result intent in clickConfirm, so a caller can pass back the previous result.
     */
    public static final String ARG_SHOP_UPLOAD_IMG = "shop_upload_img";

    private Context context;
    private ShopImageUploadView view;
    private UploadImageHelper uploadImageHelper;
    private UploadImageView outsideView;
    private UploadImageView insideView;

    @Inject
    ShopImageUploadPresenter(Context context) {
        this.context = context;
    }

    public void setView(ShopImageUploadView view) {
        this.view = view;
    }

    public void setUploadImageView(UploadImageView outsideView, UploadImageView insideView) {
        this.outsideView = outsideView;
        this.insideView = insideView;
        // The helper is bound to the fragment obtained by casting view, so a view that is not a
        // BaseFragment throws ClassCastException here.
        uploadImageHelper = new MultipleUploadHelperBuilder()
                .setUploadImageViewList(Arrays.asList(outsideView, insideView))
                .build((BaseFragment) view);
    }

    public void init(Bundle args) {
        // Null arguments or a missing extra leave both slots empty.
        ShopImageInfo info = args == null ? null : args.getParcelable(ARG_SHOP_UPLOAD_IMG);
        if (info == null) {
            return;
        }
        // Each slot is restored only when its own URL is non-empty. For example, an empty inside
        // URL restores just the storefront photo.
        if (!TextUtils.isEmpty(info.getOutsideImg())) {
            uploadImageHelper.setUploadUrl(outsideView, info.getOutsideImg());
        }
        if (!TextUtils.isEmpty(info.getInsideImg())) {
            uploadImageHelper.setUploadUrl(insideView, info.getInsideImg());
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        uploadImageHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void clickConfirm() {
        String outside = uploadImageHelper.getUploadUrl(outsideView);
        String inside = uploadImageHelper.getUploadUrl(insideView);
        // Both photos are required; if either URL is empty, nothing is written and the page stays
        // open.
        if (TextUtils.isEmpty(outside) || TextUtils.isEmpty(inside)) {
            view.showToast(context.getString(R.string.signup_module_please_upload_real_pic_check));
            return;
        }
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        registerInfo.setShopOutsideImgTag(outside);
        registerInfo.setShopInsideImgTag(inside);
        Intent data = new Intent();
        data.putExtra(ARG_SHOP_UPLOAD_IMG, new ShopImageInfo(outside, inside));
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }

    public boolean handleBack() {
        // The null check covers a back press that arrives before setUploadImageView has run. Both
        // branches return true, so the back press always counts as handled here.
        if (uploadImageHelper != null && uploadImageHelper.isUploading()) {
            view.showConfirmDialog();
        } else {
            interaction.finishActivity();
        }
        return true;
    }

    public void showConfirmDialog() {
        interaction.showNormalDialog(context.getString(R.string.upload_exit_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        interaction.finishActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
