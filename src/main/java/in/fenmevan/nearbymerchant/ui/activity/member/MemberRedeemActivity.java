/*
 * Opens the redemption fragment for one member activity whose id arrives as an intent extra. A
 * missing id ends the screen with a toast before any fragment is built. Otherwise onCreateFragment
 * returns the fragment created in onCreate. Dependencies come from a manage-scoped component.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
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
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRedeemFragment;

public class MemberRedeemActivity extends BaseActivity implements HasComponent<ManageComponent> {

    /**
     * Extra key shared by getCallingIntent and onCreate.
     */
    public static final String ACTIVITY_ID = "activityId";

    private BaseFragment memberRedeemFragment;

    public static Intent getCallingIntent(Context context, String activityId) {
        Intent callingIntent = new Intent(context, MemberRedeemActivity.class);
        callingIntent.putExtra(ACTIVITY_ID, activityId);
        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String activityId = intent.getStringExtra(ACTIVITY_ID);
        // Both null and "" count as missing: a toast is shown and finish is called, and the
        // fragment field stays null.
        if (TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            this.finish();
        } else {
            memberRedeemFragment = MemberRedeemFragment.newInstance(activityId);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Null when the id was missing.
        return memberRedeemFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // A new builder and component are made on every call.
        DaggerManageComponent.Builder b = DaggerManageComponent.builder();
        return b.applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

}
