/*
 * Shows one branch shop and builds its payment QR code image. init reads the shop id and loads the
 * detail through the repository and mapper, keeping the ShopModel for the edit page.
 * downloadQrcode runs a chain in which each step starts the next from its success callback. It
 * fetches the QR entity, downloads the background to a fixed cache file, combines the two with
 * MerchantQrcodeGenerator, then writes the bitmap to a file and into the gallery. destroy cancels
 * the downloader and deletes the cached background.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.MerchantQrcodeGenerator;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopEditFragment;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopDetailView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

/**
 * 分店详情：显示分店信息，转到编辑和签约信息，生成分店收款码并存入相册
 */
public class ShopDetailPresenter extends BasePresenter {

    /**
     * 收款码背景图下载到图片缓存目录下的固定文件名，destroy 时删除
     */
    private final String bgFileName = "temp_shop_qrcode_bg.png";

    private Context context;
    private UserDataRepository userRepo;
    private ShopModelMapper mapper;
    private ExecutorTransformer transformer;
    private FileDownLoader downloader;

    private ShopDetailView view;

    /**
     * Set by init and used by every request and navigation; it stays null if init is never called.
     */
    private String shopId;
    /**
     * Null until the detail load succeeds; clickEditBtn falls back to an empty name while it is
     * null.
     */
    private ShopModel shopModel;
    /**
     * Stored by the first step of downloadQrcode and read by generateQrcode, which runs later from
     * the download callback.
     */
    private UserQrcodeEntity qrcodeEntity;

    @Inject
    public ShopDetailPresenter(Context context, UserDataRepository userRepo, ShopModelMapper mapper,
                               ExecutorTransformer transformer) {
        this.context = context;
        this.userRepo = userRepo;
        this.mapper = mapper;
        this.transformer = transformer;
        // One downloader per presenter, so destroy can cancel whichever download it is running.
        downloader = FileDownLoader.newInstance(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (downloader != null) {
            downloader.cancelDownload();
        }
        // Because the name is fixed, each QR download overwrites the previous background and this
        // single delete cleans it up.
        FileUtil.deleteFile(new File(CachePathUtil.getImageCacheDir(), bgFileName));
    }

    public void setView(ShopDetailView view) {
        this.view = view;
    }

    /**
     * 需要 "arg_shop_id"，没有时提示后关闭页面
     */
    public void init(Bundle bundle) {
        // A missing bundle or an empty id closes the page before any request is made.
        shopId = bundle == null ? null : bundle.getString("arg_shop_id");
        if (TextUtils.isEmpty(shopId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }
        loadShopDetail();
    }

    private void loadShopDetail() {
        view.showLoading();
        // The entity is mapped to ShopModel inside the stream, so onNext receives a ShopModel and
        // the cast in onNext matches.
        addSubscription(userRepo.getShopDetail(shopId)
                .map(entity -> mapper.map(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleShop((ShopModel) obj);
                    }

                    public void handleShop(ShopModel model) {
                        super.onNext(model);
                        shopModel = model;
                        // A successful load, including a retry, hides the error page that onError
                        // may have shown.
                        view.setErrorPageVisible(false);
                        view.renderShopData(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public boolean clickErrorView() {
        // A tap on the error page reruns the whole load; returning true marks the tap as handled.
        loadShopDetail();
        return true;
    }

    public void clickEditBtn() {
        // If the detail has not loaded, the edit page receives an empty name instead of null.
        String shopName = shopModel == null ? "" : shopModel.getShopName();
        interaction.changeFragment(ChildShopEditFragment.newInstance(shopId, shopName));
    }

    public void clickShopSignInfo() {
        interaction.startNearActivity(SignInfoActivity.getCallingIntent(context, shopId));
    }

    /**
     * 收款码信息、背景图下载、生成图片、存入相册，依次进行
     */
    public void downloadQrcode() {
        view.showLoading();
        addSubscription(userRepo.getChileShopQrcode(shopId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object qrcodeInfo) {
                        handleQrcodeEntity((UserQrcodeEntity) qrcodeInfo);
                    }

                    public void handleQrcodeEntity(UserQrcodeEntity entity) {
                        super.onNext(entity);
                        qrcodeEntity = entity;
                        String backgroundUrl = entity.getImg_conf().getBg_url();
                        // An empty background URL stops the chain here with a toast; no download
                        // or generation starts.
                        if (TextUtils.isEmpty(backgroundUrl)) {
                            view.showToast(context.getString(R.string.qrcode_url_invalid));
                        } else {
                            downloadBackground(backgroundUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden only on this error path, because on success the
                        // download and generation steps that follow hide it themselves.
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }
                }));
    }

    private void downloadBackground(String backgroundUrl) {
        // The file is written to the image cache dir as bgFileName, the same path that destroy
        // deletes.
        downloader.url(backgroundUrl)
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName(bgFileName)
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // On success the file goes straight to generation, and the loading
                        // indicator stays up.
                        generateQrcode(file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        // A cancel hides loading without showing a toast.
                        view.hideLoading();
                    }
                })
                .downLoad();
    }

    private void generateQrcode(File backgroundFile) {
        // qrcodeEntity was stored by the first step before this download began, so it belongs to
        // the same downloadQrcode call.
        new MerchantQrcodeGenerator(context, qrcodeEntity, backgroundFile)
                .startGenAsync(new MerchantQrcodeGenerator.DefaultProcessListener() {
                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        view.hideLoading();
                        view.showError(context.getString(R.string.generate_qrcode_err));
                    }

                    @Override
                    public void onFinish(Bitmap resultBitmap) {
                        super.onFinish(resultBitmap);
                        // Loading is hidden here and shown again with a save message by
                        // saveQrcodeToGallery.
                        view.hideLoading();
                        saveQrcodeToGallery(resultBitmap);
                    }
                });
    }

    private void saveQrcodeToGallery(Bitmap resultBitmap) {
        // A null bitmap gets the same message as a generation error, and nothing is written.
        if (resultBitmap == null) {
            view.showError(context.getString(R.string.generate_qrcode_err));
            return;
        }
        view.showLoading(context.getString(R.string.save_qrcode_please_wait));
        addSubscription(Observable.create(subscriber -> {
            try {
                // isSuc becomes false when the file cannot be written (file is null) or when the
                // gallery copy returns false. Both steps use the file's parent directory and name.
                File file = ImageUtils.saveBitmap2File(resultBitmap,
                        CachePathUtil.getMerchantQrcodeImageCachePath(), "");
                boolean isSuc = file != null
                        && ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName());
                subscriber.onNext(isSuc);
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        })
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object successObj) {
                        handleSaveResult((Boolean) successObj);
                    }

                    public void handleSaveResult(Boolean success) {
                        super.onNext(success);
                        view.hideLoading();
                        // true selects save_success; false selects save_err_please_try.
                        view.showToast(context.getString(success
                                ? R.string.save_success : R.string.save_err_please_try));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        // An IOException from writing the file ends here with the same retry
                        // message as a false result.
                        view.showToast(context.getString(R.string.save_err_please_try));
                    }
                }));
    }
}
