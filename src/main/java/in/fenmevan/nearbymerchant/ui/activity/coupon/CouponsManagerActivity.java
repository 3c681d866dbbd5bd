/*
 * Opens the coupon management screen. onCreate records a statistics event and then styles the
 * inherited app bar, while onCreateFragment supplies a new CouponsManagerFragment as the content.
 * The app bar gets a white title, a back button that closes the screen, and a question button that
 * logs a second event and opens an introduction page in WebActivity. Whether that button shows
 * depends on CommonUtils.isBggroup. When the status bar is made transparent, the bar grows taller
 * to cover it.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponsManagerFragment;
import in.fenmevan.nearbymerchant.utils.CommonUtils;

public class CouponsManagerActivity extends BaseActivity implements HasComponent<ManageComponent>{

    private CouponsManagerFragment managerFragment = null;

    /**
     * Carries no extras; the screen needs no input.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CouponsManagerActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged once on each onCreate.
        NearStatistic.onEvent(getApplicationContext(), "COUPON_MODULE_COUNT");

        // Runs after super.onCreate so the calls below act on the inherited appBar.
        keepScreenOn();
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    /**
     * Sets the appBar's title, colours, navigation buttons, background and height.
     */
    private void keepScreenOn() {
        appBar.setTitle(getString(R.string.title_coupon_manager));
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));

        appBar.setLeftNavigation(R.drawable.btn_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        appBar.setRightNavigation(R.drawable.ic_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question tap is logged before the web page is started.
                NearStatistic.onEvent(getApplicationContext(), "COUPON_QUESTION_COUNT");
                startActivity(WebActivity.getIntent(getContext(),
                        "http://wx.merchant-portal.example/near/coupon-introduction-plus.html#co-share", "", false));
            }
        });
        appBar.setBackgroundResource(R.drawable.img_coupon_title_bg);
        appBar.setBackgroundResourceX(R.color.palette_transparent);

        // When the helper reports a transparent status bar, the bar height becomes dip2px(50) plus
        // the status-bar height. For example, if those calls return 150 and 72, the height is 150
        // + 72 = 222 px.
        if(ScreenUtil.setStatusBarTransparentWithLayoutTop(this, appBar)) {
            appBar.getLayoutParams().height = ScreenUtil.dip2px(getContext(), 50) + ScreenUtil.getStatusBarHeight(getContext());
        }

        // Hides the question button when isBggroup is true and shows it otherwise.
        if (CommonUtils.isBggroup(getContext())){
            appBar.setShowRight(false);
        } else {
            appBar.setShowRight(true);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // A new fragment is created on each call and kept in managerFragment.
        managerFragment = new CouponsManagerFragment();
        return managerFragment;
    }
}
