/*
 * Shows a guide screen that leads into member card creation. onCreate reads server time, day
 * limits, trial days and user status from the intent, with fallbacks for missing values. It builds
 * the guide fragment and installs it directly through initFragment, so onCreateFragment returns
 * null. Two child results are handled: a successful card creation closes this screen with
 * RESULT_OK, and a successful payment is reported to the guide fragment's presenter while the
 * screen stays open.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;

import java.util.Date;

public class MemberCardCreateGuideActivity extends BaseActivity
        implements HasComponent<MemberComponent> {

    /**
     * Kept so that payment results can reach its presenter in onActivityResult.
     */
    private MemberCardCreateGuideFragment guideFragment;
    private long serverTime;
    private int maxActivityDays;
    private int startDaysLimit;
    private int freeTrailDays;
    /**
     * Result codes for the create-card and payment flows, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_CREATE_CARD = 2;
    public static final int REQUEST_CODE_MEMBER_PAY = 3;

    /**
     * Older overload: it sets no target class and writes neither the start limit nor the user
     * status, so onCreate falls back to a 30-day start limit and a null status.
     */
    @Deprecated
    public static Intent getCallIntent(long currentTime, int maxDays, int freeTrailDays) {
        Intent intent = new Intent();
        intent.putExtra("current_server_time", currentTime);
        intent.putExtra("max_activity_days", maxDays);
        intent.putExtra("free_trail_days", freeTrailDays);
        return intent;
    }

    /**
     * Takes the start limit before the end limit; the end limit is stored under
     * "max_activity_days".
     */
    public static Intent getCallIntent(Context context,
                                       final long currentServerTime,
                                       final int startLimitDay,
                                       final int endLimitDay,
                                       final int freeTrailDays,
                                       @AccountPayState.AccountPayStateDef final String userStatus) {
        Intent intent = new Intent(context, MemberCardCreateGuideActivity.class);
        intent.putExtra("current_server_time", currentServerTime);
        intent.putExtra("max_activity_days", endLimitDay);
        intent.putExtra("free_trail_days", freeTrailDays);
        intent.putExtra("user_status", userStatus);
        intent.putExtra("start_days_limit", startLimitDay);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            showToast(getString(R.string.data_error_please_retry));
            finish();
        }
        // Fallbacks for missing extras are the device clock for the server time, 60 max days, a
        // 30-day start limit and 7 trial days.
        serverTime = getIntent()
                .getLongExtra("current_server_time", new Date().getTime());
        maxActivityDays = getIntent().getIntExtra("max_activity_days", 60);
        startDaysLimit = getIntent().getIntExtra("start_days_limit", 30);
        freeTrailDays = getIntent().getIntExtra("free_trail_days", 7);
        String userState = getIntent().getStringExtra("user_status");
        // The argument order here is max days before the start limit, the reverse of
        // getCallIntent's start-then-end order.
        guideFragment = MemberCardCreateGuideFragment
                .createFragment(serverTime, maxActivityDays,
                        startDaysLimit, freeTrailDays, userState);
        initFragment(guideFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }


    /**
     * Code 2 with RESULT_OK passes RESULT_OK up and closes; code 3 with RESULT_OK calls
     * handlePurchaseSuccess on the presenter and keeps the screen; all other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CREATE_CARD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        } else if (requestCode == REQUEST_CODE_MEMBER_PAY
                && resultCode == RESULT_OK && guideFragment != null) {
            guideFragment.getPresenter().handlePurchaseSuccess();
        }
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
