/*
 * Hosts the member list fragment on a screen with no app bar, with the status bar tinted in the
 * home header color, and supplies a user-scoped dependency component to it. The fragment instance
 * is kept so that results returned to this activity can be handed on to it.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class MemberListActivity extends BaseActivity implements HasComponent<UserComponent> {
    private MemberListFragment memberListFragment;

    /**
     * Builds an explicit intent that carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MemberListActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestFeature must be called before the window content is set, so it runs ahead of
        // super.onCreate; content transitions exist only from Lollipop (API 21).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.home_head_background_color), 0);
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Kept in a field so that onActivityResult can forward results to it.
        memberListFragment = MemberListFragment.newInstance();
        return memberListFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is null until onCreateFragment has run, and a result arriving before then is
        // dropped.
        if (memberListFragment != null) {
            memberListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public UserComponent getComponent() {
        // A new component is built on every call; nothing is cached here.
        return DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
