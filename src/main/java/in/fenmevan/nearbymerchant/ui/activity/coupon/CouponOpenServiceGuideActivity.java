/*
 * Shows the guide for opening the discounted-payment service. getCallingIntent stores a free-day
 * count and a server-time string. onCreate tints the status bar and passes both values to
 * CouponOpenServiceGuideFragment through initFragment. The Dagger component here is a
 * MemberComponent built with the activity module supplied by BaseActivity.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponOpenServiceGuideFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

/**
 * 开通优惠买单引导
 */
public class CouponOpenServiceGuideActivity extends BaseActivity implements HasComponent<MemberComponent>{

    public static Intent getCallingIntent(Context context, int freeDays, String serverTime) {
        Intent intent = new Intent(context, CouponOpenServiceGuideActivity.class);
        intent.putExtra("free_days", freeDays);
        intent.putExtra("server_time", serverTime);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colours the status bar with the guide's title background colour before the fragment is
        // added.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.coupon_service_title_bg), 0);

        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 7 free days when the extra is missing. An intent from
            // getCallingIntent(context, 30, time) gives 30, and the server time may be null if it
            // was never set.
            int freeDays = intent.getIntExtra("free_days", 7);
            String serverTime = intent.getStringExtra("server_time");
            initFragment(CouponOpenServiceGuideFragment.newInstance(freeDays, serverTime));
        } else {
            // With no Intent the screen closes through finishActivity and shows no toast.
            finishActivity();
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null because the fragment is installed through initFragment in onCreate.
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        // Built fresh on every call, using getActivityModule rather than a new ActivityModule.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
