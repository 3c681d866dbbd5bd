/*
 * Hosts the branch shop list, which onCreateFragment creates anew on each call, and supplies a
 * fresh ManageComponent, built from the application component, this activity's module and a new
 * ManageModule, whenever getComponent is called. Unlike the other hosts here it does not override
 * onCreate, so the app bar setting is left to the base class.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopmanager;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopListFragment;

/**
 * 分店管理（nearmcht://view-shop-list）：分店列表，详情、编辑、改密码在本页内换 fragment
 */
public class ChildShopActivity extends BaseActivity implements HasComponent<ManageComponent> {

    @Override
    protected BaseFragment onCreateFragment() {
        return ChildShopListFragment.newInstance();
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}
