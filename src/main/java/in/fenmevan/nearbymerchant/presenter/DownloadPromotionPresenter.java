/*
 * Downloads a promotion image from a URL into the image cache directory and then copies it into
 * the device gallery, reporting progress and results to the DownloadPromotionView passed in. The
 * FileDownLoader callback hands the finished file to saveToGallery. saveToGallery runs the gallery
 * copy as an Observable on the injected executor and records the Subscription with the base
 * presenter. destroy detaches and cancels the downloader so that no callback from this presenter
 * reaches the view afterwards.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 下载文件的presenter
 */
public class DownloadPromotionPresenter extends BasePresenter {
    private Context context;
    private ExecutorTransformer executor;
    private FileDownLoader downloader;

    @Inject
    public DownloadPromotionPresenter(Context context, ExecutorTransformer executor, FileDownLoader downloader) {
        this.context = context;
        this.executor = executor;
        this.downloader = downloader;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The listener is cleared before cancelling, so any cancel callback does not go through
        // the anonymous listener into a view that is being torn down.
        if (downloader != null) {
            downloader.setListener(null);
            downloader.cancelDownload();
        }
    }

    /**
     * An empty or null URL stops here with a toast, before the loading indicator is shown, so
     * there is nothing to hide.
     */
    public void downloadPromotion(DownloadPromotionView view, String backgroundUrl) {
        if (TextUtils.isEmpty(backgroundUrl)) {
            view.showToast(context.getString(R.string.common_url_is_empty_please_retry));
            return;
        }
        view.showLoading(context.getString(R.string.common_download_material_please_waite));
        FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir());
        // The name comes from the current time in milliseconds plus ".jpg", so each download gets
        // its own file instead of overwriting an earlier one.
        downloader.url(backgroundUrl).filePath(CachePathUtil.getImageCacheDir()).fileName(System
                .currentTimeMillis() + ".jpg").setListener(new FileDownLoader
                .DownLoadProgressCallBack() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(File file) {
                if (view != null) {
                    saveToGallery(file, view);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.hideLoading();
                    view.showToast(e.getMessage());
                }
            }

            @Override
            public void onCancel() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
        downloader.downLoad();
    }

    private void saveToGallery(File file, DownloadPromotionView view) {
        // The copy returns a Boolean. An IOException is sent to onError, while a plain false is
        // sent through onNext.
        Subscription subscription = Observable.create(
                (Subscriber<? super Boolean> subscriber) -> {
                    boolean saveImageSuccess = false;
                    try {
                        saveImageSuccess = ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(new Throwable(e));
                    }
                    subscriber.onNext(saveImageSuccess);
                })
                .compose(executor.transformer())
                .subscribe(
                        new DefaultSubscriber(context) {
                            @Override
                            public void onNext(Object o) {
                                handleSaveResult((Boolean) o);
                            }

                            // Loading is hidden for both true and false results, but the success
                            // toast appears only for true, so a false result ends silently.
                            public void handleSaveResult(Boolean result) {
                                super.onNext(result);
                                view.hideLoading();
                                if (result) {
                                    view.showToast(context.getString(R.string.coupon_manager_save_success_check_in_gallery));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (view != null) {
                                    view.hideLoading();
                                    view.showToast(context.getString(R.string.common_save_fail_please_retry));
                                }
                            }
                        }
                );
        addSubscription(subscription);
    }
}
