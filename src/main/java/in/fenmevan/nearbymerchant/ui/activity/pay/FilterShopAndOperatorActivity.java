/*
 * Hosts the shop and cashier filter list and supplies its dependency component. The caller's
 * previous choice travels as a Parcelable extra from getCallingIntent to onCreate, which passes
 * it, or null, to the fragment that onCreateFragment returns. getComponent builds a fresh
 * UserComponent on each call from the application component, this activity's module and a new
 * UserModule.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.FilterShopAndOperatorFragment;

/**
 * 按门店/收银员筛选交易, 承载 FilterShopAndOperatorFragment; 所选结果作为 "arg_choose_result" 返回.
 */
public class FilterShopAndOperatorActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Extra key shared by getCallingIntent and onCreate; both must use the same key for the
     * previous choice to arrive.
     */
    private static final String ARG_LAST_RESULT = "arg_last_result";

    private BaseFragment fragment;

    /**
     * @param lastResult the previous choice to show as selected, or null for none
     */
    public static Intent getCallingIntent(Context context,
                                          FilterShopAndOperatorPresenter.ChooseResultData lastResult) {
        Intent intent = new Intent(context, FilterShopAndOperatorActivity.class);
        // Without a previous choice no extra is put, so getParcelableExtra in onCreate yields null
        // and the fragment is created with null.
        if (lastResult != null) {
            intent.putExtra(ARG_LAST_RESULT, lastResult);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list slides up from the bottom like a panel, without the app bar.
        setHasAppBar(false);
        FilterShopAndOperatorPresenter.ChooseResultData lastResult =
                getIntent().getParcelableExtra(ARG_LAST_RESULT);
        fragment = FilterShopAndOperatorFragment.newInstance(lastResult);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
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
