package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * UploadImageView 的基类: 显示/隐藏、任务编号和不需要的回调有默认实现,
 * 子类只写自己布局相关的部分.
 */
public abstract class DefaultUploadView extends FrameLayout implements UploadImageView {

    private int taskId = -1;

    public DefaultUploadView(Context context) {
        super(context);
    }

    public DefaultUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DefaultUploadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showInitialLayout() {
    }

    @Override
    public void hideInitialLayout() {
    }

    @Override
    public void setDeleteClickListener(UploadImageViewDeleteListener listener) {
    }

    @Override
    public boolean isTakePhotoWithCrop() {
        return false;
    }

    /**
     * 默认 1:1
     */
    @Override
    public CropScale getCropScale() {
        return new CropScale(1, 1);
    }

    /**
     * 默认不带额外参数
     */
    @Override
    public Map<String, String> getUploadParams() {
        return new HashMap<>();
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    @Override
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
