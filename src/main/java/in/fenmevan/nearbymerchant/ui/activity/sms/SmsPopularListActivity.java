/*
 * Hosts the list of SMS promotions already sent. onCreate enables and titles the app bar, then
 * creates the list fragment that onCreateFragment returns. Results of screens started from this
 * page are passed on to that fragment, and getComponent supplies a MemberComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.sms;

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
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsPopularListFragment;

/**
 * 短信营销: 已发送的短信推广列表, 新建后的结果交给列表
 */
public class SmsPopularListActivity extends BaseActivity implements HasComponent<MemberComponent> {

    private SmsPopularListFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SmsPopularListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getAppBar on the next line, which sets the list title.
        setHasAppBar(true);
        getAppBar().setTitle(getString(R.string.sms_popular_list_title));
        fragment = SmsPopularListFragment.newInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    /**
     * 由本页启动的页面的结果交给 fragment (其 presenter 用请求码区分)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            // Only reached after onCreate has assigned the fragment. Result codes are not filtered
            // here, so a cancelled result reaches the fragment too.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public MemberComponent getComponent() {
        // Builds a fresh component graph on every call.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
