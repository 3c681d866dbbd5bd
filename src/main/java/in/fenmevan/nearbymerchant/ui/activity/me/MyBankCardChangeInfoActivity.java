/*
 * Hosts the bank card info-change page. The factory packs an upload flag, an account type, the
 * card holder and the card number into extras. onCreate reads them back and builds the fragment
 * only for a valid type, and onActivityResult sends results on to the fragment's presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;

public class MyBankCardChangeInfoActivity extends BaseActivity implements HasComponent<UserComponent> {

    private BankCardChangeInfoFragment changeInfoFragment;

    /**
     * Sets no target class, so the caller must add one. Each extra key must match the key that
     * onCreate reads.
     */
    public static Intent getCallIntent(boolean uploadPic, int accountType, String user, String cardNumber) {
        Intent intent = new Intent();
        intent.putExtra("PARAMETER_UPLOAD_PIC", uploadPic);
        intent.putExtra("PARAMETER_ACCOUNT_TYPE", accountType);
        intent.putExtra("PARAMETER_ACCOUNT_BANK_CARD_NUMBER", cardNumber);
        intent.putExtra("PARAMETER_ACCOUNT_BANK_CARD_USER", user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // When an extra is absent, upload defaults to allowed and the type defaults to -1, which
        // marks the intent as unusable.
        boolean uploadEnable = intent.getBooleanExtra("PARAMETER_UPLOAD_PIC", true);
        int type = intent.getIntExtra("PARAMETER_ACCOUNT_TYPE", -1);
        String user = intent.getStringExtra("PARAMETER_ACCOUNT_BANK_CARD_USER");
        String bankCardNumber = intent.getStringExtra("PARAMETER_ACCOUNT_BANK_CARD_NUMBER");

        // With no account type the activity finishes, changeInfoFragment stays null and
        // onCreateFragment returns null.
        if (type == -1) {
            finish();
        } else {
            // Passes all four values to the fragment factory; the user and the card number may be
            // null if the launcher left them out.
            changeInfoFragment = BankCardChangeInfoFragment.getInstance(uploadEnable, type, user, bankCardNumber);
        }

    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return changeInfoFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dropped when the fragment was never built (the type -1 path) or has no
        // presenter yet; otherwise the presenter handles them.
        if (changeInfoFragment == null || changeInfoFragment.getPresenter() == null) {
            return;
        }
        changeInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }
}
