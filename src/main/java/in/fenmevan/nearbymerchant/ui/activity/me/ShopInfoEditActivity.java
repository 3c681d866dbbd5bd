/*
 * Shows the page for editing shop and account info. The app bar title is set in onCreate, the
 * fragment is created in onCreateFragment, and activity results are forwarded to that fragment.
 * The activity also provides a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;

public class ShopInfoEditActivity extends BaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShopInfoEditActivity.class);
        return intent;
    }

    /**
     * Package-private and typed as BaseFragment. It is set only in onCreateFragment, so
     * onActivityResult forwards nothing until that has run.
     */
    BaseFragment shopEditFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppBar().setTitle(getString(R.string.common_my_account_info));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Each call creates a new fragment and replaces the stored reference, so results go to the
        // latest instance.
        shopEditFragment = ShopEditFragment.newInstance();
        return shopEditFragment;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the fragment explicitly after super has handled them.
        super.onActivityResult(requestCode, resultCode, data);
        if (shopEditFragment != null) {
            shopEditFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
