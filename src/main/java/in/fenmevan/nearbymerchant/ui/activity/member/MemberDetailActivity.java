/*
 * Shows one customer's member details. The customer id from the intent goes into a
 * MemberDetailFragment. A null intent shows a parameter error toast and closes the screen. Its
 * components come from the user graph, not the member graph used by the sibling screens.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberDetailFragment;

public class MemberDetailActivity extends BaseActivity
        implements HasComponent<UserComponent> {

    /**
     * Starts as an empty string, but getStringExtra returns null when the extra is missing, so it
     * can become null.
     */
    private String customerId = "";

    public static Intent getCallingIntent(final Context context,
                                          final String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, MemberDetailActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }


    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }

    /**
     * A null intent leaves customerId empty, shows the parameter error toast and closes the
     * screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            customerId = getIntent().getStringExtra("customerId");
        } else {
            showToast(getString(R.string.param_error));
            finishActivity();
        }
    }

    /**
     * Builds a new fragment on every call from whatever customerId holds at that moment.
     */
    @Override
    protected BaseFragment onCreateFragment() {
        return MemberDetailFragment.newInstance(customerId);
    }
}
