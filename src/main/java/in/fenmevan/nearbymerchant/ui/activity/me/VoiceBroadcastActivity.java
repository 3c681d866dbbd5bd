/*
 * Voice-broadcast settings screen that shows VoiceBroadcastFragment under the activity app bar and
 * supplies a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.VoiceBroadcastFragment;

/**
 * 语音播报设置, 承载 VoiceBroadcastFragment
 */
public class VoiceBroadcastActivity extends BaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallIntent(Context context) {
        // Named getCallIntent, where the other screens use getCallingIntent.
        return new Intent(context, VoiceBroadcastActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment fills in the bar in onInitAppBar.
        setHasAppBar(true);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return new VoiceBroadcastFragment();
    }

    @Override
    public UserComponent getComponent() {
        // A new component is built on every call, so each caller gets its own component-scoped
        // objects.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
