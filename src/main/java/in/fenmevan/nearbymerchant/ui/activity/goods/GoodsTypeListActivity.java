/*
 * Hosts the goods type chooser fragment and acts as its interaction listener, with a new
 * ManageComponent built on each getComponent call.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeChooseFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

public class GoodsTypeListActivity extends BaseActivity implements HasComponent<ManageComponent>,
        GoodsTypeChooseView.InteractionListener {

    /**
     * Returns a new Intent with no extras; onCreate reads nothing from it.
     */
    public static Intent getCallIntent() {
        return new Intent();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // The fragment is supplied through initFragment in onCreate, not through this hook.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity is set up before the chooser fragment is
        // installed.
        initFragment(GoodsTypeChooseFragment.createFragment());
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
