/*
 * Contract for sending one file with extra form fields; one callback receives progress, then
 * either the uploaded file's URL or the failure.
 */
package in.fenmevan.nearbymerchant.upload;

import java.io.File;
import java.util.Map;

/**
 * 文件上传
 */
public interface FileUploader {

    /**
     * 上传文件，结果在主线程回调
     *
     * @param params 随文件一起提交的表单参数
     */
    void upload(File file, Map<String, String> params, UploadCallback callback);

    interface UploadCallback {

        void onProgress(int percent);

        /**
         * @param url 文件上传后的访问地址
         */
        void onSuccess(String url);

        void onFailure(Exception e);
    }
}
