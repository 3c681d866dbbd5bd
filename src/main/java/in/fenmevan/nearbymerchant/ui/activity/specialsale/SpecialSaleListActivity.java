/*
 * Hosts the special sale list. onCreate creates the list fragment, which BaseActivity receives
 * through onCreateFragment. Results of screens started from here are passed on to the fragment,
 * and getComponent supplies a ManageComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment;

/**
 * 特卖列表
 */
public class SpecialSaleListActivity extends BaseActivity implements HasComponent<ManageComponent> {

    /**
     * Null until onCreate runs; onActivityResult checks for that.
     */
    private SpecialSaleListFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SpecialSaleListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = SpecialSaleListFragment.newInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    /**
     * 由本页启动的页面的结果交给 fragment (其 presenter 用请求码区分)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            // The base class handles the result first, then the fragment gets it unchanged, with
            // no filtering on request or result code.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // Every call builds a new ManageComponent from the application component, this activity's
        // module and a fresh ManageModule.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}
