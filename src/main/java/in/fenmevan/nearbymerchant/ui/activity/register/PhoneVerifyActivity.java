/*
 * Hosts the phone number check that starts registration: onCreate enables the app bar,
 * onCreateFragment creates a new PhoneVerifyFragment each time it is called, and getComponent
 * builds a fresh UserComponent from the application component, this activity's module and a new
 * UserModule.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;

/**
 * 注册第一步: 手机号验证, 承载 PhoneVerifyFragment
 */
public class PhoneVerifyActivity extends BaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhoneVerifyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题栏由 PhoneVerifyFragment 在 onInitAppBar 中设置
        setHasAppBar(true);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // A new instance with no arguments; nothing from the intent is passed to it, and the
        // activity keeps no reference to it.
        return new PhoneVerifyFragment();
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
