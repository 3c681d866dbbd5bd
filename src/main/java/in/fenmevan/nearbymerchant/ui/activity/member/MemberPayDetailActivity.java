/*
 * Shows a member payment detail read from a parcel in the launch intent, placing the detail
 * fragment itself in onCreate and acting as the fragment's interaction listener. Every result
 * returned to this activity is passed on with its request code to the fragment's presenter. A
 * member-scoped component is built for injection.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayDetailFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;

public class MemberPayDetailActivity extends BaseActivity implements HasComponent<MemberComponent>,
        MemberPayDetailView.InteractionListener {

    private MemberPayDetailFragment memberPayDetailFragment;

    /**
     * The intent has no target class; the caller must set one before starting it.
     */
    public static Intent getCallIntent(MemberPayDetailPcl memberPayDetailPcl) {
        Intent intent = new Intent();
        intent.putExtra("member_pay_detail_pcl", memberPayDetailPcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // With a null intent no fragment is created, and later results are ignored.
        if (intent != null) {
            // Null if the extra was not supplied; it is passed on unchecked.
            MemberPayDetailPcl memberPayDetailPcl = intent.getParcelableExtra("member_pay_detail_pcl");
            memberPayDetailFragment = MemberPayDetailFragment.createFragment(memberPayDetailPcl);
            initFragment(memberPayDetailFragment);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null because the fragment is placed through initFragment in onCreate.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request code is filtered here; the presenter receives the requestCode and decides.
        if (memberPayDetailFragment != null) {
            if (memberPayDetailFragment.getPresenter() != null) {
                memberPayDetailFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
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
