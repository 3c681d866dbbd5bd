/*
 * The WebView calls onShowFileChooser, which keeps the page's callback and opens the chooser
 * through the host fragment. The host must pass results carrying REQUEST_CODE_CHOOSE_FILE on to
 * onChooseFileResult, which answers and releases the callback. The JS dialog hooks only record the
 * latest result, and the host must call onStop to cancel it.
 */
package in.fenmevan.nearbymerchant.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import timber.log.Timber;

/**
 * 网页容器的 WebChromeClient：处理网页的文件选择（结果经 onChooseFileResult 交回），
 * 并记下网页未处理完的 JS 对话框，页面停止时一并取消，避免网页卡住。
 */
public class NearMerchantWebChromeClient extends WebChromeClient {

    /**
     * 文件选择的请求码，宿主在 onActivityResult 中据此交回结果
     */
    public static final int REQUEST_CODE_CHOOSE_FILE = 10001;

    /**
     * Launching through the fragment delivers the result to that fragment's onActivityResult, so
     * that is where onChooseFileResult has to be called.
     */
    private final Fragment fragment;
    /**
     * Non-null from a chooser launch until a result or a launch failure answers it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private JsResult pendingJsResult;

    public NearMerchantWebChromeClient(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The WebView expects every callback to be answered, so a still-pending one gets null
        // before it is replaced.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        // When no activity can handle the intent the launch throws; the field is cleared and the
        // page gets null, so a late onChooseFileResult finds nothing to answer.
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
        } catch (RuntimeException e) {
            Timber.e(e, "open file chooser fail");
            this.filePathCallback = null;
            filePathCallback.onReceiveValue(null);
            return true;
        }
        return true;
    }

    /**
     * 文件选择的结果，取消时交给网页 null
     */
    public void onChooseFileResult(int resultCode, Intent data) {
        if (filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        // ClipData is checked first: a multi-select with three items gives an array of three Uris,
        // while a pick without ClipData gives a one-element array from getData().
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    result[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
        }
        // null tells the page the choice was cancelled; clearing afterwards makes a repeated
        // result a no-op.
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        pendingJsResult = result;
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        pendingJsResult = result;
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        pendingJsResult = result;
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * 页面停止时取消未处理的 JS 对话框
     */
    public void onStop() {
        // Cancelling resolves the dialog as dismissed for the page, so a confirm yields false and
        // a prompt null.
        if (pendingJsResult != null) {
            pendingJsResult.cancel();
            pendingJsResult = null;
        }
    }
}
