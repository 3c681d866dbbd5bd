/*
 * Hosts the member discount code screen for one goods code and a price code. The fragment receives
 * both, plus a new-version flag, from intent extras. Through
 * MemberCheapCodeView.InteractionListener it hands back a MemberCheapCodePcl, which this activity
 * packs into the result intent under ARG_RESULT_DATA for the caller to read.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodeView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCheapCodeFragment;

public class MemberCheapCodeActivity extends BaseActivity
        implements HasComponent<MemberComponent>,
        MemberCheapCodeView.InteractionListener {

    private BaseFragment fragment;
    /**
     * Extra key under which the caller finds the returned MemberCheapCodePcl.
     */
    public static final String ARG_RESULT_DATA = "result_data";

    /**
     * The riskLevel argument is stored under the "priceCode" key and reaches createFragment as its
     * first argument.
     */
    public static Intent getCallIntent(
            final String riskLevel, final String goodsCode, boolean isNewVersion) {
        Intent intent = new Intent();
        intent.putExtra("goodsCode", goodsCode);
        intent.putExtra("priceCode", riskLevel);
        intent.putExtra("isNewVersion", isNewVersion);
        return intent;
    }

    /**
     * Same as the three-argument overload with isNewVersion fixed to true.
     */
    public static Intent getCallIntent(
            final String riskLevel, final String goodsCode) {
        Intent intent = new Intent();
        intent.putExtra("goodsCode", goodsCode);
        intent.putExtra("priceCode", riskLevel);
        intent.putExtra("isNewVersion", true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // If "isNewVersion" is absent it reads false, while both factories write it
            // explicitly.
            fragment = MemberCheapCodeFragment.createFragment(
                    intent.getStringExtra("priceCode"),
                    intent.getStringExtra("goodsCode"),
                    intent.getBooleanExtra("isNewVersion", false)
            );
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .memberModule(new MemberModule())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * Wraps pcl in a fresh intent and sets it with the given result code; the activity is not
     * finished here.
     */
    @Override
    public void setResult(int result, MemberCheapCodePcl pcl) {
        Intent intent = new Intent();
        intent.putExtra(ARG_RESULT_DATA, pcl);
        setResult(result, intent);
    }
}
