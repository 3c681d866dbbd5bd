/*
 * Loads the merchant's payment QR data, makes sure a matching background image is on local
 * storage, draws the final QR bitmap, shows it sized to the screen width, and can save it to the
 * gallery. Control runs from getMerchantQrcodePic to handleQrcodeEntity, then either straight to
 * generateQrcodeImage or first through downloadQrcodeBackground. BitmapSubscriber stores the
 * result in qrcodeBitmap. userQrcode must be set before generation runs, and qrcodeBitmap before
 * saving. destroy clears view, and the asynchronous callbacks check view before touching the UI.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;
import com.cyrabex.essential.utils.MathUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallback;
import com.zhy.http.okhttp.request.RequestCall;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.exceptions.OutOfMemoryException;
import in.fenmevan.nearbymerchant.manager.MerchantQrcodeGenerator;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.view.MerchantQrcodeScanView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;

public class MerchantQrcodeScanPresenter extends BasePresenter {

    /**
     * Pending background download. It is kept so destroy() can cancel it.
     */
    private RequestCall requestCall;
    /**
     * Set from the repository response and read later by createQrcodeObservable, so generation
     * must not start before a response has arrived.
     */
    private UserQrcodeEntity userQrcode;
    private MerchantQrcodeScanView view = null;
    /**
     * Last drawn bitmap. It stays null until generation succeeds, which is what
     * saveMerchantQrcode2Gallery checks, and it is recycled in destroy().
     */
    private Bitmap qrcodeBitmap = null;
    private UserDataRepository userDataRepository = null;
    private Context context;
    private ExecutorTransformer executorTransformer;

    @Inject
    MerchantQrcodeScanPresenter(Context context,
                                ExecutorTransformer executorTransformer,
                                UserDataRepository userDataRepository) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.userDataRepository = userDataRepository;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_SHOP_QR_PAGE");
    }

    public void setView(MerchantQrcodeScanView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The in-flight download is cancelled and dropped. Its callbacks also check view, which is
        // cleared next.
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        if (view != null) {
            view = null;
        }
        // The isRecycled check keeps recycle from running on a bitmap that has already been
        // released.
        if (qrcodeBitmap != null && !qrcodeBitmap.isRecycled()) {
            qrcodeBitmap.recycle();
        }
    }

    /**
     * 获取商户收款二维码
     */
    public void getMerchantQrcodePic() {

        // setView must be called before this method, because view is used here without a null
        // check.
        view.showLoading();

        addSubscription(userDataRepository.getUserQrcode()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleQrcodeEntity((UserQrcodeEntity)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showToast(e.getMessage());
                        }
                    }

                    public void handleQrcodeEntity(UserQrcodeEntity qrcodeEntity) {
                        userQrcode = qrcodeEntity;
                        // The background sits in the app files directory under a fixed name. The
                        // download callback writes that same path and createQrcodeObservable reads
                        // it.
                        File file = new File(context.getFilesDir(), "qrcodebg.png");
                        String savedUrl = SpManager.getInstance(context).getString("user_qrcode_bg_url", "");
                        // getImg_conf() must be non-null, because it is dereferenced without a
                        // check.
                        String bg_url = userQrcode.getImg_conf().getBg_url();
                        // 缓存键 user_qrcode_bg_url 记录背景图 url，url 变化时删除缓存重新下载。
                        if (file.exists()) {
                            // Example: stored url "A" and response url "A" reuse the file. If the
                            // response now says "B", the old file is deleted, "B" is downloaded,
                            // and "B" is stored only once that download completes.
                            if (savedUrl.equals(bg_url)) {
                                generateQrcodeImage();
                            } else {
                                file.delete();
                                downloadQrcodeBackground(bg_url);
                            }
                        } else {
                            downloadQrcodeBackground(bg_url);
                        }
                    }
                }));
    }

    private void downloadQrcodeBackground(final String url) {

        // An empty or null url ends the loading state with a message instead of starting a
        // request.
        if (TextUtils.isEmpty(url)) {
            view.showToast(context.getString(R.string.qrcode_url_invalid));
            view.hideLoading();
        } else {
            FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir());
            // The call is stored before execute so destroy() can cancel it while it runs.
            requestCall = OkHttpUtils.get().url(url).build();
            // The callback writes the downloaded body to the files directory under the same fixed
            // name that the generator reads.
            FileCallback callback = new FileCallback(context.getFilesDir()
                    .getAbsolutePath(), "qrcodebg.png") {

                @Override
                public void onResponse(Object response) {
                    onBackgroundDownloaded((File)response);
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                }

                @Override
                public void inProgress(float progress) {
                }

                @Override
                public void onError(Call call, Exception e) {
                    if (view != null) {
                        view.showToast(context.getString(R.string.download_qrcode_failed));
                        view.hideLoading();
                    }
                }

                // The QR is redrawn and the url saved only while a view is attached. A download
                // that finishes after destroy leaves the stored url as it was, so the next visit
                // finds a mismatch and downloads again.
                public void onBackgroundDownloaded(File file) {
                    if (view != null) {
                        generateQrcodeImage();
                        // The url is saved only after the file has arrived, so the check in
                        // handleQrcodeEntity never matches a url whose file was not written.
                        SpManager.getInstance(context).save("user_qrcode_bg_url", url);
                    }
                }
            };

            requestCall.execute(callback);
        }
    }

    /**
     * 生成收款二维码Bitmap
     */
    private void generateQrcodeImage() {
        // The drawing itself happens in createQrcodeObservable. The bitmap goes to
        // BitmapSubscriber, and the subscription is registered through addSubscription like the
        // others.
        addSubscription(createQrcodeObservable()
                .compose(executorTransformer.transformer())
                .subscribe(new BitmapSubscriber(context)));
    }

    private Observable<Bitmap> createQrcodeObservable() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // Combines userQrcode with the background file and draws synchronously inside the
                // subscription, so both must already be in place.
                MerchantQrcodeGenerator generator = new MerchantQrcodeGenerator(
                        context,
                        userQrcode,
                        new File(context.getFilesDir().getAbsolutePath(), "qrcodebg.png"));
                try {
                    subscriber.onNext(generator.startGenSync());
                    subscriber.onCompleted();
                } catch (OutOfMemoryError err) {
                    throw new OutOfMemoryException(context.getString(R.string.outofmemory_exception));
                }
            }
        });
    }

    /**
     * 保存收款二维码到图库中
     */
    public void saveMerchantQrcode2Gallery() {

        // Saving needs a previous successful generation. Without one, a failure event is recorded
        // and an error is shown.
        if (qrcodeBitmap == null) {
            NearStatistic.onSdkEvent(context, "QR_download_fail");
            view.showError(context.getString(R.string.generate_qrcode_err));
        } else {
            view.showLoading(context.getString(R.string.save_qrcode_please_wait));
            addSubscription(Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {

                    boolean success = false;

                    try {
                        // The bitmap is first written to a file under the merchant QR cache path.
                        // That file's parent directory and name are then passed to the gallery
                        // save.
                        File file = ImageUtils.saveBitmap2File(qrcodeBitmap,
                                CachePathUtil.getMerchantQrcodeImageCachePath(), "");

                        // If no file comes back, success stays false and the subscriber records a
                        // failure event without showing a toast.
                        if (file != null) {
                            success = ImageUtils.saveImage2Gallery(context,
                                    file.getParent(), file.getName());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(new Throwable(e));
                    }

                    subscriber.onNext(success);
                }
            })
            .compose(executorTransformer.<Boolean>transformer())
            .subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    handleSaveResult((Boolean)o);
                }

                public void handleSaveResult(Boolean success) {
                    super.onNext(success);
                    view.hideLoading();
                    // Only success shows a toast. A false result just records a failure event, and
                    // loading has already been hidden either way.
                    if (success) {
                        view.showToast(context.getString(R.string.save_success));
                    } else {
                        NearStatistic.onSdkEvent(context, "QR_download_fail");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideLoading();
                    view.showToast(context.getString(R.string.save_err_please_try));
                    NearStatistic.onSdkEvent(context, "QR_download_fail");
                }
            }));
        }
    }

    /**
     * Sets the image view height so the QR keeps its aspect ratio at the usable width, which is
     * the screen width minus 25dp of margin on each side.
     */
    private void adjustQrcodeViewHeight(int width, int height) {

        int adaptiveHeight;
        try {
            int maxWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 25) * 2;
            //不能用整数除法，否则计算结果为0/1
            String result = MathUtil.divide(String.valueOf(height), String.valueOf(width), 10);
            result = MathUtil.multiply(result, String.valueOf(maxWidth));
            // Example: height 900 and width 600 give 1.5000000000, and with a usable width of 1000
            // the product is 1500. Any fractional part is cut at the decimal point, not rounded.
            adaptiveHeight = !result.contains(".") ?
                    Integer.parseInt(result) :
                    Integer.parseInt(result.substring(0, result.indexOf(".")));
        } catch (Exception e) {
            NearLogger.log(e);
            adaptiveHeight = ScreenUtil.getScreenHeight(context);
        }
        this.view.setQrcodeImageViewHeight(adaptiveHeight);
    }

    /**
     * Receives the drawn bitmap, keeps it for saving, resizes the view and shows the image. A null
     * bitmap or a detached view leaves the loading state as it is.
     */
    class BitmapSubscriber extends DefaultSubscriber {

        BitmapSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            showQrcodeBitmap((Bitmap)o);
        }

        public void showQrcodeBitmap(Bitmap bitmap) {
            super.onNext(bitmap);
            if (bitmap != null && view != null) {
                qrcodeBitmap = bitmap;
                // The height is set from the bitmap's own dimensions before the image is drawn, so
                // the view already has its size when the image appears.
                adjustQrcodeViewHeight(qrcodeBitmap.getWidth(), qrcodeBitmap.getHeight());
                view.onDrawQrcodeView(bitmap);
                view.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                view.hideLoading();
                view.showToast(e.getMessage());
            }
        }
    }
}
