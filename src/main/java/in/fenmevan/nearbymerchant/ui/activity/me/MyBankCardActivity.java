/*
 * Shows the merchant's bank card page. onCreate sets up the app bar with a back button and a help
 * button, then creates the bank card fragment. onCreateFragment returns that fragment, and intents
 * delivered to the running activity are passed on to it. The activity also supplies the
 * UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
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
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;

public class MyBankCardActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Created once in onCreate and reused by onCreateFragment, onNewIntent and getFragment.
     */
    private BankCardFragment bankCardFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keepScreenOn();
        bankCardFragment = new BankCardFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relies on onCreate having created bankCardFragment already; a repeat launch reaches the
        // existing fragment instead of building a new page.
        bankCardFragment.onNewIntent(intent);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return bankCardFragment;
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
     * Only configures the app bar and sets no screen-wake flags. It turns the bar on, makes the
     * back arrow finish the activity, hides the default right item, sets the title and adds a help
     * icon.
     */
    private void keepScreenOn() {
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, (View v) -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(R.string.bank_card_title);
        // The help icon opens the bank-card Q&A page in WebActivity with an empty title.
        getAppBar().setRightNavigation(R.drawable.ic_question_orange, view -> {
                String url = "https://h5.merchant.example/near-v2/bank-qa.html";
                startNearActivity(WebActivity.getIntent(getContext(), url, "", false));
        });
    }

    /**
     * Gives outside callers access to the fragment; it returns null before onCreate has run.
     */
    public Fragment getFragment() {
        return bankCardFragment;
    }
}
