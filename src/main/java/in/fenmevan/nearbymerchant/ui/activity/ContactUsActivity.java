/*
 * Full-screen contact screen that always hosts a new ContactUsFragment, started by an Intent with
 * no extras. Each getComponent call builds a new MainComponent whose ActivityModule wraps this
 * activity.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;

public class ContactUsActivity extends BaseActivity implements HasComponent<MainComponent> {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns a new instance on every call, so no fragment state is kept in this activity.
        return new ContactUsFragment();
    }

    @Override
    public MainComponent getComponent() {
        // Creates ActivityModule directly from this activity rather than taking it from
        // getActivityModule as MainActivity does.
        return DaggerMainComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .mainModule(new MainModule()).build();
    }
}
