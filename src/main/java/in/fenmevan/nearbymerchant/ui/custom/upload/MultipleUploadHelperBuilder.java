/*
 * Collects options through chained setters, then build makes an UploadImageHelper for a fragment.
 * If no uploader was given, build falls back to UploadManager's qiniuUploader. It then copies the
 * ordering, crop and original-picture flags onto the helper and registers each view in list order.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;

import java.util.List;

public class MultipleUploadHelperBuilder {

    private FileUploader uploader;
    private List<UploadImageView> uploadImageViewList;
    private boolean alwaysUploadOriginPic;
    /**
     * Defaults: uploadOrderly false, takePhotoWithCrop true, and alwaysUploadOriginPic false
     * (Java's default for an unset boolean).
     */
    private boolean uploadOrderly = false;
    private boolean takePhotoWithCrop = true;

    public MultipleUploadHelperBuilder uploader(FileUploader uploader) {
        this.uploader = uploader;
        return this;
    }

    public MultipleUploadHelperBuilder setUploadImageViewList(List<UploadImageView> uploadImageViewList) {
        this.uploadImageViewList = uploadImageViewList;
        return this;
    }

    public MultipleUploadHelperBuilder alwaysUploadOriginPic(boolean alwaysUploadOriginPic) {
        this.alwaysUploadOriginPic = alwaysUploadOriginPic;
        return this;
    }

    public MultipleUploadHelperBuilder takePhotoWithCrop(boolean takePhotoWithCrop) {
        this.takePhotoWithCrop = takePhotoWithCrop;
        return this;
    }

    public MultipleUploadHelperBuilder uploadOrderly(boolean uploadOrderly) {
        this.uploadOrderly = uploadOrderly;
        return this;
    }

    /**
     * fragment.getContext() must be non-null whenever the fallback uploader is needed; otherwise
     * the call chain throws NullPointerException.
     */
    public UploadImageHelper build(BaseFragment fragment) {
        if (uploader == null) {
            // The fallback is stored in this builder's field, so a second build on the same
            // builder reuses that uploader instead of making a new one.
            uploader = new UploadManager(fragment.getContext().getApplicationContext()).qiniuUploader();
        }
        UploadImageHelper uploadImageHelper = new UploadImageHelper(fragment, uploader);

        uploadImageHelper.setUploadOrderly(uploadOrderly);
        uploadImageHelper.setTakePhotoWithCrop(takePhotoWithCrop);
        uploadImageHelper.setAlwaysUploadOriginPic(alwaysUploadOriginPic);

        // A null list adds no views. Otherwise the views are added in the list's index order.
        if (uploadImageViewList != null){
            for (int i = 0; i < uploadImageViewList.size(); i++) {
                uploadImageHelper.addUploadImageView(uploadImageViewList.get(i));
            }
        }

        return uploadImageHelper;
    }
}
