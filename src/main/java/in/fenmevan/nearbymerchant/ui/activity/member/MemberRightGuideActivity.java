/*
 * Shows a guide fragment about member rights, placed directly in onCreate. The activity closes
 * itself when a screen started under request code 2 returns RESULT_OK. Unlike the create and
 * detail screens, it passes no result up to its caller. A member-scoped component is built for the
 * fragment on request.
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
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightGuideFragment;

public class MemberRightGuideActivity extends BaseActivity implements HasComponent<MemberComponent> {

    /**
     * 0x02 is 2, the same code the other member-right screens check.
     */
    public static final int REQUEST_CODE_CREATE = 0x02;
    /**
     * Held in a field but not read again here.
     */
    private MemberRightGuideFragment memberRightGuideFragment;

    @Deprecated
    public static Intent getCallIntent(Context context) {
        // Carries no extras.
        Intent callIntent = new Intent(context, MemberRightGuideActivity.class);
        return callIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberRightGuideFragment = MemberRightGuideFragment.createFragment();
        initFragment(memberRightGuideFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null because initFragment in onCreate places the fragment.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the screen open.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK)
            finishActivity();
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
