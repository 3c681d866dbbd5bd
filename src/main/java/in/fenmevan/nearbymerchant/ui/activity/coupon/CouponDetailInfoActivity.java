/*
 * Shows one coupon's full detail in CouponDetailInfoFragment. The coupon id comes from the
 * coupon_id extra set by getCallingIntent. When that extra is empty, it comes from the activity_id
 * query parameter of the Intent's data URI. onCreate builds the fragment from that id, and
 * onCreateFragment returns it.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponDetailInfoFragment;

/**
 * 优惠券详情(整块内容)
 */
public class CouponDetailInfoActivity extends BaseActivity implements HasComponent<ManageComponent> {

    public static final String ARG_COUPON_ID = "coupon_id";
    /**
     * Query parameter read from a launching URI when the coupon_id extra is empty.
     */
    public static final String ARG_URL_PARAM_ACTIVITY_ID = "activity_id";
    private String couponId;

    /**
     * Stays null when onCreate finishes early.
     */
    private CouponDetailInfoFragment detailInfoFragment = null;

    public static Intent getCallingIntent(Context context, String couponId) {
        Intent intent = new Intent();
        intent.setClass(context, CouponDetailInfoActivity.class);
        intent.putExtra(ARG_COUPON_ID, couponId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponId = getIntent().getStringExtra(ARG_COUPON_ID);
        // TextUtils.isEmpty treats both a missing extra (null) and "" as empty.
        if(TextUtils.isEmpty(couponId)) {
            Uri uri = getIntent().getData();
            // With no data URI, couponId stays empty and the fragment is still built with it.
            if (uri != null) {
                // For example, a URI ending in ?activity_id=42 gives couponId "42".
                String activityId = uri.getQueryParameter(ARG_URL_PARAM_ACTIVITY_ID);
                if (TextUtils.isEmpty(activityId)) {
                    // A URI without the parameter shows an error toast and finishes. The return
                    // leaves detailInfoFragment null.
                    Toast.makeText(this, R.string.data_error_please_retry,Toast.LENGTH_SHORT).show();
                    CouponDetailInfoActivity.this.finish();
                    return;
                }
                couponId = activityId;
            }
        }
        detailInfoFragment = CouponDetailInfoFragment.newInstance(couponId);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Hands back the instance built in onCreate, or null if onCreate ended early.
        return detailInfoFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // A new component is built on every call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
