/*
 * Collects the three identity-card photos for registration. It uses an UploadImageHelper built
 * over three upload views in a fixed order: front, back, hand-held. setView and setUploadImageView
 * must run before init, handleActivityResult and clickConfirm, because those use the helper and
 * the view list. Confirm copies the three uploaded urls into the RegisterInfo singleton and
 * returns them to the caller as an IdCardImageInfo result. Back navigation asks for confirmation
 * only while an upload is running.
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
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.register.IdCardImageUploadView;

import java.util.List;

import javax.inject.Inject;

/**
 * 注册：上传身份证正面、反面与手持身份证照片，三张都上传后带回上一页
 */
public class IdCardImageUploadPresenter extends BasePresenter {

    /**
     * The same key is used for the incoming Bundle argument and the outgoing result extra, so a
     * caller can pass a previous result back in to prefill the page.
     */
    public static final String ARG_ID_CARD_IMAGE_INFO = "id_card_image_info";

    private Context context;
    private IdCardImageUploadView view;
    private UploadImageHelper uploadImageHelper;
    private List<UploadImageView> uploadImageViews;

    @Inject
    IdCardImageUploadPresenter(Context context) {
        this.context = context;
    }

    public void setView(IdCardImageUploadView view) {
        this.view = view;
    }

    /**
     * 顺序：正面、反面、手持
     */
    public void setUploadImageView(List<UploadImageView> uploadImageViews) {
        this.uploadImageViews = uploadImageViews;
        uploadImageHelper = new MultipleUploadHelperBuilder()
                .setUploadImageViewList(uploadImageViews)
                .build((BaseFragment) view);
    }

    /**
     * 之前已经上传过的照片直接显示
     */
    public void init(Bundle args) {
        // Null arguments or a missing info object leave all three slots empty.
        IdCardImageInfo info = args == null ? null : args.getParcelable(ARG_ID_CARD_IMAGE_INFO);
        if (info == null) {
            return;
        }
        String[] urls = {info.getFrontImg(), info.getBackImg(), info.getHandHoldImg()};
        // Bounding by both lengths stops a shorter view list from throwing; empty urls are skipped
        // so those slots stay blank.
        for (int i = 0; i < urls.length && i < uploadImageViews.size(); i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                uploadImageHelper.setUploadUrl(uploadImageViews.get(i), urls[i]);
            }
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires setUploadImageView to have run first, since the helper is created there.
        uploadImageHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void clickConfirm() {
        // Indexes 0 to 2 require the list to hold at least three views in the documented order.
        String front = uploadImageHelper.getUploadUrl(uploadImageViews.get(0));
        String back = uploadImageHelper.getUploadUrl(uploadImageViews.get(1));
        String handHold = uploadImageHelper.getUploadUrl(uploadImageViews.get(2));
        // All three photos are required; any missing url blocks confirm with a toast, and nothing
        // is saved.
        if (TextUtils.isEmpty(front) || TextUtils.isEmpty(back) || TextUtils.isEmpty(handHold)) {
            view.showToast(context.getString(R.string.signup_module_mast_need_idcard_pics));
            return;
        }
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        registerInfo.setImgIdCardFrontTag(front);
        registerInfo.setImgIdCardBackTag(back);
        registerInfo.setImgIdCardHandHoldTag(handHold);
        Intent data = new Intent();
        data.putExtra(ARG_ID_CARD_IMAGE_INFO, new IdCardImageInfo(front, back, handHold));
        // RESULT_OK with the info extra lets the previous page reopen this one prefilled through
        // init.
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }

    /**
     * 正在上传时返回需要确认，否则直接返回
     */
    public boolean handleBack() {
        // The null check covers a back press before setUploadImageView has run.
        if (uploadImageHelper != null && uploadImageHelper.isUploading()) {
            view.showExitConfirmDialog();
        } else {
            interaction.finishActivity();
        }
        // Returns true in both branches, so the host's own back handling never runs.
        return true;
    }

    /**
     * Cancel does nothing, so the page and any upload in progress stay as they are.
     */
    public void showExitConfirmDialog() {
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
