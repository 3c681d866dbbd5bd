/*
 * Opens the shop-name change flow for the application entity passed in the intent. onCreate reads
 * the entity and sets the app bar, whose back button pops fragments. onCreateFragment then picks
 * one of three pages from the entity's status, and the activity provides a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyErrorFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyInFragment;

public class ShopNameChangeApplyActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Set once in onCreate from the intent extra and read by onCreateFragment.
     */
    private ShopNameApplyEntity applyEntity;

    public static Intent getCallingIntent(Context context, ShopNameApplyEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, ShopNameChangeApplyActivity.class);
        // The same key is read back in onCreate; the entity travels as a Parcelable.
        intent.putExtra("PARAMETER_SHOP_NAME_APPLY_ENTITY", entity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the extra is absent.
        applyEntity = getIntent().getParcelableExtra("PARAMETER_SHOP_NAME_APPLY_ENTITY");
        getAppBar().setTitle(R.string.update_shop_name);
        // Back pops the fragment stack instead of finishing, so it steps back through pages inside
        // this activity.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> popFragment());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Picks the page by status: 1 gives ShopNameChangeApplyInFragment with the entity, 4 gives
        // ShopNameChangeApplyErrorFragment with the entity, and any other value gives
        // ShopNameChangeApplyFragment with no entity. The code dereferences applyEntity, so the
        // intent must carry a non-null entity.
        return applyEntity.getStatus() == 1 ? ShopNameChangeApplyInFragment.newInstance(applyEntity) : (applyEntity.getStatus() == 4 ? ShopNameChangeApplyErrorFragment.newInstance(applyEntity) : ShopNameChangeApplyFragment.newInstance());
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
