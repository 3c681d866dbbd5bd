/*
 * Launch screen that shows WelcomeFragment without an app bar and supplies an EnvironmentComponent
 * built from the application component and activity module only.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerEnvironmentComponent;
import in.fenmevan.nearbymerchant.di.components.EnvironmentComponent;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

/**
 * 启动页 (launcher), 承载 WelcomeFragment: 闪屏/广告图, 之后进入登录或首页
 */
public class WelcomeActivity extends BaseActivity implements HasComponent<EnvironmentComponent> {

    public static Intent getCallingIntent(Context context) {
        // An explicit intent with no extras.
        return new Intent(context, WelcomeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启动页不显示标题栏
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return new WelcomeFragment();
    }

    @Override
    public EnvironmentComponent getComponent() {
        // Built anew on every call, so component-scoped objects are not shared between callers.
        return DaggerEnvironmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }
}
