/*
 * Extends the end time of a member activity through a fragment whose arguments are the launch
 * intent's extras, passed on as they are. The fragment is made in onCreate and returned from
 * onCreateFragment. Every result returned to the activity goes with its request code to that
 * fragment's presenter. The activity also serves as the view's interaction listener and builds a
 * member-scoped component.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberTimeExtendFragment;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

public class MemberTimeExtendActivity extends BaseActivity implements HasComponent<MemberComponent>,
        MemberTimeExtendView.InteractionListener {

    private MemberTimeExtendFragment memberTimeExtendFragment;
    /**
     * This deprecated intent has no target class; its extras become the fragment's arguments.
     */
    @Deprecated
    public static Intent getCallIntent(String activityId, long currentActivityEndTime, int maxActivityDays) {
        // No class is set here; a caller must add one before starting it.
        Intent intent = new Intent();
        intent.putExtra("activity_id", activityId);
        intent.putExtra("current_activity_end_time", currentActivityEndTime);
        intent.putExtra("max_activity_days", maxActivityDays);
        return intent;
    }
    /**
     * Carries no extras, so getExtras yields null and the fragment gets no arguments.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, MemberTimeExtendActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With a null intent the fragment stays null, so onCreateFragment returns null and results
        // are dropped.
        if (intent != null) {
            memberTimeExtendFragment = MemberTimeExtendFragment.createFragment();
            // An activity's id, end time and most days (the deprecated intent) are the fragment's arguments.
            memberTimeExtendFragment.setArguments(intent.getExtras());
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return memberTimeExtendFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (memberTimeExtendFragment != null) {
            // The presenter may be null until the fragment is set up.
            if (memberTimeExtendFragment.getPresenter() != null) {
                memberTimeExtendFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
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
