/*
 * Drives the member-privilege detail screen. initArgs reads the model from the fragment arguments
 * and renders it, and the content, status and download actions then read that same model.
 * changeStatus sends the opposite status code to the repository and flips and re-renders the local
 * model only on success. downloadPromotion fetches the promotion image into the image cache
 * directory and then saves it to the gallery through a second subscription, keeping the loading
 * indicator up across both steps, while destroy calls cancelDownload on the shared downloader.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightDetailActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRightDetailView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员特权详情：修改内容、上架或下架、下载推广图片到相册
 */
public class MemberRightDetailPresenter extends BasePresenter {

    /**
     * 特权状态：1 进行中，3 已停止
     */
    private static final int STATUS_ON = 1;
    private static final int STATUS_OFF = 3;

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;
    private FileDownLoader fileDownLoader;

    private MemberRightDetailView view;

    /**
     * Set by initArgs and updated in place by changeStatus; it stays null if initArgs found no
     * data.
     */
    private MemberRightDetailModel model;

    @Inject
    public MemberRightDetailPresenter(Context context, MemberManagerDataRepo dataRepo,
                                      ExecutorTransformer transformer, FileDownLoader fileDownLoader) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
        this.fileDownLoader = fileDownLoader;
    }

    @Override
    public void destroy() {
        super.destroy();
        fileDownLoader.cancelDownload();
    }

    public void setView(MemberRightDetailView view) {
        this.view = view;
    }

    public void initArgs(Bundle bundle) {
        // A null bundle and a bundle without the parcelable both end up as a null model.
        model = bundle == null ? null : bundle.getParcelable(MemberRightDetailFragment.ARG_ACT_DATA);
        // Without a model the screen cannot render, so it shows a retry toast and closes the
        // activity instead.
        if (model == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.finishActivity();
            return;
        }
        view.renderView(model);
    }

    public void changeContent() {
        // Opens the create screen with the current id and content for editing; its result comes
        // back under REQUEST_CODE_CREATE.
        interaction.startNearActivityForResult(
                MemberRightCreateActivity.getCallIntent(context, model.getId(), model.getRightContent()),
                MemberRightDetailActivity.REQUEST_CODE_CREATE);
    }

    /**
     * 进行中的下架，已停止的重新上架
     */
    public void changeStatus() {
        // The target is the inverse of the current flag: a model whose isStatus is true sends
        // STATUS_OFF (3), and one whose flag is false sends STATUS_ON (1).
        boolean toOn = !model.isStatus();
        view.showLoading();
        addSubscription(dataRepo.memberRightChangeStatus(model.getId(), toOn ? STATUS_ON : STATUS_OFF)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // Only a true result changes the local model, so a rejected request leaves
                        // the old status on screen. Example: with isStatus false, toOn is true and
                        // STATUS_ON is sent; on a true result the model becomes true and is
                        // rendered again.
                        if (suc) {
                            model.setStatus(toOn);
                            view.renderView(model);
                        } else {
                            view.showToast(context.getString(R.string.data_error_please_retry));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void downloadPromotion() {
        view.showLoading(context.getString(R.string.common_download_material_please_waite));
        // Each download is named by a millisecond timestamp, so repeated downloads normally get
        // separate files in the image cache directory; the transfer itself starts only when
        // downLoad is called below.
        fileDownLoader.url(model.getPromotionUrl())
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName(System.currentTimeMillis() + ".jpg")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    // Progress is not shown; only the loading message set before the download
                    // stays visible.
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Success does not hide the loading indicator here; the save subscriber
                        // does in its onFinally once the gallery save ends.
                        saveImageToGallery(file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        view.hideLoading();
                    }
                });
        fileDownLoader.downLoad();
    }

    private void saveImageToGallery(File file) {
        // Wrapping the gallery save in an Observable lets it go through the same executor
        // transformer as the repository calls and report an IOException through onError.
        addSubscription(Observable.create(subscriber -> {
            try {
                subscriber.onNext(ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName()));
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        })
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleSaveResult((Boolean) obj);
                    }

                    public void handleSaveResult(Boolean isSaveSuccess) {
                        super.onNext(isSaveSuccess);
                        // The Boolean from saveImage2Gallery picks the toast: true gives the
                        // saved-to-gallery message, false the save-failed message.
                        view.showToast(context.getString(isSaveSuccess
                                ? R.string.coupon_manager_save_success_check_in_gallery
                                : R.string.common_save_fail_please_retry));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An exception during the save shows the same save-failed message as a
                        // false result, not the exception text.
                        view.showToast(context.getString(R.string.common_save_fail_please_retry));
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void handleBack() {
        interaction.finishActivity();
    }
}
