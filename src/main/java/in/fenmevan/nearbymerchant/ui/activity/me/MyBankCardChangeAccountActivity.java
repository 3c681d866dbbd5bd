/*
 * Hosts the bank card account-change page. onCreate gets the fragment from its factory,
 * onCreateFragment returns it, and the activity provides a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeAccountFragment;

public class MyBankCardChangeAccountActivity extends BaseActivity implements HasComponent<UserComponent> {

    private BankCardChangeAccountFragment changeAccountFragment;

    /**
     * Returns an intent with neither a target class nor extras. The caller must set the component
     * before starting it.
     */
    public static Intent getCallIntent() {
        Intent intent = new Intent();
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored so that onCreateFragment returns this same instance; the field is null until this
        // line runs.
        changeAccountFragment = BankCardChangeAccountFragment.getInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return changeAccountFragment;
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new component from the application component, the activity module and
        // a new UserModule.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
