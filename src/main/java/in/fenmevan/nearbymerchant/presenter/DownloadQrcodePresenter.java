package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.MerchantQrcodeGenerator;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

/**
 * Builds a merchant QR code image on a downloaded background and saves it to the gallery, in three
 * chained steps. downloadAndGen stores the entity and downloads the background to a fixed file
 * name. The download's success callback runs MerchantQrcodeGenerator asynchronously. The
 * generator's finish callback writes the bitmap to a file and into the gallery on a background
 * Observable. setView must be called first, because every step uses the view without a null check.
 * destroy cancels the download and deletes the temporary background file.
 */
public class DownloadQrcodePresenter extends BasePresenter {

    private FileDownLoader downloader;
    private Context context;
    private UserQrcodeEntity qrcodeEntity;
    /**
     * A fixed name means each download overwrites the previous background, and destroy knows which
     * file to delete.
     */
    private final String bgFileName = "temp_qrcode_bg.png";
    private BaseLogicView view;

    @Inject
    public DownloadQrcodePresenter(Context context, FileDownLoader downloader) {
        this.context = context;
        this.downloader = downloader;
    }

    @Override
    public void destroy() {
        super.destroy();
        downloader.cancelDownload();
        FileUtil.deleteFile(new File(CachePathUtil.getImageCacheDir(), bgFileName));
    }

    public void setView(BaseLogicView view) {
        this.view = view;
    }

    public void downloadAndGen(UserQrcodeEntity userQrcodeEntity) {
        if (userQrcodeEntity == null) {
            Timber.e("param error, the userQrcodeEntity is null.");
            return;
        }
        // Kept in a field so the download callback can pass the same entity to the generator.
        this.qrcodeEntity = userQrcodeEntity;
        Timber.d("start download background file, the data is %s", userQrcodeEntity.toString());
        downloadBackground(userQrcodeEntity.getImg_conf().getBg_url());
    }

    private void downloadBackground(String backgroundUrl) {
        if (TextUtils.isEmpty(backgroundUrl)) {
            view.showToast(context.getString(R.string.qrcode_url_invalid));
            return;
        }
        view.showLoading(context.getString(R.string.common_downloading_please_waite));
        downloader.url(backgroundUrl).filePath(CachePathUtil.getImageCacheDir()).fileName(bgFileName).setListener
                (new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(File file) {
                        generateQrcode(qrcodeEntity, file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        view.showToast(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onCancel() {
                        view.hideLoading();
                    }
                }).downLoad();
    }

    private void generateQrcode(UserQrcodeEntity userQrcodeEntity, File backgroundFile) {
        MerchantQrcodeGenerator generator = new MerchantQrcodeGenerator(context, userQrcodeEntity, backgroundFile);
        generator.startGenAsync(new MerchantQrcodeGenerator.DefaultProcessListener() {

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                view.hideLoading();
            }

            @Override
            public void onFinish(Bitmap qrcodeBitmap) {
                super.onFinish(qrcodeBitmap);
                saveQrcodeBitmap(qrcodeBitmap);
            }
        });
    }

    private void saveQrcodeBitmap(Bitmap qrcodeBitmap) {
        if (qrcodeBitmap == null) {
            view.showError(context.getString(R.string.generate_qrcode_err));
            return;
        }
        // Saves under the merchant QR code cache path with an empty file name. The result is
        // copied into the gallery only when a file came back, so a null file yields false.
        Subscription subscription = Observable.create((Subscriber<? super Boolean> subscriber) -> {
            boolean saveImageSuccess = false;
            try {
                File savedFile = ImageUtils.saveBitmap2File(qrcodeBitmap, CachePathUtil
                        .getMerchantQrcodeImageCachePath(), "");
                if (savedFile != null) {
                    saveImageSuccess = ImageUtils.saveImage2Gallery(context, savedFile.getParent(), savedFile
                            .getName());
                }
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(new Throwable(e));
            }
            subscriber.onNext(saveImageSuccess);
            subscriber.onCompleted();
        }).compose(ReactiveExecutor.<Boolean>asycTransformer()).subscribe(new DefaultSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleSaveResult((Boolean) o);
            }

            public void handleSaveResult(Boolean result) {
                super.onNext(result);
                if (result) {
                    view.showToast(context.getString(R.string.common_download_suc_check_in_gallery));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast(context.getString(R.string.save_err_please_try));
            }

            @Override
            public void onFinally() {
                super.onFinally();
                view.hideLoading();
            }
        });
        addSubscription(subscription);
    }
}
