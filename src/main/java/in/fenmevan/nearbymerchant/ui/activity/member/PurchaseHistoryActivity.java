/*
 * Shows purchase history: a fresh history fragment comes from onCreateFragment, and a
 * member-scoped component is built for it. The activity also acts as the history view's
 * interaction listener and holds no state.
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
import in.fenmevan.nearbymerchant.ui.fragment.member.PurchaseHistoryFragment;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

public class PurchaseHistoryActivity extends BaseActivity implements HasComponent<MemberComponent>,
        PurchaseHistoryView.InteractionListener{

    /**
     * Returns an empty intent with no target class or extras; the caller must set the class.
     */
    public static Intent getCallIntent() {
        Intent intent = new Intent();
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // A new fragment is created on every call.
        return PurchaseHistoryFragment.createFragment();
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
