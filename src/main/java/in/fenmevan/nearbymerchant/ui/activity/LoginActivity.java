/*
 * Login screen that shows LoginFragment without an app bar and gives it a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;

/**
 * 登录页, 承载 LoginFragment
 */
public class LoginActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * A plain explicit intent with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return LoginFragment.createFragment();
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new component on every call, so objects scoped to the component are not shared
        // between two callers.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
