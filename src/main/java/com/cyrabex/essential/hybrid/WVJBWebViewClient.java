/*
 * Implements both ends of a message bridge between Java and page JavaScript. From onPageStarted
 * until onPageFinished injects BRIDGE_JS, messages from Java are held in startupMessageQueue.
 * After that they are sent as a javascript: URL that calls _handleMessageFromJava. JavaScript
 * posts messages back through the _WVJBNative interface, and they are moved to the main thread.
 * There they are routed to a pending Java callback by responseId, to a registered handler by
 * handlerName, or otherwise to the default handler. Requests that carry a callbackId get a
 * callback that queues a reply with the matching responseId.
 */
package com.cyrabex.essential.hybrid;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 原生与网页 JS 的消息桥（WebViewJavascriptBridge 的协议）。
 * 页面加载完成后注入 window.WebViewJavascriptBridge：JS 用 send / callHandler 发消息给原生，
 * 原生用 send / callHandler 发消息给 JS，双方都可带回调。
 * 消息是 JSON：data、callbackId、handlerName，回复用 responseId、responseData。
 */
public class WVJBWebViewClient extends WebViewClient {

    /**
     * The name under which JsBridge is exposed to page scripts. The post function in BRIDGE_JS
     * calls window._WVJBNative.postMessage.
     */
    private static final String JS_INTERFACE = "_WVJBNative";

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    protected WebView webView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    /**
     * Holds Java callbacks until JS replies with the matching responseId. Each one is removed when
     * it is used; callbacks that are never answered stay in the map.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private WVJBHandler messageHandler;
    /**
     * Non-null while a page is loading, because the JS side does not exist yet. It starts
     * non-null, so messages sent before the first page finishes also wait here. Null means
     * messages go straight to the page.
     */
    private List<JSONObject> startupMessageQueue = new ArrayList<>();
    /**
     * Incremented before use, so callback ids start at java_cb_1.
     */
    private long uniqueId = 0;
    private boolean logging = false;

    public WVJBWebViewClient(WebView webView) {
        this(webView, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView, WVJBHandler messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsBridge to page scripts as window._WVJBNative. Only methods marked
        // @JavascriptInterface, here postMessage, can be called from JS.
        webView.addJavascriptInterface(new JsBridge(), JS_INTERFACE);
    }

    public void enableLogging() {
        logging = true;
    }

    /**
     * 处理 JS 用 send 发来的、没有指定 handlerName 的消息
     */
    public void setMessageHandler(WVJBHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void send(Object data) {
        send(data, null);
    }

    public void send(Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, handlerName);
    }

    private void sendData(Object data, WVJBResponseCallback responseCallback, String handlerName) {
        JSONObject message = new JSONObject();
        try {
            if (data != null) {
                // Null data leaves the key out, so the JS side sees undefined as data.
                message.put("data", data);
            }
            if (responseCallback != null) {
                // The callback is stored before the message is queued, so a reply that arrives at
                // any later time can find it.
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
        } catch (JSONException e) {
            log("send data error: " + e);
            return;
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        // JSONObject.quote turns the message into a JS string literal, which
        // _handleMessageFromJava parses back with JSON.parse.
        final String script = "javascript:WebViewJavascriptBridge._handleMessageFromJava("
                + JSONObject.quote(message.toString()) + ");";
        log("send to js: " + message);
        // WebView methods must run on the UI thread. Posting to the main looper lets
        // dispatchMessage be called from any thread.
        mainHandler.post(() -> webView.loadUrl(script));
    }

    /**
     * 处理一条 JS 发来的消息（在主线程）
     */
    private void handleMessageFromJs(String json) {
        log("receive from js: " + json);
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            log("bad message from js: " + json);
            return;
        }
        String responseId = message.optString("responseId", null);
        // Replies stop here whether or not a callback was waiting, so a reply is never treated as
        // a new request.
        if (responseId != null) {
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.callback(message.opt("responseData"));
            }
            return;
        }
        WVJBResponseCallback responseCallback = null;
        final String callbackId = message.optString("callbackId", null);
        if (callbackId != null) {
            // The reply goes through queueMessage, so if a new page is loading it waits for that
            // page's bridge.
            responseCallback = data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data == null ? JSONObject.NULL : data);
                } catch (JSONException e) {
                    return;
                }
                queueMessage(response);
            };
        }
        String handlerName = message.optString("handlerName", null);
        // A handlerName that is not registered drops the message; it is not passed to the default
        // handler.
        WVJBHandler handler = handlerName != null ? messageHandlers.get(handlerName) : messageHandler;
        if (handler == null) {
            log("no handler for message from js: " + json);
            return;
        }
        // responseCallback is null when JS supplied no callbackId, so handlers must accept a null
        // callback.
        handler.request(message.opt("data"), responseCallback);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The queue is restarted on each navigation, so messages wait until the new page has its
        // bridge script.
        if (startupMessageQueue == null) {
            startupMessageQueue = new ArrayList<>();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script returns at once if window.WebViewJavascriptBridge already exists. A repeated
        // onPageFinished for the same page therefore does not replace its JS handlers.
        view.loadUrl("javascript:" + BRIDGE_JS);
        // The queue is cleared before dispatching, so later sends go straight to the page. Queued
        // messages are posted in their original order.
        List<JSONObject> queue = startupMessageQueue;
        startupMessageQueue = null;
        if (queue != null) {
            for (JSONObject message : queue) {
                dispatchMessage(message);
            }
        }
    }

    private void log(String msg) {
        if (logging) {
            android.util.Log.d("WVJBWebViewClient", msg);
        }
    }

    private class JsBridge {
        @JavascriptInterface
        public void postMessage(final String json) {
            // postMessage is called on a WebView background thread. Handling moves to the main
            // thread, where the callback maps and handlers are used.
            mainHandler.post(() -> handleMessageFromJs(json));
        }
    }

    /**
     * The injected page script keeps the JS handlers and callbacks (ids start at js_cb_1) and
     * posts JSON strings to the native interface. It answers messages from Java by responseId, by
     * handler name, or through the default handler set by init. Once installed, it fires a
     * WebViewJavascriptBridgeReady event with the bridge attached.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={};var callbacks={};var uid=1;"
            + "function post(m){window." + JS_INTERFACE + ".postMessage(JSON.stringify(m));}"
            + "function send(data,cb){doSend({data:data},cb);}"
            + "function callHandler(name,data,cb){doSend({handlerName:name,data:data},cb);}"
            + "function doSend(m,cb){if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function registerHandler(name,h){handlers[name]=h;}"
            + "function init(h){bridge._messageHandler=h;}"
            + "function _handleMessageFromJava(json){var m=JSON.parse(json);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var rcb;if(m.callbackId){var cid=m.callbackId;rcb=function(d){post({responseId:cid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:bridge._messageHandler;"
            + "if(h){h(m.data,rcb);}}"
            + "var bridge={init:init,send:send,registerHandler:registerHandler,callHandler:callHandler,"
            + "_handleMessageFromJava:_handleMessageFromJava};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=bridge;document.dispatchEvent(e);"
            + "})();";
}
