/*
 * Opens the custom time-range screen: getCallingIntent wraps the caller's Bundle under one extra,
 * and onCreate unwraps it and builds the fragment that onCreateFragment later returns.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.ChooseTimeFragment;

/**
 * 自定义查询时间段, 承载 ChooseTimeFragment; 选好的起止时间由 fragment 作为结果返回.
 */
public class ChooseTimeActivity extends BaseActivity {

    /**
     * Key for the whole Bundle, so the fragment receives the caller's keys as a unit, kept apart
     * from any other extras on the intent.
     */
    private static final String ARG_TIME_BUNDLE = "arg_time_bundle";

    private BaseFragment fragment;

    /**
     * @param bundle handed to ChooseTimeFragment as it is (e.g. "start_time", "end_time")
     */
    public static Intent getCallingIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChooseTimeActivity.class);
        intent.putExtra(ARG_TIME_BUNDLE, bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(true);
        // getBundleExtra yields null when the intent carries no such extra, and that null goes to
        // newInstance as is.
        fragment = ChooseTimeFragment.newInstance(getIntent().getBundleExtra(ARG_TIME_BUNDLE));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }
}
