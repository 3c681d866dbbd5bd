/*
 * Shows either the goods chooser or, when launched with an activity info extra, the activity
 * editor, and hands the chosen one to the base class through onCreateFragment. Picking goods in
 * the chooser replaces it with an editor for those goods, and finishing the edit returns RESULT_OK
 * to the caller. One ManageComponent is built in onCreate and returned to every fragment that asks
 * for it.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.view.ActivityEditView;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

public class GoodsChooseActivity extends BaseActivity implements HasComponent<ManageComponent>,
        ActivityEditView.InteractionListener, GoodsChooseView.InteractionListener {

    private ManageComponent manageComponent;
    /**
     * Holds the fragment chosen in onCreate; the editor swapped in by onGoodChooseListItemClick is
     * not stored here.
     */
    private BaseFragment currentFragment;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, GoodsChooseActivity.class);
        return intent;
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent getIntent(Context context, ActivityInfo.Info activityInfo) {
        Intent intent = new Intent(context, GoodsChooseActivity.class);
        intent.putExtra("activity_info", activityInfo);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manageComponent = DaggerManageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
        // getIntent() with no arguments is the inherited launch intent, not one of the static
        // builders above. With the extra set, as from getIntent(context, info), the editor opens
        // directly for that activity.
        if (getIntent() != null && getIntent().getParcelableExtra("activity_info") != null) {
            currentFragment = ActivityEditFragment.createFragment((ActivityInfo.Info) getIntent().getParcelableExtra("activity_info"));
        } else {
            currentFragment = GoodsChooseFragment.createFragment();
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return currentFragment;
    }

    @Override
    public void onGoodChooseListItemClick(FoodInfo.Info goods) {
        changeFragment(ActivityEditFragment.createFragment(goods));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the starting fragment is the chooser; when launched
        // with an activity info extra, nothing is passed on.
        if (currentFragment != null && currentFragment instanceof GoodsChooseFragment) {
            ((GoodsChooseFragment)currentFragment).handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        return manageComponent;
    }

    @Override
    public void onEditFinish() {
        // RESULT_OK tells the launching screen that the edit finished.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
