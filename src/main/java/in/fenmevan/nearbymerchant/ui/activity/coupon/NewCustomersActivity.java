/*
 * Hosts NewCustomersFragment for one coupon activity and coupon type, and supplies a
 * ManageComponent for dependency injection. The id and type arrive as string extras set by
 * getCallingIntent. onCreate reads them and passes them to the fragment factory, and
 * onCreateFragment hands that fragment to BaseActivity.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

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
import in.fenmevan.nearbymerchant.ui.fragment.coupon.NewCustomersFragment;

public class NewCustomersActivity extends BaseActivity implements HasComponent<ManageComponent> {
    private static final String ARG_COUPON_ACTIVITY_ID = "coupon_activity_id";
    private static final String ARG_COUPON_TYPE = "coupon_type";
    private NewCustomersFragment customersFragment = null;
    private String couponActivityId;
    private String couponType;

    public static Intent getCallingIntent(Context context, String couponActivityId, String couponType){
        Intent intent = new Intent();
        intent.setClass(context, NewCustomersActivity.class);
        intent.putExtra(ARG_COUPON_ACTIVITY_ID, couponActivityId);
        intent.putExtra(ARG_COUPON_TYPE, couponType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras come back as null and are passed to the fragment unchanged.
        couponActivityId = getIntent().getStringExtra(ARG_COUPON_ACTIVITY_ID);
        couponType = getIntent().getStringExtra(ARG_COUPON_TYPE);
        customersFragment = NewCustomersFragment.newInstance(couponActivityId, couponType);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null if called before onCreate has built the fragment.
        return customersFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component from the application component and fresh modules, so a
        // caller that needs one shared instance must keep the result.
        return DaggerManageComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
