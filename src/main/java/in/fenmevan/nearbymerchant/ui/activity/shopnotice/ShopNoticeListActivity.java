/*
 * Hosts the shop notice list. onCreate creates the list fragment and hands it to BaseActivity
 * through onCreateFragment. Results of screens started from this page are passed on to that
 * fragment, and getComponent builds the UserComponent it draws on.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;

/**
 * 店铺公告列表, 新建页返回的结果交给列表
 */
public class ShopNoticeListActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Assigned in onCreate and null before that, which is why onActivityResult checks it.
     */
    private ShopNoticeListFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ShopNoticeListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = ShopNoticeListFragment.newInstance();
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
            // Runs after the base class has handled the result. Every result is passed on
            // unchanged, whatever its request or result code, including cancelled ones.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new component rather than reusing an earlier one.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
