/*
 * Hosts a web page inside a WebLogicFragment and carries out the native actions the page requests
 * through WebInteraction. onCreate reads the URL, title, flags and optional JSON parameters from
 * the launching intent and adds the fragment. Nested pages are opened for result with
 * REQUEST_CODE_NEW_WEB_ACTIVITY. clearTopWebActivity finishes with a result carrying
 * ARG_FLAG_FINISH_ACTIVITY, and a parent receiving that result clears itself in turn, so a stack
 * of web screens unwinds. Other results go to the fragment.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.view.WebInteraction;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity implements HasComponent<ManageComponent>, WebInteraction {
    private WebLogicFragment webLogicFragment;
    public static final String TAG = WebActivity.class.getSimpleName();
    /**
     * Result extra; when true, the parent WebActivity finishes as well.
     */
    public static final String ARG_FLAG_FINISH_ACTIVITY = "finish_flag";
    public static final String ARG_TITLE = "title";
    public static final String ARG_WEB_URL = "webURL";
    public static final String ARG_FROM_POST = "fromPost";
    public static final String ARG_IS_WEBVIEW_BACK_HISTORY = "isWebViewBackHistory";

    public static final int REQUEST_CODE_NEW_WEB_ACTIVITY = 15;

    /**
     * isUKRefer is stored under ARG_IS_WEBVIEW_BACK_HISTORY and later handed to the fragment;
     * ARG_FROM_POST is not set, so onCreate reads it as false.
     */
    public static Intent getIntent(Context context, String webURL, String title, boolean isUKRefer) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARG_WEB_URL, webURL);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IS_WEBVIEW_BACK_HISTORY, isUKRefer);
        return intent;
    }

    /**
     * Sets ARG_FROM_POST to true and leaves the back-history flag unset, so onCreate reads that
     * flag as false.
     */
    public static Intent getPushIntent(Context context, String webURL, String title) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, WebActivity.class));
        intent.putExtra(ARG_WEB_URL, webURL);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_FROM_POST, true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            boolean isUKRefer = getIntent().getBooleanExtra(ARG_IS_WEBVIEW_BACK_HISTORY, false);
            boolean isFromPost = getIntent().getBooleanExtra(ARG_FROM_POST, false);
            String webURL = getIntent().getStringExtra(ARG_WEB_URL);
            String title = getIntent().getStringExtra(ARG_TITLE);
            // This key has no constant in the class. A missing or empty value leaves htmlParams
            // null.
            String htmlParamsStr = getIntent().getStringExtra("arg_html_params");
            JSONObject htmlParams = null;
            try {
                // A string that is not valid JSON only prints the stack trace, and the fragment
                // then gets null params as well.
                if(!TextUtils.isEmpty(htmlParamsStr)) {
                    htmlParams = new JSONObject(htmlParamsStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The fourth argument is true for every launch from here.
            webLogicFragment = WebLogicFragment.createFragment(webURL, title,htmlParams, true, isUKRefer, isFromPost);
            addFragment(webLogicFragment);
        } else {
            showToast(getString(R.string.data_error_please_retry));
            finish();
        }
        // The app bar is turned off in both branches.
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public void returnToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void openUriActivity(Intent intent) {
        // Uses the shared request code so onActivityResult can spot a finish-flag reply from the
        // child.
        startNearActivityForResult(intent, REQUEST_CODE_NEW_WEB_ACTIVITY);
    }

    @Override
    public void clearTopWebActivity() {
        Intent intent = new Intent();
        intent.putExtra(ARG_FLAG_FINISH_ACTIVITY, true);
        // RESULT_OK plus this flag is exactly what the parent's onActivityResult checks before
        // calling its own clearTopWebActivity.
        setActivityResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: with web screens A, B and C stacked, C calling clearTopWebActivity finishes C;
        // B receives the flag and clears itself, and A then does the same.
        if (requestCode == REQUEST_CODE_NEW_WEB_ACTIVITY && resultCode == RESULT_OK && data != null && data.getBooleanExtra(ARG_FLAG_FINISH_ACTIVITY, false)) {
            clearTopWebActivity();
        } else {
            // Every other result goes to the fragment, including replies to the request that
            // gotoScanQrcodeActivityForResult starts.
            webLogicFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new component is built on each call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void gotoScanQrcodeActivityForResult(int requestCode) {
        Intent intent = new Intent();
        // Implicit intent resolved only by its data URI, so the activity registered for that URI
        // is started. The reply arrives in onActivityResult with the caller's request code.
        intent.setData(Uri.parse("nearmcht://view-scan-qrcode"));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void gotoShareActivityForResult(int requestCode) {
        showToast("跳转到分享界面，暂未实现");
    }
}
