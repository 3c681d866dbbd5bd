/*
 * Sends statistics files to the configured server as multipart POST requests, each file under the
 * part name "stat". uploadFile queues a single upload and hands the parsed UploadResult to the
 * caller's callback, while uploadFiles uploads a list one file at a time on the calling thread.
 * Files the server reports as uploaded are deleted. Both methods read the server URL from the
 * ClientStat2 configuration at call time.
 */
package com.cyrabex.clientstat.internal;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.clientstat.ClientStat2;
import com.cyrabex.clientstat.utils.FileUtils;
import com.cyrabex.clientstat.utils.Logger;

import in.joye.urlconnection.UrlConnectionWrapper;
import in.joye.urlconnection.client.Call;
import in.joye.urlconnection.client.Callback;
import in.joye.urlconnection.client.RequestBuilder;
import in.joye.urlconnection.client.RequestType;
import in.joye.urlconnection.client.ResponseWrapper;
import in.joye.urlconnection.mime.TypedFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 文件上传的具体实现
 */

public final class EventFileUploader {

    private static final String TAG = "EventFileUploader";

    /**
     * A missing file or a null callback is only logged, and the method returns without ever
     * invoking the callback.
     */
    public static void uploadFile(File file, Callback<UploadResult> callback) {

        if (file == null || !file.exists()) {
            Logger.e(TAG, "param 'file' is null or not exist.");
            return;
        }

        if (callback == null) {
            Logger.e(TAG, "param 'callback' must not be null.");
            return;
        }

        UrlConnectionWrapper wrapper = UrlConnectionWrapper.getInstance();
        RequestBuilder builder = new RequestBuilder(ClientStat2.getInstance().getConfig().getServerUrl(), "POST", RequestType.MULTIPART);
        builder.addMultiPart("stat", new TypedFile("file", file));

        // The anonymous TypeToken keeps the generic UploadResult type so the wrapper can parse the
        // response body into it; enqueue returns without waiting for the response.
        wrapper.create(builder.build(), new TypeToken<UploadResult>() {}.getType()).enqueue(callback);
    }

    /**
     * Returns false when the list is null or when a response arrives whose result is absent or not
     * successful; null or non-existent entries are skipped without changing the result.
     */
    public static boolean uploadFiles(List<File> files) {

        boolean isALLSuccess = true;

        if (files != null) {
            UrlConnectionWrapper wrapper = UrlConnectionWrapper.getInstance();
            for (File f : files) {

                if (f != null && f.exists()) {
                    RequestBuilder builder = new RequestBuilder(ClientStat2.getInstance().getConfig().getServerUrl(), "POST", RequestType.MULTIPART);
                    builder.addMultiPart("stat", new TypedFile("file", f));
                    Call call = wrapper.create(builder.build(), new TypeToken<UploadResult>() {}.getType());
                    try {
                        // execute blocks until the response is parsed, so files are sent strictly
                        // in list order.
                        ResponseWrapper resp = call.execute();
                        if (resp != null) {
                            UploadResult result = (UploadResult) resp.getResponseBody();
                            if (result != null && result.isUploadSuccess()) {
                                Logger.d(TAG, "upload file {'%s'} success, the result is %s.", f.getAbsoluteFile(), result);
                                // Only files the server confirmed are deleted; any other file
                                // stays on disk.
                                FileUtils.deleteFile(f);
                            } else {
                                isALLSuccess = false;
                            }
                        }
                    } catch (IOException e) {
                        // The loop continues with the next file after an I/O failure, so a second
                        // of three files failing still lets the third be sent.
                        e.printStackTrace();
                    }
                }
            }
        } else {
            isALLSuccess = false;
        }

        return isALLSuccess;
    }
}
