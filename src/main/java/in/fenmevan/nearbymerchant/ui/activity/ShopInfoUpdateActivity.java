/*
 * Hosts the shop-information edit screen and swaps between its main form fragment and a
 * DescriptionFragment used to type one value. The form calls goToInputAddressFragment or
 * goToInputShopNameFragment, which hide the form and add a DescriptionFragment tagged with intent
 * type 1 (address) or 2 (shop name). onCompleteDescription uses that type to route the typed text
 * to the form's presenter, and onDescriptionFragmentPopBack shows the form again. Activity results
 * go to the form's presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.DescriptionFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

/**
 * 更新门店信息 activity
 */

public class ShopInfoUpdateActivity extends BaseActivity implements HasComponent<UserComponent>,
        DescriptionFragment.InteractionListener, ShopInfoUpdateView.InteractionListener {

    /**
     * Created in onCreate and kept for the activity's life; every callback below null-checks it
     * before use.
     */
    private ShopInfoUpdateFragment shopInfoUpdateFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ShopInfoUpdateActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopInfoUpdateFragment = new ShopInfoUpdateFragment();
        addFragment(shopInfoUpdateFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only when both the fragment and its presenter exist; results that arrive while
        // either is null are dropped.
        if (shopInfoUpdateFragment != null && shopInfoUpdateFragment.getPresenter() != null) {
            shopInfoUpdateFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void goToInputAddressFragment(String presetData, boolean showAreaMap) {
        if  (shopInfoUpdateFragment != null) {
            hideFragment(shopInfoUpdateFragment);
        }
        // The 1 here must match the intentType that onCompleteDescription checks for the address
        // branch; showAreaMap is passed through unchanged.
        addFragment(DescriptionFragment.createFragment(presetData, 1, showAreaMap));
    }

    @Override
    public void goToInputShopNameFragment(String presetData) {
        if  (shopInfoUpdateFragment != null) {
            hideFragment(shopInfoUpdateFragment);
        }
        // Type 2 marks shop-name input, and the area map is never requested for it.
        addFragment(DescriptionFragment.createFragment(presetData, 2, false));
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new UserComponent on each call rather than caching one, each with a fresh
        // ActivityModule and UserModule.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }

    @Override
    public void onCompleteDescription(String description, int intentType) {
        // Only types 1 and 2 are handled; any other intentType is ignored.
        if (shopInfoUpdateFragment != null && intentType == 1) {
            shopInfoUpdateFragment.presenter.setShopDetailAddress(description);
        }
        if (shopInfoUpdateFragment != null && intentType == 2) {
            shopInfoUpdateFragment.presenter.setShopName(description);
        }
    }

    @Override
    public void onDescriptionFragmentPopBack() {
        if (shopInfoUpdateFragment != null) {
            showFragment(shopInfoUpdateFragment);
            // Besides making the form visible, its app bar setup runs again and it becomes the
            // selected fragment, so bar and selection match the form once more.
            shopInfoUpdateFragment.onInitAppBar(getAppBar());
            setSelectedFragment(shopInfoUpdateFragment);
        }
    }
}
