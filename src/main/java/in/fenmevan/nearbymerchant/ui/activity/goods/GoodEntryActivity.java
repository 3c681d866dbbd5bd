/*
 * Hosts the goods entry screen: onCreate passes a new GoodEntryFragment to initFragment, while
 * onCreateFragment returns null. getComponent builds a new ManageComponent on every call, from the
 * application component plus the activity and manage modules, for code that reaches the activity
 * as a HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodEntryFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

public class GoodEntryActivity extends BaseActivity implements HasComponent<ManageComponent>,
GoodsTypeChooseView.InteractionListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFragment(GoodEntryFragment.createFragment());

    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

}
