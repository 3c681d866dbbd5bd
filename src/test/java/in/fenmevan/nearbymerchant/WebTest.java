/*
 * Drives the app's web screen and its kept package of web pages under Robolectric, sharing one
 * AppRunner whose login is cleared after each test. The bridge test logs in, walks Me, Settings
 * and Licences to the WebActivity, then acts as the page itself: it finishes the load by hand,
 * posts a JSON call to the bridge object and reads the app's answer from the last URL loaded. The
 * package test removes the kept zip tag first, so the login must download and unpack the pages
 * anew.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.manager.SpManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;

/** The platform's web pages: their bridge to the app, and the package of pages that the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private final AppRunner app = new AppRunner();

    @After
    public void dropLogin() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void aPagesBridgeCallReachesTheAppAndItsAnswerThePage() throws Exception {
        // Logging in comes first, since the tab bar and the Me tab are on the screen that logIn
        // returns.
        Activity main = app.logIn("13800000001", "merchant123");
        main.findViewById(R.id.fl_tab_me).performClick();
        app.settle(1000);
        app.tap("Settings");
        app.settle(1000);
        Activity web = app.tap("Licences");
        assertEquals(WebActivity.class, web.getClass());
        app.settle(500);

        // Robolectric's WebView runs no page: the test plays the page, which has loaded and asks the
        // app, through the bridge, to call the platform for it
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        ShadowWebView page = shadowOf(webView);
        // No page ever loads in Robolectric, so the client's load-finished callback is fired by
        // hand before the bridge is used.
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        Object bridge = page.getJavascriptInterface("_WVJBNative");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        // Lets invoke work even when the bridge's class is not public, since getMethod only looks
        // the method up.
        post.setAccessible(true);
        // The call's url joins the base address from the nearbymerchant.server system property
        // with the agreement-list path.
        JSONObject call = new JSONObject().put("scheme", "near-merchant-offlineAPIJS://")
                .put("url", System.getProperty("nearbymerchant.server") + "/mchnt/protocol/list");
        // The callbackId "js_cb_1" must come back in the answer, which is how the reply is matched
        // to this call.
        post.invoke(bridge, new JSONObject().put("callbackId", "js_cb_1").put("data", call).toString());
        app.settle(1500);

        // The app replies by loading a javascript: URL into the WebView, so the last loaded URL
        // holds the whole answer.
        String answer = page.getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromJava("));
        assertTrue(answer, answer.contains("js_cb_1") && answer.contains("Merchant service agreement"));
    }

    @Test
    public void theH5PackageIsDownloadedAndUnpacked() throws Exception {
        // SpManager's singleton (where the config reads the kept tag) outlives a test: a fresh install keeps none
        SpManager.getInstance(RuntimeEnvironment.getApplication()).remove("hybrid_update_zip_tag");
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(2000);
        File page = new File(HybridUpdateValue.getWebComponentDir(main), "nearapp/voiceBroadcast-qa.html");
        assertTrue(page.isFile());
        // A new SpManager reads the tag as stored, so 1.0.1 here shows that the download recorded
        // its version.
        assertEquals("1.0.1", new SpManager(main).getString("hybrid_update_zip_tag", ""));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
