/*
 * Hosts the administrator-password screen. The base activity shows the fragment that
 * onCreateFragment returns, and the activity also gives that fragment a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ForgetAdministrationPasswordFragment;

public class AdminPasswdChangeActivity extends BaseActivity implements HasComponent<UserComponent>{

    /**
     * Builds an explicit intent with no extras, so the fragment receives nothing from whoever
     * launches it.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AdminPasswdChangeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns a fragment from its own static factory on every call; the activity keeps no
        // reference to it.
        return ForgetAdministrationPasswordFragment.getInstance();
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new UserComponent on each call from the application component, the activity
        // module and a new UserModule. A caller that needs one shared graph must keep the result.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
