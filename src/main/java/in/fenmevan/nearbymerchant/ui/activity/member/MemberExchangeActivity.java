/*
 * Hosts the gift exchange screen for one member activity. It reads the activity id from the
 * intent. A null or empty id shows a not-found toast and closes the screen, leaving the fragment
 * null. Otherwise it builds a MemberExchangeFragment for that id, with components from the manage
 * graph.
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
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;

public class MemberExchangeActivity extends BaseActivity
        implements HasComponent<ManageComponent> {

    private BaseFragment fragment;

    /**
     * The intent targets this class directly; "activityId" is the only extra.
     */
    public static Intent getCallingIntent(final Context context, final String activityId) {
        Intent intent = new Intent(context, MemberExchangeActivity.class);
        intent.putExtra("activityId",  activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike.
        String activityId = getIntent().getStringExtra("activityId");
        if (TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            finish();
        } else {
            fragment = MemberExchangeFragment.newInstance(activityId);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }


    /**
     * Each call builds a new ManageComponent from the application component and this activity.
     */
    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
