/*
 * Hosts the member real-name management fragment under a styled app bar that has a back button, a
 * title and no divider, and supplies a user-scoped component. The fragment comes from
 * onCreateFragment, and the activity holds no state of its own.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRealNameFragment;

public class MemberRealNameActivity extends BaseActivity implements
        HasComponent<UserComponent> {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MemberRealNameActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited appBar is styled only after super.onCreate.
        appBar.setBackgroundResourceX(R.drawable.layer_member_notify_bg);
        // The back arrow closes this screen through finishActivity.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        appBar.setTitle(getString(R.string.member_real_name_manager));
        appBar.setBaseDividerVisible(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // A new fragment instance is created on each call.
        return MemberRealNameFragment.newInstance();
    }

    @Override
    public UserComponent getComponent() {
        // Built fresh on every call, using the activity module from the base class.
        return DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
