/*
 * Hosts the screen for stopping a member card activity. The fragment is built from an activity id,
 * a server time and an expire time carried as intent extras. Through
 * MemberCardStopView.InteractionListener, the fragment can mark the result as RESULT_OK for the
 * caller.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardStopFragment;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;

public class MemberCardStopActivity extends BaseActivity
        implements HasComponent<MemberComponent>, MemberCardStopView.InteractionListener {

    private BaseFragment fragment;

    /**
     * The intent carries only extras, so the caller sets the class, as MemberCardActivity does.
     */
    public static Intent getCallIntent(final String activityId,
                                       final long serverTime, final long expireTime) {
        Intent intent = new Intent();
        intent.putExtra("id", activityId);
        intent.putExtra("expire_time", expireTime);
        intent.putExtra("server_time", serverTime);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing times read as 0; a missing id is passed on as null.
            fragment = MemberCardStopFragment
                    .createFragment(
                            intent.getStringExtra("id"),
                            intent.getLongExtra("server_time", 0),
                            intent.getLongExtra("expire_time", 0)
                            );
        }

    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }


    /**
     * Sets RESULT_OK but does not finish the activity.
     */
    @Override
    public void setResultOk() {
        setResult(RESULT_OK);
    }

    /**
     * Builder setters can be called in any order before build; this one sets the member module
     * first.
     */
    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .memberModule(new MemberModule())
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this)).build();
    }
}
