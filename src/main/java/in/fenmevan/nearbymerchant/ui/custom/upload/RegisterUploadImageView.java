/*
 * A DefaultUploadView subclass that inflates the same upload tile as CommonUploadImageView and
 * renders upload states through overrides the upload driver calls: percent text, uploaded image,
 * failure overlay. initView runs from every constructor; it binds the children, routes taps on the
 * whole view to the add listener, and builds the parameter map that getUploadParams returns. The
 * map's user id comes from RegisterInfo rather than a user cache. This class also accepts a delete
 * listener. Cropping is always requested, at 5:3.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class RegisterUploadImageView extends DefaultUploadView {
    @InjectView(R.id.sdv_register_upload)
    SimpleDraweeView sdvRegisterUpload;

    @InjectView(R.id.iv_upload_subscript)
    ImageView ivUploadSubscript;

    @InjectView(R.id.rl_upload_fail)
    RelativeLayout rlUploadFail;

    @InjectView(R.id.progress_register_upload_status)
    ProgressBar ivRegisterUploadStatus;

    @InjectView(R.id.tv_register_upload_alert)
    TextView tvRegisterUploadAlert;

    @InjectView(R.id.rl_register_upload_progress)
    RelativeLayout rlRegisterUploadProgress;

    @InjectView(R.id.tv_register_upload)
    TextView tvRegisterUpload;

    /**
     * Public string constants available for the "tag" upload parameter. setTag accepts any string,
     * these included.
     */
    public static final String TAG_ID_CARD_FRONT = "idcardfront";
    public static final String TAG_ID_CARD_BACK = "idcardback";
    public static final String TAG_ID_CARD_HAND_HOLD = "idcardinhand";
    public static final String TAG_ID_CARD_SHOP_OUTSIDE = "shopphoto";
    public static final String TAG_ID_CARD_SHOP_INSIDE = "goodsphoto";

    /**
     * Null until setOnAddClickListener is called. The click handler checks for null, so earlier
     * taps are ignored.
     */
    private UploadImageView.UploadImageViewAddListener addClickListener;
    private UploadImageView.UploadImageViewDeleteListener deleteClickListener;

    /**
     * Built in initView and handed out by reference from getUploadParams, so the caller and this
     * view share one map.
     */
    private Map<String, String> uploadParams;

    /**
     * Each constructor calls initView after super, so the bound fields and uploadParams exist
     * before any other method runs.
     */
    public RegisterUploadImageView(Context context) {
        super(context);
        initView(context);
    }

    public RegisterUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RegisterUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RegisterUploadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Relies on sdvRegisterUpload, which initView has bound during construction.
     */
    public void setPlaceHolderImage(@DrawableRes int resourceId) {
        sdvRegisterUpload.getHierarchy().setPlaceholderImage(resourceId);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this view. That is required
        // before ButterKnife.inject can find them by id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_uploadimageview_register, this);
        ButterKnife.inject(this, view);
        // Registered on the whole view, so a tap anywhere on the tile is forwarded.
        setOnClickListener(v -> {
            if (addClickListener != null) {
                addClickListener.onClickAdd(v);
            }
        });
        uploadParams = new HashMap<>();
        uploadParams.put("category", "1");
        uploadParams.put("source", "2");
        // The user id comes from RegisterInfo's shared instance and is read once, at construction.
        // A later change to that value is not reflected in this view's parameters.
        uploadParams.put("userid", RegisterInfo.getInstance().getUploadImageUserId());
        // Stays an empty string until setTag is called.
        uploadParams.put("tag", "");
    }

    /**
     * A String overload of View.setTag(Object), not an override. A String argument updates the
     * "tag" upload parameter and leaves the view's own tag untouched.
     */
    public void setTag(String tag) {
        uploadParams.put("tag", tag);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void renderUploadProgress(int current) {
        // Renders the progress as a percent. For example, current = 75 displays "75%".
        Timber.v(getTaskId() + " register upload progress:" + current);
        tvRegisterUploadAlert.setText(current + "%");
    }

    @Override
    public void showProgress() {
        Timber.v(getTaskId() + " register upload show progress");
        rlRegisterUploadProgress.setVisibility(VISIBLE);
        // Starts the text at "0%" so a leftover percentage from a previous upload does not appear
        // when the overlay opens.
        tvRegisterUploadAlert.setText("0%");
    }

    @Override
    public void hideProgress() {
        Timber.v(getTaskId() + " register upload hide progress");
        rlRegisterUploadProgress.setVisibility(GONE);
    }

    @Override
    public void showImage(String imageAbsoluteUrl) {
        // Hides the subscript icon, loads the uploaded image from the parsed URL, and switches the
        // label to the reupload string.
        ivUploadSubscript.setVisibility(GONE);
        sdvRegisterUpload.setImageURI(Uri.parse(imageAbsoluteUrl));
        tvRegisterUpload.setText(R.string.reupload);
    }

    @Override
    public void hideImage() {
        sdvRegisterUpload.setImageURI("");
    }

    @Override
    public void showErrorView() {
        rlUploadFail.setVisibility(VISIBLE);
    }

    @Override
    public void hideErrorView() {
        rlUploadFail.setVisibility(GONE);
    }

    @Override
    public boolean isTakePhotoWithCrop() {
        // Always true, so this view always asks for a cropped photo.
        return true;
    }

    @Override
    public CropScale getCropScale() {
        // Requests a 5:3 crop, for example 1000 by 600.
        return new CropScale(5, 3);
    }

    @Override
    public void setOnAddClickListener(UploadImageView.UploadImageViewAddListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public void setDeleteClickListener(UploadImageView.UploadImageViewDeleteListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public Map<String, String> getUploadParams() {
        // Returns the live map. setTag updates made after the caller fetched it are visible
        // through the same reference.
        return uploadParams;
    }

}
