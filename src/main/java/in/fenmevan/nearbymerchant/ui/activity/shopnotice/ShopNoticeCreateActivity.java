/*
 * Hosts the screen for creating a shop notice. onCreate builds the fragment, onCreateFragment
 * hands it to BaseActivity, and getComponent supplies the UserComponent that the fragment's
 * objects come from.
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
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment;

/**
 * 新建店铺公告
 */
public class ShopNoticeCreateActivity extends BaseActivity implements HasComponent<UserComponent> {

    private ShopNoticeCreateFragment fragment;

    /**
     * Adds no extras, so the create fragment always starts empty.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ShopNoticeCreateActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, and onCreateFragment returns this same instance.
        fragment = ShopNoticeCreateFragment.newInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new UserComponent from the application component, this activity's
        // module and a fresh UserModule, so nothing is cached here between calls.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
