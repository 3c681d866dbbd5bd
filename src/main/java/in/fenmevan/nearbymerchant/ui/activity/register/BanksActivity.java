/*
 * Runs the two-step bank choice. The caller's args become the intent's extras; onCreateFragment
 * hands all of them to the head bank list as its arguments, and once a head bank is chosen the
 * branch list replaces it, built from the city id in those extras plus the chosen bank's id and
 * name. getComponent supplies a new UserComponent on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.BranchBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.HeadBanksFragment;
import in.fenmevan.nearbymerchant.view.HeadBanksView;

/**
 * 选择开户行: 先选总行 (HeadBanksFragment), 再选开户城市里的支行 (BranchBanksFragment), 选中的支行作为结果返回
 */
public class BanksActivity extends BaseActivity implements HasComponent<UserComponent>, HeadBanksView.InteractionListener {

    /**
     * args: 开户城市 (BankCardChangeInfoPresenter.ARG_CITY_ID), 可带推荐的总行 (HeadBanksPresenter.ARG_BANK_ID / ARG_BANK_NAME)
     */
    public static Intent getCallingIntent(Context context, Bundle args) {
        // putExtras copies every key of args flat onto the intent, so getExtras later returns them
        // together.
        return new Intent(context, BanksActivity.class).putExtras(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题栏由两个 fragment 在 onInitAppBar 中设置
        setHasAppBar(true);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        HeadBanksFragment fragment = HeadBanksFragment.newInstance();
        // The whole extras Bundle becomes the fragment's arguments, so a suggested head bank from
        // the caller reaches it under the same keys.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void onChooseHeadBank(String bankName, int bankId) {
        // If the caller gave no city id, -1 is passed on as the city.
        changeFragment(BranchBanksFragment.newInstance(
                getIntent().getIntExtra(BankCardChangeInfoPresenter.ARG_CITY_ID, -1), bankId, bankName));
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
