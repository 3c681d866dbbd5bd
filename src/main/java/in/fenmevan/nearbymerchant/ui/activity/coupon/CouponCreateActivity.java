/*
 * Hosts the coupon-creation screen. The static factory packs a server time and a coupon type into
 * an Intent, and onCreate reads them back and hands them to CouponCreateFragment through
 * initFragment. A result from any screen started from here is copied to this activity's own
 * result, and the screen closes itself only when that result is RESULT_OK.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment;

/**
 * 新建优惠券
 */

public class CouponCreateActivity extends BaseActivity implements HasComponent<ManageComponent> {

    public static final int ARG_REQUEST_CODE = 2;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static Intent getCallIntent(Context context, long serverTime, String couponType) {
        Intent intent = new Intent(context, CouponCreateActivity.class);
        intent.putExtra("current_server_time", serverTime);
        intent.putExtra("coupon_type", couponType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // If an extra is missing, the fragment gets a server time of 0 and a null coupon type.
            initFragment(CouponCreateFragment.createFragment(
                    getIntent().getLongExtra("current_server_time", 0),
                    getIntent().getStringExtra("coupon_type")));
        } else {
            Toast.makeText(this, getString(R.string.data_error_please_retry), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null because the content fragment is installed through initFragment in onCreate.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copying the result code lets the caller see how the nested screen ended. RESULT_OK also
        // finishes this screen so the code travels back, while any other code leaves the user on
        // this screen.
        setResult(resultCode);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new ManageComponent is built on every call; nothing is cached.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
