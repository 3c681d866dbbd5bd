/*
 * Hosts the step of the bank card change that validates the user. onCreate gets the fragment from
 * its factory, onCreateFragment returns it, and the activity provides a UserComponent.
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
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment;

public class MyBankCardChangeValidateUserActivity extends BaseActivity implements HasComponent<UserComponent> {

    private BankCardChangeValidateUserFragment validateUserFragment;

    /**
     * Returns a bare intent with no target class or extras, so the caller must set the component.
     */
    public static Intent getCallIntent() {
        return new Intent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored so that onCreateFragment returns this instance; the field is null until this line
        // runs.
        validateUserFragment = BankCardChangeValidateUserFragment.getInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return validateUserFragment;
    }

    @Override
    public UserComponent getComponent() {
        // A new component is assembled on each call rather than cached.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
