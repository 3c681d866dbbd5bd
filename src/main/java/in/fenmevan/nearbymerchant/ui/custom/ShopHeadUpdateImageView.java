/*
 * Shows the upload state of the shop head image: a thumbnail, a state label, a description label
 * and an add control. The upload flow drives it through the DefaultUploadView callbacks.
 * renderUploadProgress disables the add control and shows a shadow overlay with a clamped progress
 * bar. hideProgress or showErrorView turn the control back on, and showErrorView puts an error
 * icon over the same overlay. showImage loads the thumbnail and sets the state label. Taps on the
 * add control go to the listener given to setOnAddClickListener.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.DefaultUploadView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;

import timber.log.Timber;

public class ShopHeadUpdateImageView extends DefaultUploadView {

    @InjectView(R.id.upload_sdv_img)
    SimpleDraweeView sdvUploadImg;
    @InjectView(R.id.upload_v_add)
    View vUploadAdd;
    @InjectView(R.id.upload_v_shadowbg)
    View vShadowUploadBg;
    @InjectView(R.id.upload_pb_progress)
    ProgressBar pbUploadProgress;
    @InjectView(R.id.upload_iv_error)
    ImageView ivUploadError;
    @InjectView(R.id.tv_shop_head_upload_state)
    TextView tvShopHeadUploadState;
    @InjectView(R.id.tv_background_image_label)
    TextView tvBgImageLabel;

    /**
     * Kept for the string lookup in showImage.
     */
    private Context context;
    private UploadImageView.UploadImageViewAddListener addListener;

    public ShopHeadUpdateImageView(Context context) {
        super(context);
        initView(context);
    }

    public ShopHeadUpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopHeadUpdateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public ShopHeadUpdateImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ButterKnife.inject(this, layoutInflater.inflate(R.layout.view_uploadimageview_shophead2, this));

        this.context = context;

        // The lambda reads addListener when tapped, so the listener may be set after construction
        // but must be set before the add view is tapped.
        vUploadAdd.setOnClickListener(e -> addListener.onClickAdd(e));
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void renderUploadProgress(int progress) {
        // Stays disabled until hideProgress or showErrorView turns it back on, so taps during an
        // upload reach no listener.
        vUploadAdd.setEnabled(false);

        vShadowUploadBg.setVisibility(View.VISIBLE);
        pbUploadProgress.setVisibility(View.VISIBLE);

        // Clamps to 0..100: 130 shows 100, -5 shows 0, and 42 shows 42. Only in-range values are
        // logged.
        if (progress > 100) {
            pbUploadProgress.setProgress(100);
        } else if (progress < 0) {
            pbUploadProgress.setProgress(0);
        } else {
            pbUploadProgress.setProgress(progress);

            Timber.v("====renderUploadProgress");
        }
    }

    @Override
    public void hideProgress() {
        vUploadAdd.setEnabled(true);

        // The error view uses the same shadow overlay, so hiding progress also removes the
        // backdrop behind an error icon shown at the same time.
        vShadowUploadBg.setVisibility(View.GONE);
        pbUploadProgress.setVisibility(View.GONE);
    }

    @Override
    public void showInitialLayout() {
    }

    @Override
    public void hideInitialLayout() {
    }

    @Override
    public void showImage(String data) {
        // Null or empty data leaves the thumbnail and state label unchanged.
        if (!TextUtils.isEmpty(data)) {
            Uri uri = Uri.parse(data);
            // The image is decoded at a 35dp square, for example 70x70px at density 2.
            int size = ScreenUtil.dip2px(getContext(), 35);
            FrescoUtil.resizeLoad(uri, sdvUploadImg, null, size, size, null);
            tvShopHeadUploadState.setText(context.getString(R.string.upload_already));
        }
    }

    @Override
    public void hideImage() {
    }

    @Override
    public void showErrorView() {
        // Turns the add view back on so taps reach the add listener again after a failed upload.
        vUploadAdd.setEnabled(true);

        vShadowUploadBg.setVisibility(View.VISIBLE);
        ivUploadError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        // Does not change vUploadAdd's enabled state.
        vShadowUploadBg.setVisibility(View.GONE);
        ivUploadError.setVisibility(View.GONE);
    }

    @Override
    public void setOnAddClickListener(UploadImageView.UploadImageViewAddListener listener) {
        this.addListener = listener;
    }

    @Override
    public void setDeleteClickListener(UploadImageView.UploadImageViewDeleteListener listener) {

    }

    @Override
    public boolean isTakePhotoWithCrop() {
        return false;
    }

    public void setImageDesc(String description) {
        // A null description keeps the current label; an empty string still clears it.
        if (null != description) {
            tvBgImageLabel.setText(description);
        }
    }

}
