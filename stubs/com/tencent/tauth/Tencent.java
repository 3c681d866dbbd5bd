/*
 * Stand-in for Tencent's Tencent (the QQ open SDK, a service not served by any registry).
 * Sharing starts the QQ app's share screen for a result (request code 10103 for a QQ friend,
 * 10104 for QQ zone), as the real SDK does; the app hands the result on to onActivityResultData,
 * which tells the listener. A test answers for QQ by giving the activity a result: RESULT_OK with
 * the response JSON under KEY_RESPONSE (or an error under KEY_ERROR_CODE / KEY_ERROR_MSG), or
 * RESULT_CANCELED.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public static final String ACTION_SHARE = "com.tencent.mobileqq.action.SHARE";
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_RESPONSE = "key_response";
    public static final String KEY_ERROR_CODE = "key_error_code";
    public static final String KEY_ERROR_MSG = "key_error_msg";
    public static final String KEY_ERROR_DETAIL = "key_error_detail";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The listener is ignored here, while the real SDK can report a bad share through it at once;
     * here a listener hears only through onActivityResultData.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        startShare(activity, params, REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        startShare(activity, params, REQUEST_QZONE_SHARE);
    }

    private void startShare(Activity activity, Bundle params, int requestCode) {
        Intent intent = new Intent(ACTION_SHARE);
        intent.putExtra(KEY_APP_ID, appId);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @return true when the result was a QQ share's and the listener was told
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE || listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        if (data == null) {
            listener.onError(new UiError(-6, "onActivityResult intent data is null.", null));
            return true;
        }
        int errorCode = data.getIntExtra(KEY_ERROR_CODE, 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra(KEY_ERROR_MSG),
                    data.getStringExtra(KEY_ERROR_DETAIL)));
            return true;
        }
        String response = data.getStringExtra(KEY_RESPONSE);
        try {
            listener.onComplete(response == null ? new JSONObject() : new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "json error", response));
        }
        return true;
    }
}
