package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.view.View;

import java.util.Map;

/**
 * 可上传图片的控件, 由 UploadImageHelper 驱动: 点击添加时选图 (可裁剪), 上传中显示进度,
 * 成功后显示图片, 失败时显示错误.
 */
public interface UploadImageView {

    void hide();

    void show();

    /**
     * @param progress 上传进度 0-100
     */
    void renderUploadProgress(int progress);

    void showProgress();

    void hideProgress();

    /**
     * 还没有图片时的初始样式 (添加按钮等)
     */
    void showInitialLayout();

    void hideInitialLayout();

    /**
     * @param imageUrl 图片地址 (上传后的地址或本地 uri)
     */
    void showImage(String imageUrl);

    void hideImage();

    void showErrorView();

    void hideErrorView();

    void setOnAddClickListener(UploadImageViewAddListener listener);

    void setDeleteClickListener(UploadImageViewDeleteListener listener);

    /**
     * 选图后是否裁剪
     */
    boolean isTakePhotoWithCrop();

    /**
     * 裁剪宽高比
     */
    CropScale getCropScale();

    /**
     * 上传时随文件提交的参数
     */
    Map<String, String> getUploadParams();

    /**
     * UploadImageHelper 给每个控件的编号, 用于区分上传任务
     */
    int getTaskId();

    void setTaskId(int taskId);

    interface UploadImageViewAddListener {
        void onClickAdd(View view);
    }

    interface UploadImageViewDeleteListener {
        void onClickDelete(View view);
    }
}
