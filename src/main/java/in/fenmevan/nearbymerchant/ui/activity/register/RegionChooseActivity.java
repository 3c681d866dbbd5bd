/*
 * Lets the user pick a region, with a city list as a second step. onCreateFragment creates the
 * region page and keeps it in a field; when that page asks for city choice, the city list replaces
 * it, and picking a city or cancelling pops the list and tells the region page's presenter the
 * outcome, by city id and name or through onCityChooseCancel. getComponent builds a new
 * UserComponent on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.CascadeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegionChooseFragment;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;
import in.fenmevan.nearbymerchant.view.RegionChooseView;

/**
 * 选择所在地区: 定位到的城市和它的区县 (RegionChooseFragment), 定位不到时先选城市 (CascadeChooseFragment);
 * 选中的地区作为结果返回
 */
public class RegionChooseActivity extends BaseActivity implements HasComponent<UserComponent>,
        RegionChooseView.InteractionListener, CascadeChooseView.InteractionListener {

    /**
     * Kept so the city list callbacks can reach its presenter; it is set only inside
     * onCreateFragment, so those callbacks depend on that having run.
     */
    private RegionChooseFragment regionChooseFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RegionChooseActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题栏由 fragment 在 onInitAppBar 中设置
        setHasAppBar(true);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        regionChooseFragment = RegionChooseFragment.createFragment();
        return regionChooseFragment;
    }

    @Override
    public void goToCityChooseFragment() {
        changeFragment(CascadeChooseFragment.createCityChooseFragment(getString(R.string.choose_city)));
    }

    @Override
    public void onCascadeChoose(ShopTypeModel city) {
        // The city list is popped first; then only the chosen city's id and name go to the
        // presenter.
        popFragment();
        regionChooseFragment.getPresenter().getRegionInfoByCityId(city.getId(), city.getName());
    }

    @Override
    public void finishCascadeChooseFragment() {
        popFragment();
        regionChooseFragment.getPresenter().onCityChooseCancel();
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
