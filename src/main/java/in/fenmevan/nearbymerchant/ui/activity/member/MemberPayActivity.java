/*
 * Runs the member payment flow: it reads a maintain-activity flag from the launch intent, builds
 * the payment fragment with it and acts as the fragment's navigation listener. Payment goes out to
 * the pay SDK screen under request code 1, and that result comes back through onActivityResult to
 * the fragment's presenter. A finished payment is shown by starting the result screen with the
 * payment parcel.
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
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;

public class MemberPayActivity extends BaseActivity implements HasComponent<MemberComponent>,
        MemberPayView.InteractionListener {

    private MemberPayFragment memberPayFragment;

    /**
     * Same as passing false for the maintain-activity flag.
     */
    public static Intent getCallIntent(Context context) {
        return getCallIntent(context, false);
    }

    public static Intent getCallIntent(Context context, boolean isMaintainActivity) {
        Intent intent = new Intent(context, MemberPayActivity.class);
        intent.putExtra("is_maintain_activity", isMaintainActivity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Stays false when the intent or the extra is absent.
        boolean isMaintainActivity = false;
        if (intent != null) {
            isMaintainActivity = intent.getBooleanExtra("is_maintain_activity", false);
        }
        memberPayFragment = MemberPayFragment.createFragment(isMaintainActivity);
        // The fragment is placed here, so onCreateFragment returns null.
        initFragment(memberPayFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .memberModule(new MemberModule())
                .build();
    }

    @Override
    public void goToPaySdkActivity(String url, String totalFee) {
        // Request code 1 must match the check in onActivityResult, or the SDK result never reaches
        // the presenter.
        startActivityForResult(PaySdkActivity.getCallingIntent(this, url, totalFee), 1);
    }

    @Override
    public void goToPayResultActivity(MemberPayPcl memberPayPcl) {
        // getCallIntent sets only the extra, so the target class is added here.
        Intent intent = MemberPayResultActivity.getCallIntent(memberPayPcl);
        intent.setClass(this, MemberPayResultActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only pay SDK results are forwarded, and only their result code and data. The presenter
        // may be null before the fragment is set up.
        if (requestCode == 1 && memberPayFragment != null) {
            if (memberPayFragment.getPresenter() != null) {
                memberPayFragment.getPresenter().handleActivityResult(resultCode, data);
            }
        }
    }
}
