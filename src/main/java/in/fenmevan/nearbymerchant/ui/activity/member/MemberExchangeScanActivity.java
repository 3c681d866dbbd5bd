/*
 * Hosts the scanning screen for member gift exchange. It styles the app bar white with a purple
 * back arrow, then reads the activity id from the intent. A null or empty id shows a not-found
 * toast and closes the screen. A valid id keeps the screen on and builds a
 * MemberExchangeScanFragment for that id, with components from the manage graph.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class MemberExchangeScanActivity extends BaseActivity
        implements HasComponent<ManageComponent> {

    private BaseFragment fragment;

    public static Intent getCallingIntent(final Context context, final String activityId) {
        Intent intent = new Intent(context, MemberExchangeScanActivity.class);
        intent.putExtra("activityId",  activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styling runs before the id check, so the app bar is set even when the screen closes
        // straight away.
        keepScreenOn();
        String activityId = getIntent().getStringExtra("activityId");
        if (TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            finish();
        } else {
            // FLAG_KEEP_SCREEN_ON is added only for a valid id, while the scan fragment is in use.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            fragment = MemberExchangeScanFragment.newInstance(activityId);
        }

    }

    /**
     * Sets the exchange title in black on a white app bar, with a purple back arrow that calls
     * onBackPressed, and tints the status bar white.
     */
    private void keepScreenOn() {
        appBar.setTitle(getString(R.string.title_member_exchange));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, v -> onBackPressed());
        appBar.setBackgroundResourceX(R.color.palette_white);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_white));
    }

    /**
     * Returns null when onCreate took the missing-id path.
     */
    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
