/*
 * Screen that hosts the old member service package list fragment and routes its navigation. The
 * fragment is created in onCreate and handed to the base class through onCreateFragment, and the
 * fragment's view calls back into goToPaySdkActivity and goToPayResultActivity. Payment results
 * come back through onActivityResult and reach the fragment's presenter only for the presenter's
 * own request code. getComponent builds a fresh MemberComponent on every call.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 旧版会员服务（nearmcht://view-my-service-old）: 套餐列表页, 承载 OldMemberPayFragment; 详情页的结果交给其 presenter
 */
public class OldMemberPayActivity extends BaseActivity implements HasComponent<MemberComponent>,
        OldMemberPayView.InteractionListener {

    /**
     * Kept as a field so that onActivityResult can reach the fragment's presenter later.
     */
    private OldMemberPayFragment payFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payFragment = OldMemberPayFragment.createFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return payFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, and skips the call while the fragment has no presenter.
        if (requestCode == OldMemberPayPresenter.REQUEST_CODE && payFragment.getPresenter() != null) {
            payFragment.getPresenter().handleActivityResult(resultCode, data);
        }
    }

    @Override
    public MemberComponent getComponent() {
        // Builds a new component on each call, so a caller that needs one shared instance should
        // keep the result.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }

    @Override
    public void goToPaySdkActivity(String goodsCode, String priceLevelCode) {
        // Uses the presenter's REQUEST_CODE so the payment result is routed back through
        // onActivityResult above.
        startActivityForResult(PaySdkActivity.getCallingIntent(this, goodsCode, priceLevelCode),
                OldMemberPayPresenter.REQUEST_CODE);
    }

    @Override
    public void goToPayResultActivity(OldMemberPayPcl oldMemberPayPcl) {
        // The Intent from getCallIntent carries no target class, so the class is set here before
        // starting.
        Intent intent = OldMemberPayResultActivity.getCallIntent(oldMemberPayPcl);
        intent.setClass(this, OldMemberPayResultActivity.class);
        startActivity(intent);
    }
}
