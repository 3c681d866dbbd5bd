/*
 * Extends the upload image view of the upload package, which has the same simple name and so is
 * written with its full package. It adds setters for a placeholder image and a background, plus an
 * optional crop ratio that getCropScale returns instead of the parent's when set.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import in.fenmevan.nearbymerchant.ui.custom.upload.CropScale;

/**
 * 通用上传图片控件: 在 upload.CommonUploadImageView 之上可设初始图、初始背景和裁剪比例.
 */
public class CommonUploadImageView extends in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView {

    /**
     * Null until setCropScale; setting null again brings back the parent's ratio.
     */
    private CropScale cropScale;

    public CommonUploadImageView(Context context) {
        super(context);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 还没有图片时显示的图
     */
    public void setInitialImg(int drawableRes) {
        setPlaceHolderImage(drawableRes);
    }

    /**
     * 控件的背景
     */
    public void setInitialBackground(int backgroundRes) {
        setBackgroundResource(backgroundRes);
    }

    public void setCropScale(CropScale cropScale) {
        this.cropScale = cropScale;
    }

    /**
     * 设过裁剪比例时用设的, 否则用父类的 5:3
     */
    @Override
    public CropScale getCropScale() {
        return cropScale != null ? cropScale : super.getCropScale();
    }
}
