/*
 * Hosts the special-sale redeem screen: onCreate sets the title and back button, and
 * onCreateFragment supplies a SpecialSaleRedeemFragment and keeps a reference to it. When a
 * RESULT_OK reply arrives for REQ_QRCODE_SCAN, the activity calls redeemSuc on that fragment.
 * getComponent builds a ManageComponent from the application component, the base activity's module
 * and a fresh ManageModule.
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
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemFragment;

public class SpecialSaleRedeemActivity extends BaseActivity implements HasComponent<ManageComponent> {

    /**
     * Request code that onActivityResult matches to recognise the scan reply; 0x01 is simply 1.
     */
    public static final int REQ_QRCODE_SCAN = 0x01;//扫码的requestcode

    private SpecialSaleRedeemFragment redeemFragment;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSaleRedeemActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.special_sale_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // The reference is kept so onActivityResult can reach this same fragment later.
        redeemFragment = SpecialSaleRedeemFragment.newInstance();
        return redeemFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // A new component is built on each call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled scans and other request codes do nothing here, and redeemSuc runs only if
        // onCreateFragment has already stored the fragment.
        if(resultCode == RESULT_OK && requestCode == REQ_QRCODE_SCAN) {
            if (redeemFragment != null) {
                redeemFragment.redeemSuc();
            }
        }
    }
}
