/*
 * Hosts the special-sale scan-to-redeem screen. onCreate sets its title and back button, and
 * onCreateFragment supplies a new SpecialSaleRedeemScanFragment. getComponent builds a new
 * ManageComponent on each call from the application component, the base activity's module and a
 * fresh ManageModule.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemScanFragment;

public class SpecialSaleScanRedeemActivity extends BaseActivity implements HasComponent<ManageComponent> {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SpecialSaleScanRedeemActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.special_sale_redeem_scan_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // No reference is kept, so this activity passes nothing on to the fragment after creating
        // it.
        return SpecialSaleRedeemScanFragment.newInstance();
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}
