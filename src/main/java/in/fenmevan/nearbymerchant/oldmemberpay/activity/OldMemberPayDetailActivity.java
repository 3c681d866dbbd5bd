/*
 * Screen for the payment detail of a chosen old member service package. Callers build its Intent
 * with getCallIntent, which stores an OldMemberPayPcl under an extra key that onCreate reads back.
 * The pcl is turned into the detail fragment and attached with initFragment rather than through
 * onCreateFragment, which returns null. Every activity result goes to the fragment's presenter
 * with its request code.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 旧版会员服务: 套餐支付详情页, 承载 OldMemberPayDetailFragment
 */
public class OldMemberPayDetailActivity extends BaseActivity implements HasComponent<MemberComponent>,
        OldMemberPayDetailView.InteractionListener {

    private OldMemberPayDetailFragment detailFragment;

    /**
     * Returns an Intent with no component set; the caller must set the target class before
     * starting it.
     */
    public static Intent getCallIntent(OldMemberPayPcl oldMemberPayPcl) {
        Intent intent = new Intent();
        // This key must match the one read in onCreate.
        intent.putExtra("old_member_pay_pcl", oldMemberPayPcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            // Null if the extra is missing; the fragment receives whatever was read.
            OldMemberPayPcl pcl = intent.getParcelableExtra("old_member_pay_pcl");
            detailFragment = OldMemberPayDetailFragment.createFragment(pcl);
            initFragment(detailFragment);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null because the fragment is attached in onCreate through initFragment instead.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on; the presenter decides which ones it handles.
        if (detailFragment != null && detailFragment.getPresenter() != null) {
            detailFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public MemberComponent getComponent() {
        // Builds a new component on each call, so a caller that needs one shared instance should
        // keep the result.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
