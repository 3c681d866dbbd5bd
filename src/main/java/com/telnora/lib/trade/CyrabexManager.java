/*
 * Process-wide holder for card-payment SDK settings. init stores the application context;
 * sdkConfig then checks and stores the merchant, session, server URLs, operator and terminals, and
 * reports the outcome through InitCallBack. The order matters, because sdkConfig fails with code
 * "-1" until init has run. Debug logs reach Logcat only after isShowLog(true).
 */
package com.telnora.lib.trade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telnora.lib.trade.init.callback.InitCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 刷卡收款 SDK 的入口（联迪 A8 POS 上使用）：先 init，再用 sdkConfig 配置商户、会话和服务器地址
 */
public class CyrabexManager {

    private static final String TAG = "CyrabexManager";

    /**
     * volatile makes the double-checked locking in getInstance work, so no thread sees a partly
     * built instance.
     */
    private static volatile CyrabexManager instance;

    private Context context;
    private boolean showLog = false;

    private String merchantId;
    private String cookie;
    private String cardPayUrl;
    private String mainUrl;
    private String operatorId;
    /**
     * Starts empty and is never set to null, because sdkConfig substitutes an empty list for null.
     */
    private List<String> terminalIds = Collections.emptyList();

    private CyrabexManager() {
    }

    public static CyrabexManager getInstance() {
        if (instance == null) {
            synchronized (CyrabexManager.class) {
                if (instance == null) {
                    instance = new CyrabexManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the passed one, so the singleton never pins an
        // Activity.
        this.context = context.getApplicationContext();
        log("init");
    }

    public void isShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    /**
     * 配置商户信息
     *
     * @param merchantId  商户 id
     * @param cookie      会话，形如 "sessionid=xxx;"
     * @param cardPayUrl  刷卡收款系统地址
     * @param mainUrl     主系统地址
     * @param operatorId  操作员 id，商户本人为 "0"
     * @param terminalIds 终端号
     */
    public void sdkConfig(Context context, String merchantId, String cookie, String cardPayUrl,
                          String mainUrl, String operatorId, List<String> terminalIds,
                          InitCallBack callBack) {
        // Checked before the arguments, so a missing init is reported even when the values are
        // also empty.
        if (this.context == null) {
            if (callBack != null) {
                callBack.onFailure("-1", "CyrabexManager is not initialized, call init() first");
            }
            return;
        }
        // Only merchantId and cookie are required; the URLs, the operator id and the terminals may
        // be null or empty.
        if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(cookie)) {
            if (callBack != null) {
                callBack.onFailure("-2", "merchantId and session must not be empty");
            }
            return;
        }
        // Fields change only after both checks pass, so a failed call leaves the previous
        // configuration in place.
        this.merchantId = merchantId;
        this.cookie = cookie;
        this.cardPayUrl = cardPayUrl;
        this.mainUrl = mainUrl;
        this.operatorId = operatorId;
        // Copies the list, so later changes by the caller do not alter the stored terminals.
        this.terminalIds = terminalIds == null ? Collections.<String>emptyList() : new ArrayList<>(terminalIds);
        // Logs the merchant, operator and terminals, but not the cookie.
        log("sdkConfig merchant " + merchantId + ", operator " + operatorId + ", terminals " + this.terminalIds);
        if (callBack != null) {
            callBack.onSuccess("config success");
        }
    }

    private void log(String msg) {
        if (showLog) {
            Log.d(TAG, msg);
        }
    }
}
