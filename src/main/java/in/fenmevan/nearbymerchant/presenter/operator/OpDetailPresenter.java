/*
 * Shows one operator's details and handles three actions: opening the edit page, saving the
 * operator's QR code to the gallery, and toggling refund permission. The QR code path runs in
 * stages. First comes the qrcode info request, then a download of its background image to a fixed
 * temp file in the image cache. MerchantQrcodeGenerator then composes the bitmap, which is written
 * to a file and into the gallery. The refund switch change is sent to the server, and the switch
 * is set back to the stored status when the change is refused or fails. destroy cancels any
 * download and deletes the temp background file.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.MerchantQrcodeGenerator;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class OpDetailPresenter extends BasePresenter
        implements Switch.OnCheckedChangeListener {

    /**
     * One fixed name, so each download overwrites the same file and destroy can delete it without
     * tracking paths.
     */
    private final String bgFileName = "temp_qrcode_bg.png";

    private Context context;
    /**
     * The operator on display. It is set from the bundle in init and replaced by updateOp, and it
     * is read by the edit, qrcode and permission actions.
     */
    private OperatorModel operator;
    /**
     * Kept between the qrcode request and the download callback so generateQrcode receives the
     * entity whose background was downloaded.
     */
    private UserQrcodeEntity qrcodeEntity;
    private UserDataRepository userRepo;
    private OperatorDataRepo operatorRepo;
    private ExecutorTransformer transformer;
    private OpDetailView view;
    private OpDetailView.OpDetailInteraction interaction;
    private FileDownLoader downloader;

    @Inject
    public OpDetailPresenter(Context context, UserDataRepository userRepo,
                             ExecutorTransformer transformer, OperatorDataRepo operatorRepo) {
        this.context = context;
        this.userRepo = userRepo;
        this.transformer = transformer;
        downloader = FileDownLoader.newInstance(context);
        this.operatorRepo = operatorRepo;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "CASHIER_INFORMATION_PAGE");
    }

    @Override
    public void destroy() {
        super.destroy();
        if (downloader != null) {
            downloader.cancelDownload();
        }
        // delete temp qrcode background file
        FileUtil.deleteFile(new File(CachePathUtil.getImageCacheDir(), bgFileName));
    }

    public void setView(OpDetailView view) {
        this.view = view;
    }

    public void setInteraction(OpDetailView.OpDetailInteraction interaction) {
        this.interaction = interaction;
    }

    public void init(Bundle bundle) {
        // Expects the operator under the key "operator". Without it, the page shows a parameter
        // error and closes, so view and interaction must be set before init.
        operator = bundle.getParcelable("operator");
        if (operator == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.closePage();
        } else {
            showOperatorInfo(operator);
            // the qrcode download button is only shown for an active operator
            view.setQrcodeDownloadBtnVisible(operator.isActive());
        }
    }

    private void showOperatorInfo(OperatorModel operator) {
        view.setOpName(operator.getName());
        view.setOpMobile(operator.getMobile());
        view.setMainAccountMobile(operator.getBelongAccountMobile());
        view.setOpUid(operator.getId());
        // The password is never loaded; a fixed mask of six asterisks is shown.
        view.setPasswd("******");
        view.setStatusDesc(operator.getStatusDesc());
        // The refund switch is on only when refundStatus equals 1, the same rule restoreSwitch
        // uses.
        view.setPermissionRefund(operator.getRefundStatus() == 1);
    }

    public void onClickOpEditBtn() {
        interaction.gotoOpEditPage(operator);
    }

    public void clickSaveQrcodeBtn() {
        NearStatistic.onSdkEvent(context, "CASHIER_QRCODE");
        view.showLoading();
        // The loading shown here is hidden in onFinally of this request. saveQrcodeToGallery shows
        // a new one once the image is composed.
        addSubscription(userRepo.getOperatorQrcode(operator.getId())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object qrcodeInfo) {
                        handleQrcodeEntity((UserQrcodeEntity) qrcodeInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    public void handleQrcodeEntity(UserQrcodeEntity entity) {
                        super.onNext(entity);
                        qrcodeEntity = entity;
                        // start download bg file
                        String backgroundUrl = qrcodeEntity.getImg_conf().getBg_url();
                        // An empty background url ends the flow with a toast, and no download
                        // starts.
                        if (TextUtils.isEmpty(backgroundUrl)) {
                            view.showToast(context.getString(R.string.qrcode_url_invalid));
                        } else {
                            downloadBackground(backgroundUrl);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void downloadBackground(String backgroundUrl) {
        Timber.d("start download background file, the url is %s", backgroundUrl);
        // The background is written to the image cache dir under bgFileName, and onSuccess passes
        // the written file to generateQrcode.
        downloader.url(backgroundUrl)
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName(bgFileName)
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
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
                })
                .downLoad();
    }

    private void generateQrcode(UserQrcodeEntity qrcodeEntity, File backgroundFile) {
        new MerchantQrcodeGenerator(context, qrcodeEntity, backgroundFile)
                .startGenAsync(new MerchantQrcodeGenerator.DefaultProcessListener() {
                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }

                    @Override
                    public void onFinish(Bitmap resultBitmap) {
                        super.onFinish(resultBitmap);
                        // The loading is hidden before saveQrcodeToGallery shows its own saving
                        // message.
                        view.hideLoading();
                        saveQrcodeToGallery(resultBitmap);
                    }
                });
    }

    private void saveQrcodeToGallery(Bitmap resultBitmap) {
        // A null bitmap shows a generation error, and nothing is saved.
        if (resultBitmap == null) {
            view.showError(context.getString(R.string.generate_qrcode_err));
            return;
        }
        // else, Save the resultBitmap
        view.showLoading(context.getString(R.string.save_qrcode_please_wait));
        addSubscription(Observable.create(subscriber -> {
            boolean isSuc = false;
            try {
                // The bitmap goes to the merchant qrcode cache path with an empty name argument,
                // and the gallery insert is given that file's directory and name. isSuc stays
                // false when no file comes back.
                File file = ImageUtils.saveBitmap2File(resultBitmap,
                        CachePathUtil.getMerchantQrcodeImageCachePath(), "");
                if (file != null) {
                    isSuc = ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName());
                }
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(new Throwable(e));
            }
            subscriber.onNext(isSuc);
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
                        // A false result just hides the loading, with no message.
                        if (success) {
                            view.showToast(context.getString(R.string.save_success));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(context.getString(R.string.save_err_please_try));
                    }
                }));
    }

    public void updateOp(OperatorModel newOperator) {
        // Replacing the field keeps later edit, qrcode and permission actions on the updated
        // operator.
        this.operator = newOperator;
        showOperatorInfo(newOperator);
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        // The parameter named view is the Switch, so the presenter's view is reached as
        // OpDetailPresenter.this.view in this method and its subscriber.
        String msg = checked ? context.getString(R.string.operator_opening_refund_permission) :
                context.getString(R.string.operator_closing_refund_permission);
        this.view.showLoading(msg);
        final Switch refundSwitch = view;
        // Sends 1 to grant or 0 to revoke refund permission for this operator's id.
        addSubscription(operatorRepo.changeOperatorPermission(operator.getId(),
                ConstValue.OperatorPermission.REFUND, (checked ? 1 : 0))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object opRefundPermissionUpdateSuc) {
                        handlePermissionResult((Boolean) opRefundPermissionUpdateSuc);
                    }

                    public void handlePermissionResult(Boolean result) {
                        super.onNext(result);
                        if (result) {
                            String msg = checked ? context.getString(R.string.permission_opened) :
                                    context.getString(R.string.permission_closed);
                            OpDetailPresenter.this.view.showToast(msg);
                            // Recording the new status keeps later restoreSwitch calls in step
                            // with the server.
                            operator.setRefundStatus(checked ? 1 : 0);
                        } else {
                            // A false result puts the switch back to the stored status. For
                            // example, with stored 0, the user turns the switch on, the server
                            // answers false, and the switch returns to off.
                            restoreSwitch(refundSwitch);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OpDetailPresenter.this.view.showError(e.getMessage());
                        restoreSwitch(refundSwitch);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        OpDetailPresenter.this.view.hideLoading();
                    }
                }));
    }

    private void restoreSwitch(Switch refundSwitch) {
        // The listener is detached while setChecked runs so this programmatic change does not call
        // onCheckedChanged and send another permission request. The presenter is then reattached.
        refundSwitch.setOnCheckedChangeListener(null);
        refundSwitch.setChecked(operator.getRefundStatus() == 1);
        refundSwitch.setOnCheckedChangeListener(this);
    }
}
