/*
 * Displays the outcome of a member payment. The payment parcel from the launch intent is turned
 * into a result fragment in onCreate, and onCreateFragment hands that fragment back. The activity
 * also serves as the result view's interaction listener and builds a member-scoped component on
 * request.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayResultFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

public class MemberPayResultActivity extends BaseActivity implements HasComponent<MemberComponent>,
        MemberPayResultView.InteractionListener {
    private BaseFragment memberPayResultFragment;

    /**
     * No target class is set here; MemberPayActivity adds it before starting.
     */
    public static Intent getCallIntent(MemberPayPcl memberPayPcl) {
        Intent intent = new Intent();
        intent.putExtra("pay_result_pcl", memberPayPcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra key must match the one written in getCallIntent.
            MemberPayPcl memberPayPcl = intent.getParcelableExtra("pay_result_pcl");
            memberPayResultFragment = MemberPayResultFragment.createFragment(memberPayPcl);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Null if the launch intent was null, since the field is set only in onCreate.
        return memberPayResultFragment;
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
