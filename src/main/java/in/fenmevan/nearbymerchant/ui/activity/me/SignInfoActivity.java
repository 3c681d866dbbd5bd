/*
 * Shows the shop's signing info for an encoded user id. onCreate configures the app bar, then
 * takes the id from an enuserid query parameter of a link or from an intent extra, and builds the
 * fragment with it. onCreateFragment returns that fragment, and the activity provides a
 * UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;

public class SignInfoActivity extends BaseActivity implements HasComponent<UserComponent> {


    private BaseFragment fragment;
    /**
     * The encoded user id; it stays null when neither the link nor the extra supplies one.
     */
    private String encodeUserId;

    public static Intent getCallingIntent(Context context, String enuserid) {
        Intent intent = new Intent(context, SignInfoActivity.class);
        intent.putExtra("encode_user_id", enuserid);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keepScreenOn();

        // A view link carrying enuserid sets the id first.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String enuserid = uri.getQueryParameter("enuserid");
            if (enuserid != null) {
                encodeUserId = enuserid;
            }
        }
        // The extra is read after the link parameter, so the extra wins when both are present.
        // With neither, null is passed to the fragment.
        String encode_user_id = getIntent().getStringExtra("encode_user_id");
        if (encode_user_id != null) {
            encodeUserId = encode_user_id;
        }
        fragment = SignInfoFragment.getInstance(encodeUserId);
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

    /**
     * Only configures the app bar and sets no screen-wake flags: back finishes the activity, the
     * right item is hidden, and the title is set.
     */
    private void keepScreenOn() {
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, (View v) -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(R.string.shop_info_title);
    }

    /**
     * Gives outside callers access to the fragment; it returns null before onCreate has run.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
