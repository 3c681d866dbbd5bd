/*
 * Drives the shop-notice preview screen. initArgs reads the draft notice from the fragment
 * arguments, renders its content and a joined validity line, then fetches how members will see the
 * notice. createMarket submits the draft and, on success, opens the notice list and closes this
 * screen. The view and listener must be set before initArgs, and initArgs must have found a draft
 * before createMarket runs, because both paths dereference these fields without checks.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeCreateModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticePreView;

import javax.inject.Inject;

/**
 * 店铺公告预览：公告内容、有效期和会员看到的样式，确认后发布，转到公告列表
 */
public class ShopNoticePrePresenter extends BasePresenter {

    /**
     * Type key passed to getNotifyPreview to select the shop-notice preview style.
     */
    private static final String PREVIEW_TYPE = "shop_notice";

    private Context context;
    private MemberNotifyRepo notifyRepo;
    private ExecutorTransformer transformer;

    private ShopNoticePreView view;
    private Interaction listener;

    /**
     * Draft taken from the arguments. It stays null until initArgs succeeds, and createMarket
     * reads its content and times directly.
     */
    private ShopNoticeCreateEntity createEntity;

    @Inject
    public ShopNoticePrePresenter(Context context, MemberNotifyRepo notifyRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.notifyRepo = notifyRepo;
        this.transformer = transformer;
    }

    public void setView(ShopNoticePreView view) {
        this.view = view;
    }

    public void setListener(Interaction listener) {
        this.listener = listener;
    }

    public void initArgs(Bundle args) {
        // A null bundle and a missing parcelable both leave the draft null, which ends the screen
        // with a retry toast instead of rendering.
        createEntity = args == null ? null : args.getParcelable(ShopNoticePreFragment.ARG_ACT_DATA);
        if (createEntity == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            listener.finishActivity();
            return;
        }
        ShopNoticeCreateModel model = new ShopNoticeCreateModel();
        model.setContent(createEntity.getContent());
        // The two time strings are joined as given, so start S and expire E display as "S - E". No
        // parsing or formatting happens here.
        model.setValidTime(createEntity.getStart_time() + " - " + createEntity.getExpire_time());
        view.renderPreData(model);
        getPreviewData();
    }

    /**
     * 取会员看到的公告样式；出错时显示错误页，点击重试
     */
    public void getPreviewData() {
        // Hiding the error page first lets this method serve as the retry action without a stale
        // error showing under the spinner.
        view.setErrorPageVisible(false);
        view.showLoading();
        addSubscription(notifyRepo.getNotifyPreview(PREVIEW_TYPE)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handlePreview((NotifyCouponPreEntity) obj);
                    }

                    // super.onNext runs first, so the base subscriber's handling happens even when
                    // the preview is absent. A null entity or a null preview leaves the preview
                    // area unchanged.
                    public void handlePreview(NotifyCouponPreEntity entity) {
                        super.onNext(entity);
                        if (entity != null && entity.getPreview() != null) {
                            view.renderPreShow(entity.getPreview());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error page carries the exception's message text.
                        view.setErrorPageVisible(true, e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void createMarket() {
        // The submitting toast stays up until loadToastSuccess or loadToastFail resolves it in the
        // callbacks below.
        view.showLoadToast(context.getString(R.string.common_submitting));
        addSubscription(notifyRepo.createShopNotice(createEntity.getContent(), createEntity.getStart_time(),
                createEntity.getExpire_time())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // A false result shows the notify_only_create_one_act message and keeps
                        // the screen open, so the draft stays available.
                        if (suc) {
                            view.loadToastSuccess();
                            // Success opens the notice list before finishing, so the user lands on
                            // the list rather than on the previous screen.
                            listener.startNearActivity(ShopNoticeListActivity.getCallingIntent(context));
                            listener.finishActivity();
                        } else {
                            view.loadToastFail();
                            view.showToast(context.getString(R.string.notify_only_create_one_act));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.loadToastFail();
                        view.showToast(e.getMessage());
                    }
                }));
    }
}
