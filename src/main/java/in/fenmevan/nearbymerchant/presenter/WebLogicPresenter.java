/*
 * Drives the hybrid web screen. It decides which URLs the WebView loads itself and which it
 * intercepts: the custom scheme, phone links and message links. It turns JavaScript bridge
 * messages into native actions, and it passes page-load events and titles on to the WebLogicView.
 * setView and setInteraction must be called before any WebView or bridge callback arrives, because
 * most handlers call the view and listener directly. Bridge work runs as Rx subscriptions
 * registered with the base presenter, or through FileDownLoader. A bridge callback saved for a
 * native checkout is answered later from onActivityResult, and destroy cancels the request and
 * download still pending.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;
import com.cyrabex.essential.hybrid.model.HybridUpdateEntityMapper;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.mvp.NearWebViewPresenterIml;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.ImageUtils;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.zhy.http.okhttp.request.RequestCall;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.activity.TakeOutManageListActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsListActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.WebLogicView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class WebLogicPresenter extends NearWebViewPresenterIml {
    /**
     * Folder for downloaded images, inside the image cache directory. downloadImage writes here
     * and saveImageToGallery reads from here, so both must use this same path for the saved file
     * to be found.
     */
    public static final String DOWNLOAD_IMG_FILE_PATH = CachePathUtil.getImageCacheDir() +
            File.separator + "merchantqrcode";
    private WebLogicView view;
    private NearWebLogicView.WebLogicListener listener;
    private HybridUpdateDataRepo dataRepo;
    private Context appContext;
    private UserCache userCache;
    private FileDownLoader downLoader;
    /**
     * Cancelled and cleared in destroy.
     */
    private RequestCall requestCall;
    /**
     * Last URL passed to recordUrl, that is, the last URL the WebView was allowed to load itself;
     * refresh falls back to it when the history has no current item.
     */
    private String currentUrl;
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    @Inject
    WebLogicPresenter(Context appContext, HybridUpdateDataRepo dataRepo, FileDownLoader fileDownLoader) {
        // The same downloader goes to the base class and is also kept here for image downloads and
        // cancellation.
        super(fileDownLoader,appContext);
        this.dataRepo = dataRepo;
        this.appContext = appContext;
        this.userCache = UserCache.getInstance(appContext);
        this.downLoader = fileDownLoader;
    }

    public void setView(WebLogicView view) {
        this.view = view;
    }

    public void setInteraction(NearWebLogicView.WebLogicListener listener) {
        this.listener = listener;
    }

    public void handleBack(boolean fromPager) {
        // The base class also needs the current login state, which is read fresh from UserCache on
        // each call.
        super.handleBack(fromPager, UserCache.getInstance(appContext).hasLogin());
    }

    /**
     * Follows the WebViewClient contract: true means the presenter handled the URL and the WebView
     * does not load it. The scheme check uses contains, so the scheme may appear anywhere in the
     * URL. A tel URL with no listener set falls through to recordUrl, so the WebView gets it.
     */
    public boolean overrideUrlLoading(WebView view, String url) {
        if (url.contains("near-merchant://")) {
            return handleNearScheme(view, url);
        } else if (url.startsWith("tel")) {
            if (listener != null) {
                return callPhone(url);
            }
        } else if (url.startsWith("message")) {
            return handleMessageUrl(url);
        }
        return recordUrl(url);
    }

    /**
     * Returns false so the WebView loads the URL normally. URLs under one task path also fire a
     * statistics event before the URL is recorded.
     */
    private boolean recordUrl(String url) {
        if (url.startsWith("http://m.zbj.com/task/")) {
            NearStatistic.onEvent(appContext, "ZBJ_ORDER_COUNT");
        }
        currentUrl = url;
        return false;
    }

    /**
     * The JSON starts one character after the word message. For example,
     * message:{"sm":{"module":"forget_pwd","callback":"finish_current_page"}} parses that object
     * and closes the screen. Other module and callback pairs, and malformed JSON, are ignored, but
     * the URL still counts as handled.
     */
    private boolean handleMessageUrl(String url) {
        try {
            int index = url.indexOf("message");
            JSONObject params = new JSONObject(url.substring(index + 8));
            JSONObject smObject = params.optJSONObject("sm");
            if (smObject != null) {
                String action = smObject.optString("callback");
                if ("forget_pwd".equals(smObject.optString("module")) && "finish_current_page".equals(action)) {
                    listener.finishActivity();
                }
            }
        } catch (JSONException e) {
            NearLogger.log(e);
        }
        return true;
    }

    private boolean callPhone(String url) {
        // The prefix is removed only for the text shown in the dialog. For example, tel:123 shows
        // "123?", while the dial intent still uses the full tel:123 URI.
        final String phone = url.replace("tel:", "");
        DoubleBtnConfirmDialog.DoubleBtnClickListener btnDialogListener = new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                listener.startOutsideActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            }

            @Override
            public void onCancel() {
                //ignore
            }
        };
        view.showConfirmDialog(appContext.getString(R.string.sure_call_service) + phone + "?", btnDialogListener);
        return true;
    }

    private boolean handleNearScheme(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getHost();
        if ("login".equalsIgnoreCase(action)) {
            reLogin();
        } else if ("food-manage".equalsIgnoreCase(action)) {
            listener.startNearActivity(GoodsListActivity.getCallingIntent(appContext));
        } else if ("takeout-manage".equalsIgnoreCase(action)) {
            listener.startNearActivity(TakeOutManageListActivity.getCallingIntent(appContext));
        }
        return true;
    }

    private void reLogin() {
        CommonUtils.reLogin(appContext, true);
    }

    @Deprecated
    public void handleH5Data(JSONObject result, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        HybridUpdateEntity entity = HybridUpdateEntityMapper.transfer(result);
        if ("near-merchant-offlineAPIJS://".equalsIgnoreCase(entity.getScheme())) {
            requestOfflineApi(entity, responseCallback);
        } else if ("near-merchant-h5://".equalsIgnoreCase(entity.getScheme())) {
            JSONObject params = entity.getJsonParams();
            setJsonParam(params);
            openNativeFunction(entity.getPath(), params.toString());
        } else if ("near-merchant-offlineParamsJS://".equalsIgnoreCase(entity.getScheme())) {
            responseCallback.callback(provideJsonParam());
        } else if ("near-merchant-native://".equalsIgnoreCase(entity.getScheme())) {
            this.responseCallback = responseCallback;
            handleNativeAction(entity);
        }
    }

    public void openNativeFunction(String path, String page) {
        if (path.startsWith("hjsh://")) {
            if ("hjsh://ppay/guide".equals(path)) {
                view.showPpayGuide();
                return;
            }
        } else {
            Intent intent = HybridUtil.getIntent(appContext, path, "", true, page);
            listener.startNearActivity(intent);
        }
    }

    private void handleNativeAction(HybridUpdateEntity entity) {
        if ("toast".equalsIgnoreCase(entity.getAction())) {
            view.showToast(entity.getContent());
        } else if ("alert".equalsIgnoreCase(entity.getAction())) {
            view.showAlert(entity.getTitle(), entity.getContent());
        } else if ("download".equalsIgnoreCase(entity.getAction())) {
            // An image URL is downloaded and saved to the gallery. Any other non-empty URL opens
            // in a browser. An empty URL does nothing.
            String url = entity.getUrl();
            if (ImageUtils.urlIsImage(url)) {
                downloadImage(url);
            } else if (!TextUtils.isEmpty(url)) {
                goToBrowser(url);
            }
        } else if ("back".equalsIgnoreCase(entity.getAction())) {
            listener.finishActivity();
        } else if ("checkout".equalsIgnoreCase(entity.getAction())) {
            startPay(entity);
        } else if ("native-page".equalsIgnoreCase(entity.getAction())) {
            Intent intent = HybridUtil.getIntent(appContext, entity.getPath(), "", true);
            listener.startNearActivity(intent);
        } else if ("logout".equalsIgnoreCase(entity.getAction())) {
            CommonUtils.reLogin(appContext, false);
        }
    }

    /**
     * Request code 0. The result reaches onActivityResult, which answers the callback stored by
     * handleH5Data.
     */
    private void startPay(HybridUpdateEntity entity) {
        JSONObject params = entity.getJsonParams();
        Intent intent = PaySdkActivity.getCallingIntent(appContext, params.toString(), userCache.getUserId());
        listener.startNearActivityForResult(intent, 0);
    }

    /**
     * Request and result codes are not checked. Any returned intent is answered, as long as a
     * native bridge callback was stored. For example, extras respcd=A and syssn=B give
     * {"respcd":"A","syssn":"B"}.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && responseCallback != null) {
            String respcd = data.getStringExtra("respcd");
            String syssn = data.getStringExtra("syssn");
            String results = "{\"respcd\":\"" + respcd + "\",\"syssn\":\"" + syssn + "\"}";
            Timber.v("callback-----" + results);
            responseCallback.callback(results);
        }
    }

    private void downloadImage(String url) {
        view.showLoading(appContext.getString(R.string.downloading_pic_please_wait));
        // The name is fixed before the download starts, so that onSuccess can find the same file
        // under DOWNLOAD_IMG_FILE_PATH.
        final String fileName = HybridUpdateValue.getDownloadImageName();
        downLoader.url(url).filePath(DOWNLOAD_IMG_FILE_PATH).fileName(fileName).setListener(new FileDownLoader.DownLoadProgressCallBack() {
            @Override
            public void onSuccess(File result) {
                saveImageToGallery(fileName);
                view.hideLoading();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showToast(appContext.getString(R.string.download_pic_err));
            }

            @Override
            public void onCancel() {
                view.hideLoading();
            }
        });
        // The download starts only after URL, path, name and listener are all set on the builder
        // above.
        downLoader.downLoad();

    }

    @Override
    public void destroy() {
        // Cancels the pending request and download, then nulls them, so a later destroy call skips
        // them.
        super.destroy();
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        if (downLoader != null) {
            downLoader.cancelDownload();
            downLoader = null;
        }
    }

    private void saveImageToGallery(String fileName) {
        // Copies the downloaded file into the gallery inside an Rx Observable composed with
        // ReactiveExecutor.asycTransformer(). The subscription is registered through
        // addSubscription, and the result goes to SaveImageSubscriber.
        addSubscription(
                Observable.create((Subscriber<? super Boolean> subscriber) -> {
                    boolean success = false;
                    try {
                        success = ImageUtils.saveImage2Gallery(appContext, DOWNLOAD_IMG_FILE_PATH, fileName);
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                        subscriber.onError(new Throwable(e));
                    }
                    subscriber.onNext(success);
                }).compose(ReactiveExecutor.asycTransformer())
                .subscribe(new SaveImageSubscriber(appContext))
        );
    }

    private void requestOfflineApi(HybridUpdateEntity entity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // The string result from the repository goes back to the JavaScript callback through
        // CallbackSubscriber.
        addSubscription(
                dataRepo.doRequest(entity).compose(ReactiveExecutor.asycTransformer()).subscribe(new CallbackSubscriber(responseCallback))
        );
    }

    @Override
    public NearWebLogicView onGetLogicView() {
        return view;
    }

    @Override
    public NearWebLogicView.WebLogicListener onGetInteraction() {
        return listener;
    }

    /**
     * Menu items and the title-bar button both turn a URI into a HybridUtil intent and open it in
     * the same way.
     */
    @Override
    public void clickMoreMenuItem(ListIconTextModel model) {
        Intent intent = HybridUtil.getIntent(appContext, model.getClickUri(), "", true);
        listener.startNearActivity(intent);
    }

    @Override
    public void clickTitleRight(String uri) {
        Intent intent = HybridUtil.getIntent(appContext, uri, "", true);
        listener.startNearActivity(intent);
    }

    public void clickPpayGuide() {
        Intent intent = WebActivity.getIntent(appContext, "http://www.merchant.example", "", true);
        listener.startNearActivity(intent);
    }

    /**
     * Reloads the page that WebView history shows as current. With no history item, it uses the
     * last URL allowed through overrideUrlLoading.
     */
    public void refresh(WebBackForwardList list) {
        WebHistoryItem item = list.getCurrentItem();
        if (item != null) {
            view.loadUrl(item.getUrl());
        } else {
            view.loadUrl(currentUrl);
        }
    }

    /**
     * An empty title falls back to the app name.
     */
    public void handleHtmlPageTitle(String title) {
        Timber.d("web page title--" + title);
        if (!TextUtils.isEmpty(title)) {
            view.renderTitle(title);
        } else {
            view.renderTitle(appContext.getString(R.string.app_name));
        }
    }

    public void handlePageStart(String url) {
        Timber.d("onPageStart----" + url);
        view.showProgress();
    }

    public void handlePageFinished(String url) {
        Timber.d("onPageFinished---" + url);
        view.hideProgress();
    }

    /**
     * Only the description is shown to the user; the error code just goes to the log.
     */
    public void handlePageError(int errorCode, String description, String url) {
        Timber.e("onReceivedError----errorCode=" + errorCode + ",des=" + description);
        view.setErrorPageVisible(true, appContext.getString(R.string.common_net_error_retry));
    }

    public void handleHtmlLoadProgress(int newProgress) {
        view.renderWebViewLoadProgress(newProgress);
    }

    @Override
    public boolean clickErrorView() {
        // After the base handling, the empty page is hidden and the WebView reloads. Returning
        // true marks the click as handled.
        super.clickErrorView();
        view.setEmptyPageVisible(false);
        view.reloadWebView();
        return true;
    }

    /**
     * Passes a repository result back to the JavaScript callback it was created with. On failure
     * it shows a retry toast instead of answering the callback.
     */
    class CallbackSubscriber extends DefaultSubscriber<String> {

        private WVJBWebViewClient.WVJBResponseCallback callback;

        CallbackSubscriber(WVJBWebViewClient.WVJBResponseCallback responseCallback) {
            super(appContext);
            this.callback = responseCallback;
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(appContext.getString(R.string.data_error_please_retry));
        }

        @Override
        public void onNext(String result) {
            super.onNext(result);
            callback.callback(result);
        }
    }

    /**
     * Shows a toast only when the save returns true. A false result shows nothing, and an
     * IOException shows the save-error toast.
     */
    class SaveImageSubscriber extends DefaultSubscriber<Boolean> {

        SaveImageSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(appContext.getString(R.string.save_pic_err));
        }

        @Override
        public void onNext(Boolean isSuccess) {
            if (isSuccess) {
                Timber.v("图片保存成功");
                view.showToast(appContext.getString(R.string.save_pic_to_gallary));
            }
        }
    }
}
