/*
 * Hosts the take-out activity management list. onCreate builds one ManageComponent, enables the
 * app bar and creates the ActivityManageFragment. onCreateFragment returns that fragment, and
 * getComponent returns the stored component.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;

public class TakeOutManageListActivity extends BaseActivity implements HasComponent<ManageComponent>{

    /**
     * Built once in onCreate; every getComponent call returns this same instance.
     */
    private ManageComponent manageComponent;
    private ActivityManageFragment activityManageFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TakeOutManageListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.manageComponent = DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
        setHasAppBar(true);
        // onCreateFragment returns whatever this field holds when it is called, and the field is
        // null until this line runs.
        activityManageFragment = new ActivityManageFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return activityManageFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return this.manageComponent;
    }
}
