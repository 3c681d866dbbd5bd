/*
 * Posts one log file as the multipart form field "file" to the upload path on the server base URL,
 * then parses the JSON reply into Response. execute blocks, so callers must stay off the main
 * thread. The method returns null when the network fails, the body is missing or the JSON can't be
 * parsed. The HTTP status code is not checked, so an error status with a JSON body is still
 * parsed.
 */
package in.fenmevan.nearbymerchant.common.log;

import com.google.gson.Gson;
import com.cyrabex.essential.network.OkHttp3Creator;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.common.log.entity.Response;
import in.fenmevan.nearbymerchant.data.common.ConstValue;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import timber.log.Timber;

/**
 * 日志文件上传（同步调用，须在工作线程中执行）
 */
public class LogUploadManager {

    private static final String UPLOAD_PATH = "/mchnt/client/log/upload";

    /**
     * 上传失败（网络异常或返回无法解析）时返回 null
     */
    public static Response uploadLogFile(File file) {
        OkHttpClient client = OkHttp3Creator.instance(ApplicationAgency.getInstance().getApplicationContext())
                .getOkHttp3Client();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("text/plain"), file))
                .build();
        Request request = new Request.Builder()
                .url(ConstValue.SERVER_BY_FENMEVAN_URL + UPLOAD_PATH)
                .post(body)
                .build();
        okhttp3.Response httpResponse = null;
        try {
            httpResponse = client.newCall(request).execute();
            if (httpResponse.body() == null) {
                return null;
            }
            // string() reads the whole body into memory. An empty body makes Gson return null,
            // which reaches the caller the same way a failure does.
            return new Gson().fromJson(httpResponse.body().string(), Response.class);
        } catch (Exception e) {
            Timber.e(e, "upload log file %s fail", file.getName());
            return null;
        } finally {
            // Closing in finally releases the connection whether the body was read or an exception
            // was thrown.
            if (httpResponse != null) {
                httpResponse.close();
            }
        }
    }
}
