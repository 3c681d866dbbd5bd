/*
 * Coordinates the trade filter page with its shop and cashier choosers. Opening a chooser hides
 * the filter page and adds the chooser; a choice made there is forwarded to the filter page
 * through chooseShop, chooseAllShop or chooseOperator, and closing the chooser runs backToFilter
 * to pop it and restore the filter page. Activity results are also passed on to the filter page,
 * and getComponent supplies a new UserComponent on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.OperatorChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.ShopChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeFilterFragment;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;

import java.util.ArrayList;

/**
 * 交易筛选: TradeFilterFragment 为主页面, 门店和收银员选择页叠在其上, 选中结果交回主页面.
 */
public class TradeFilterActivity extends BaseActivity implements HasComponent<UserComponent>,
        TradeFilterView.TradeFilterInteraction {

    /**
     * Created in onCreate; the chooser callbacks below call it directly and expect it to be set.
     */
    private TradeFilterFragment tradeFilterFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TradeFilterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(true);
        tradeFilterFragment = TradeFilterFragment.getInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return tradeFilterFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is handed on to the filter page unchanged, after the base class has seen it.
        if (tradeFilterFragment != null) {
            tradeFilterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    //region TradeFilterInteraction

    @Override
    public void onChooseShop(ShopModel shopModel) {
        tradeFilterFragment.chooseShop(shopModel);
    }

    @Override
    public void openChooseShopFragment() {
        // The filter page is hidden rather than removed, so backToFilter can show the same
        // instance again.
        hideFragment(tradeFilterFragment);
        addFragment(ShopChooseFragment.getInstance());
    }

    @Override
    public void hideChooseShopFragment() {
        backToFilter();
    }

    @Override
    public void onChooseAllShop() {
        tradeFilterFragment.chooseAllShop();
    }

    @Override
    public void closeTradeStatisticsFragment() {
        // Pops whatever fragment is on top without showing or reselecting the filter page, unlike
        // backToFilter.
        popFragment();
    }

    @Override
    public void openChooseOperatorFragment(ArrayList<TradeFilterPresenter.OpModelWithSelectStatus> allOp,
                                           boolean chooseAll) {
        hideFragment(tradeFilterFragment);
        addFragment(OperatorChooseFragment.newInstance(allOp));
    }

    @Override
    public void onChooseOperator(int chosenId) {
        tradeFilterFragment.chooseOperator(chosenId);
    }

    @Override
    public void hideChooseOperatorFragment() {
        backToFilter();
    }

    //endregion

    /**
     * Pops the chooser on top and gives the filter page back its app bar and the back key.
     */
    private void backToFilter() {
        // Each step undoes one from the open methods: pop the chooser they added, show the page
        // they hid, then redraw its app bar and select it.
        popFragment();
        showFragment(tradeFilterFragment);
        tradeFilterFragment.onInitAppBar(getAppBar());
        setSelectedFragment(tradeFilterFragment);
    }
}
