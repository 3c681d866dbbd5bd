/*
 * Hands out a FileUploader that posts a file as a multipart form to UPLOAD_PATH on
 * ConstValue.SERVER_BY_FENMEVAN_URL. The form carries func, the cached user id, the caller's
 * params and finally the file, wrapped to count the bytes written. OkHttp runs the call on its own
 * thread, and every progress, success and failure callback is posted to the main thread through a
 * Handler. Success means the JSON reply has respcd "0000"; the URL is taken from data.url.
 */
package in.fenmevan.nearbymerchant.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrabex.essential.network.OkHttp3Creator;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供文件上传器
 */
public class UploadManager {

    /**
     * 图片上传接口：文件存入七牛，返回其访问地址
     */
    private static final String UPLOAD_PATH = "/util/v1/uploadfile";

    /**
     * Kept only to be passed to each uploader created.
     */
    private Context context;

    public UploadManager(Context context) {
        this.context = context;
    }

    /**
     * 上传到七牛存储（经平台的上传接口），func 为 ConstValue.QINIU_FUNC
     */
    public FileUploader qiniuUploader() {
        // Each call returns a new uploader with its own main-thread Handler.
        return new QiniuUploader(context);
    }

    /**
     * 以 multipart 表单提交文件，返回 {"respcd":"0000","data":{"url":"..."}}
     */
    static class QiniuUploader implements FileUploader {

        private final Context context;
        /**
         * Bound to the main looper, so callbacks posted from OkHttp's thread or the body writer
         * run on the UI thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        QiniuUploader(Context context) {
            this.context = context;
        }

        @Override
        public void upload(File file, Map<String, String> params, final UploadCallback callback) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("func", ConstValue.QINIU_FUNC)
                    .addFormDataPart("userid", UserCache.getInstance(context).getUserId());
            // Null params add nothing. Parts are appended, so a caller key equal to func or userid
            // sends a second part instead of replacing the first.
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    builder.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            // The part is always sent as image/jpeg whatever the file is, with the file's own name
            // as the filename.
            builder.addFormDataPart("file", file.getName(),
                    new ProgressRequestBody(RequestBody.create(MediaType.parse("image/jpeg"), file), callback));
            Request request = new Request.Builder()
                    .url(ConstValue.SERVER_BY_FENMEVAN_URL + UPLOAD_PATH)
                    .post(builder.build())
                    .build();
            // Uses the client shared through OkHttp3Creator, so its timeouts and interceptors
            // apply.
            OkHttpClient client = OkHttp3Creator.instance(context).getOkHttp3Client();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport errors such as no connection or a timeout end here.
                    mainHandler.post(() -> callback.onFailure(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The HTTP status is not checked. A missing body becomes "", and like any
                        // non-JSON page, parsing it throws JSONException, which goes to onFailure.
                        String body = response.body() == null ? "" : response.body().string();
                        JSONObject json = new JSONObject(body);
                        // Any respcd other than "0000", including a missing one, fails with
                        // resperr, or with "upload failed" when resperr is absent.
                        if (!"0000".equals(json.optString("respcd"))) {
                            String error = json.optString("resperr", "upload failed");
                            mainHandler.post(() -> callback.onFailure(new IOException(error)));
                            return;
                        }
                        JSONObject data = json.optJSONObject("data");
                        // A success reply without data or url still calls onSuccess, with an empty
                        // string.
                        String url = data == null ? "" : data.optString("url", "");
                        mainHandler.post(() -> callback.onSuccess(url));
                    } catch (IOException | JSONException e) {
                        mainHandler.post(() -> callback.onFailure(e));
                    } finally {
                        // Closes the response on every path, including the early return and the
                        // catch.
                        response.close();
                    }
                }
            });
        }

        /**
         * 统计已写出的字节，回调上传进度（百分比）
         */
        private class ProgressRequestBody extends RequestBody {
            private final RequestBody delegate;
            private final UploadCallback callback;

            ProgressRequestBody(RequestBody delegate, UploadCallback callback) {
                this.delegate = delegate;
                this.callback = callback;
            }

            @Override
            public MediaType contentType() {
                return delegate.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return delegate.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The total is read once; a file-backed body reports the file length.
                final long total = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    long written;
                    int lastPercent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // With 200000 bytes in total and 8192 written, 8192 * 100 / 200000 = 4
                        // percent. The product is a long, so large files do not overflow. An
                        // unknown length (-1) keeps progress at 0.
                        int percent = total > 0 ? (int) (written * 100 / total) : 0;
                        // Posts only when the whole percent changes, starting from -1 so the first
                        // write reports, giving at most 101 posts per upload.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(() -> callback.onProgress(percent));
                        }
                    }
                };
                // Bytes are counted as the buffer emits them into the counting sink. The flush
                // pushes the last buffered bytes through before writeTo returns, so the final
                // percent is reported.
                BufferedSink bufferedSink = Okio.buffer(counting);
                delegate.writeTo(bufferedSink);
                bufferedSink.flush();
            }
        }
    }
}
