/*
 * Shows the merchant QR-code scanning page. onCreate creates the scan fragment and stores it,
 * onCreateFragment hands that stored instance to the base activity, and the activity gives its
 * fragment a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MerchantQrcodeScanFragment;

public class MerchantQrcodeScanActivity extends BaseActivity implements HasComponent<UserComponent>{

    /**
     * Sets the target class on an empty intent; no extras are passed.
     */
    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, MerchantQrcodeScanActivity.class);
        return intent;
    }
    /**
     * Holds the page built in onCreate. It is null until that assignment runs, and
     * onCreateFragment returns whatever it holds at the time.
     */
    private MerchantQrcodeScanFragment scanFragment = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanFragment = new MerchantQrcodeScanFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return scanFragment;
    }

    @Override
    public UserComponent getComponent() {
        // The activity module is built here with new ActivityModule(this) rather than taken from
        // the base class; each call returns a new component.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
