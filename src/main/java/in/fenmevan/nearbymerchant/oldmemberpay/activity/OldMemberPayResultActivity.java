/*
 * Screen that shows the outcome of an old member service purchase. Callers build the Intent with
 * getCallIntent and set its class, onCreate reads the OldMemberPayPcl back from the extra and
 * builds the result fragment, and onCreateFragment hands that fragment to the base class.
 * getComponent builds a new MemberComponent on each call.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 旧版会员服务: 支付结果页, 承载 OldMemberPayResultFragment
 */
public class OldMemberPayResultActivity extends BaseActivity implements HasComponent<MemberComponent>,
        OldMemberPayResultView.InteractionListener {

    private BaseFragment fragment;

    /**
     * Uses the same extra key as the detail screen; it must match the key that onCreate reads.
     */
    public static Intent getCallIntent(OldMemberPayPcl oldMemberPayPcl) {
        Intent intent = new Intent();
        intent.putExtra("old_member_pay_pcl", oldMemberPayPcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            // Null if the extra is missing; the fragment is still created with that value.
            OldMemberPayPcl pcl = intent.getParcelableExtra("old_member_pay_pcl");
            fragment = OldMemberPayResultFragment.createFragment(pcl);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Still null if onCreate found no Intent.
        return fragment;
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
