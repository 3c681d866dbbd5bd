/*
 * Opens the member card editor in one of two modes chosen by the integer "type" extra. Type 1
 * counts a statistics event and builds a create fragment from server time and day limits. Type 2
 * builds an edit fragment from a preview parcelable and an activity id. Any other type, and a null
 * intent, shows a retry toast and finishes. The two getCallIntent overloads write the matching
 * extras without a target class, so callers add it with setClass. When a child started with
 * REQUEST_CODE returns RESULT_OK, this activity reports RESULT_OK to its own caller and closes.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;

public class MemberCardCreateActivity extends BaseActivity
        implements HasComponent<MemberComponent> {

    /**
     * Stays null on the error path, and onCreateFragment then returns null.
     */
    private BaseFragment fragment;
    /**
     * Only a result carrying this request code is passed up in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Create mode: endLimitDay goes under "activity_max_days" and startLimitDay under
     * "start_days_limit"; for example (t, 30, 60) is read back in onCreate as start limit 30 and
     * max days 60.
     */
    public static Intent getCallIntent(
            final long currentServerTime,
            final int startLimitDay,
            final int endLimitDay) {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.putExtra("current_server_time", currentServerTime);
        intent.putExtra("activity_max_days", endLimitDay);
        intent.putExtra("start_days_limit", startLimitDay);
        return intent;
    }

    /**
     * Edit mode; the "activity_Id" key, with its capital I, must match the read in onCreate
     * exactly.
     */
    public static Intent getCallIntent(final MemberCardPreviewPcl memberCardPreviewPcl,
                                       final String id) {
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        intent.putExtra("info_modify", memberCardPreviewPcl);
        intent.putExtra("activity_Id", id);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" reads as 0 and falls to the error branch.
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                // The create-count event is recorded only for type 1, so opening the editor in
                // edit mode is not counted.
                NearStatistic.onSdkEvent(this, "MEMBER_ACTIVITY_CREATE_COUNT");
                // Missing numeric extras read as 0 here; no other fallback values are applied.
                long currentServerTime = intent.getLongExtra("current_server_time", 0);
                int endLimitDay = intent.getIntExtra("activity_max_days", 0);
                int startLimitDay = intent.getIntExtra("start_days_limit", 0);
                fragment = MemberCardCreateFragment.createFragment(
                        currentServerTime,
                        startLimitDay,
                        endLimitDay
                );
            } else if (type == 2) {
                String id = intent.getStringExtra("activity_Id");
                MemberCardPreviewPcl memberCardPreviewPcl = intent.getParcelableExtra("info_modify");
                fragment = MemberCardCreateFragment.createModifyFragment(memberCardPreviewPcl, id);
            } else {
                keepScreenOn();
            }
        } else {
            keepScreenOn();
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }


    /**
     * Shows a retry toast and closes the screen; reached for an unknown type and for a null
     * intent.
     */
    private void keepScreenOn() {
        showToast(getString(R.string.data_error_please_retry));
        finishActivity();
    }

    /**
     * Other request codes, and results other than RESULT_OK, leave this activity open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finishActivity();
            }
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
