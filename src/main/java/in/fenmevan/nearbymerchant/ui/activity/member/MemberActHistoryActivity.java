/*
 * Hosts the member activity history screen: onCreateFragment supplies a fresh
 * MemberHistoryActFragment, and getComponent builds the member dependency graph from the
 * application component, this activity's module and a new MemberModule.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;

public class MemberActHistoryActivity extends BaseActivity implements HasComponent<MemberComponent> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds an explicit intent with no extras, so callers pass nothing; MemberCardActivity opens
     * this screen from onViewMemberActHistory.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MemberActHistoryActivity.class);
        return intent;
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return MemberHistoryActFragment.newInstance();
    }

    /**
     * Each call builds a new MemberComponent, so nothing scoped to the component is shared between
     * two callers.
     */
    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
