/*
 * Hosts the coupon manager screen: two coupon activity list pages, one for ongoing and one for
 * ended activities, in a view pager with a tab strip and a service expiry tip view. Both list
 * fragments get this fragment as their parent, so they can call back into it, for example through
 * postSelectOverTab. Create and delete notifications are passed on to both lists. The expiry tip's
 * show and hide events move the tab strip down or back up.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.CouponManagerAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

public class CouponsManagerFragment extends BaseFragment implements ServiceExpireTipView.ExpireTipViewListener{
    /**
     * Both are created in onViewCreated and are null before it, which is why the notify and click
     * methods check them.
     */
    private CouponActivityListFragment underwayFragment;
    private CouponActivityListFragment overFragment;


    @InjectView(R.id.tl_coupon_manager)
    TabLayout tlCouponManager;
    @InjectView(R.id.vp_coupon_manager)
    ViewPager vpCouponManager;
    @InjectView(R.id.view_service_expire_tip)
    ServiceExpireTipView expireTipView;

    /**
     * Kept in a field so onDestroyView can remove this same instance from the pager's queue. Index
     * 1 is the ended tab, the second one added to the adapter.
     */
    private Runnable selectOverTabRunnable =  new Runnable() {
        @Override
        public void run() {
            if(vpCouponManager != null)
                vpCouponManager.setCurrentItem(1);
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_manager, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        CouponManagerAdapter couponManagerAdapter = new CouponManagerAdapter(getChildFragmentManager());
        underwayFragment = CouponActivityListFragment.newInstance(false);
        overFragment = CouponActivityListFragment.newInstance(true);

        underwayFragment.setParentFragment(this);
        overFragment.setParentFragment(this);

        // Tab order follows the order of addFragment calls: ongoing is index 0 and ended is index
        // 1.
        couponManagerAdapter.addFragment(underwayFragment, getString(R.string.coupon_underway));
        couponManagerAdapter.addFragment(overFragment, getString(R.string.coupon_over));

        vpCouponManager.setAdapter(couponManagerAdapter);
        tlCouponManager.setupWithViewPager(vpCouponManager);

        expireTipView.setOnExpireTipViewListener(this);
        // Only the ongoing list receives the expiry tip view.
        underwayFragment.setExpireTipView(expireTipView);
    }

    public void notifyCreateSuccess(){
        if(underwayFragment != null){
            underwayFragment.createSuccessNotify();
        }
        if(overFragment != null){
            overFragment.createSuccessNotify();
        }
    }

    public void notifyDeleteSuccess(){
        if(underwayFragment != null){
            underwayFragment.deleteSuccessNotify();
        }
        if(overFragment != null){
            overFragment.deleteSuccessNotify();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(vpCouponManager != null){
            // Drops any pending tab switch so it cannot run after the view is torn down. The null
            // check inside the runnable covers the state after ButterKnife.reset.
            vpCouponManager.removeCallbacks(selectOverTabRunnable);
        }
        ButterKnife.reset(this);
    }

    void postSelectOverTab(){
        // Switches to the ended tab one second later rather than at once.
        if(vpCouponManager != null)
            vpCouponManager.postDelayed(selectOverTabRunnable,1000);
    }

    @Override
    public void onExpireTipShow(int tipHeight) {
        if(tlCouponManager != null){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tlCouponManager.getLayoutParams();
            // Places the tab strip 7 dp above the tip's bottom edge, so the two overlap slightly.
            // For example, a tip ending at 300 px on a 3x screen gives 300 - 21 = 279 px.
            params.topMargin = expireTipView.getBottom() - ScreenUtil.dip2px(getContext(),7);
            tlCouponManager.setLayoutParams(params);
        }
    }

    @Override
    public void onExpireTipHide() {
        if(tlCouponManager != null){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tlCouponManager.getLayoutParams();
            params.topMargin = 0;
            tlCouponManager.setLayoutParams(params);
        }
    }

    @Override
    public void onClickBuyBtn() {
        NearStatistic.onSdkEvent(getContext(),"COUPON_OPEN_REMIND_CLICK");
        if(underwayFragment != null) underwayFragment.getPresenter().clickBuyBtn();
    }
}
