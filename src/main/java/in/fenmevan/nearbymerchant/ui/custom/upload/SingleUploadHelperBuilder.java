/*
 * Configures an UploadImageHelper for a single view through chained setters. build supplies
 * UploadManager's qiniuUploader when none was set, applies the original-picture and crop flags,
 * and registers the one view and the single-upload listener. Unlike the multiple-view builder, it
 * has no ordering option.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;

public class SingleUploadHelperBuilder {

    private FileUploader uploader;
    private UploadImageView uploadImageView;
    private boolean alwaysUploadOriginPic;
    private UploadImageHelper.SingleUploadListener singleUploadListener;
    /**
     * Defaults to true; alwaysUploadOriginPic defaults to false, and the view and listener stay
     * null until their setters are called.
     */
    private boolean takePhotoWithCrop = true;

    public SingleUploadHelperBuilder uploader(FileUploader uploader) {
        this.uploader = uploader;
        return this;
    }

    public SingleUploadHelperBuilder setUploadImageView(UploadImageView uploadImageView) {
        this.uploadImageView = uploadImageView;
        return this;
    }

    public SingleUploadHelperBuilder alwaysUploadOriginPic(boolean alwaysUploadOriginPic) {
        this.alwaysUploadOriginPic = alwaysUploadOriginPic;
        return this;
    }

    public SingleUploadHelperBuilder takePhotoWithCrop(boolean takePhotoWithCrop) {
        this.takePhotoWithCrop = takePhotoWithCrop;
        return this;
    }
    public SingleUploadHelperBuilder setListener(UploadImageHelper.SingleUploadListener singleUploadListener) {
        this.singleUploadListener = singleUploadListener;
        return this;
    }

    /**
     * fragment.getContext() must be non-null when the fallback uploader is needed, or the call
     * chain throws NullPointerException.
     */
    public UploadImageHelper build(BaseFragment fragment) {
        if (uploader == null) {
            // Kept in the builder's field, so a repeated build reuses this uploader.
            uploader = new UploadManager(fragment.getContext().getApplicationContext()).qiniuUploader();
        }
        UploadImageHelper uploadImageHelper = new UploadImageHelper(fragment, uploader);
        uploadImageHelper.setAlwaysUploadOriginPic(alwaysUploadOriginPic);
        uploadImageHelper.setTakePhotoWithCrop(takePhotoWithCrop);
        // The view and the listener are passed on as they are, including null if their setters
        // were never called.
        uploadImageHelper.addUploadImageView(uploadImageView);
        uploadImageHelper.setSingleUploadListener(singleUploadListener);
        return uploadImageHelper;
    }
}
