/*
 * Detail screen for one coupon notification, identified by the coupon id passed in the intent.
 * When the fragment reports a successful delete, the activity returns RESULT_OK.
 * NotifyCouponListActivity uses that result to remove the row it remembered.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.app.Activity;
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
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;

/**
 * 一次红包通知的详情; 结束了这次通知时以 RESULT_OK 返回
 */
public class NotifyCouponDetailActivity extends BaseActivity implements HasComponent<MemberComponent>,
        NotifyCouponDetailFragment.OnFragmentInteraction {

    private static final String ARG_COUPON_ID = "arg_coupon_id";

    private NotifyCouponDetailFragment fragment;

    public static Intent getCallingIntent(Context context, String couponId) {
        Intent intent = new Intent(context, NotifyCouponDetailActivity.class);
        // Stored under ARG_COUPON_ID and read back in onCreate to build the fragment.
        intent.putExtra(ARG_COUPON_ID, couponId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(true);
        getAppBar().setTitle(getString(R.string.notify_coupon_detail_title));
        // A missing extra reaches the fragment as null.
        fragment = NotifyCouponDetailFragment.newInstance(getIntent().getStringExtra(ARG_COUPON_ID));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public void delSuccess() {
        // Setting the result before finish is what lets the list's onActivityResult see it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
