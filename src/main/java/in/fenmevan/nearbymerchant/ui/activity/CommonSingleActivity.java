/*
 * Hosts a single fragment whose class name arrives as an Intent extra, so one activity can show
 * many screens. The static getCallingIntent builders store the title and class name as extras.
 * onCreate reads them, sets up the app bar, creates the fragment by reflection and gives it the
 * whole extras bundle as arguments. onCreateFragment and getFragment return whatever the field
 * holds, and activity results are passed on to that fragment. getComponent builds a UserComponent
 * for the hosted fragment to use.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import timber.log.Timber;

/**
 * 包含单一Fragment的公共Activity
 */
public class CommonSingleActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Read from the "title" extra in onCreate; it must be set before keepScreenOn runs, because
     * keepScreenOn copies it into the app bar.
     */
    private String title;

    /**
     * Stays null when the class name is empty or creation fails, so every use of it has to allow
     * for null.
     */
    private BaseFragment fragment;



    public static Intent getCallingIntent(Context context, String title, String fragmentName) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("fragment_class_name", fragmentName);
        intent.setClass(context, CommonSingleActivity.class);

        return intent;
    }

    /**
     * The bundle is merged into the same extras, so a "title" or "fragment_class_name" key inside
     * it overwrites the values put just above.
     */
    public static Intent getCallingIntent(Context context, String title, String fragmentName, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("fragment_class_name", fragmentName);
        intent.putExtras(bundle);
        intent.setClass(context, CommonSingleActivity.class);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fragmentName = getIntent().getStringExtra("fragment_class_name");
        title = getIntent().getStringExtra("title");
        // These extras also hold the title and class-name keys, so the fragment's arguments always
        // carry them next to any caller-supplied entries.
        Bundle bundle = getIntent().getExtras();

        // Despite its name, this only configures the app bar, and it runs after title is read so
        // the bar shows the right text.
        keepScreenOn();

        // A null or empty class name shows a retry toast and leaves fragment null.
        if (TextUtils.isEmpty(fragmentName)) {
            showToast(getString(R.string.data_error_please_retry));
        } else {
            try {

                // Needs a public no-argument constructor; a class that is not a BaseFragment
                // throws ClassCastException, which none of the catches below handle.
                fragment = (BaseFragment) Class.forName(fragmentName).newInstance();

                if (bundle != null) {
                    fragment.setArguments(bundle);
                }

            } catch (InstantiationException e) {
                Timber.e(e.getMessage());
            } catch (IllegalAccessException e) {
                Timber.e(e.getMessage());
            } catch (ClassNotFoundException e) {
                NearLogger.log(e);
            }
        }
    }
    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new component on every call; nothing is cached between calls.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    private void keepScreenOn(){
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(title);
    }
    public Fragment getFragment(){
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skips forwarding when reflective creation failed and fragment is still null.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
