/*
 * Shows the goods management list and opens GoodsEditActivity for an item or for a new entry, both
 * under one request code. When the editor returns RESULT_OK with that code, the list presenter
 * reloads from scratch; any other result leaves the list as it was.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

public class GoodsListActivity extends BaseActivity implements HasComponent<ManageComponent>,
        FoodManageListView.FoodManageListener {

    private GoodsManageFragment goodsManageFragment;

    /**
     * Shared by edit and add, so a single branch in onActivityResult handles both; equals 11.
     */
    public static final int REQUEST_CODE_GOODS_EDIT = 0x0b;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GoodsListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored so that onCreateFragment and onActivityResult reach the same instance.
        goodsManageFragment = GoodsManageFragment.createFragment();

    }

    @Override
    protected BaseFragment onCreateFragment() {
        return goodsManageFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, returning from an edit with RESULT_CANCELED skips the reload.
        if(requestCode == REQUEST_CODE_GOODS_EDIT && resultCode == Activity.RESULT_OK ) {
            if(goodsManageFragment != null) {
                goodsManageFragment.getPresenter().initialLoad();
            }

        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new component is built per call.
        return DaggerManageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onListItemClick(GoodsModel foodGoodsModel) {
        // The item's model goes in the info extra, so the editor opens in edit mode;
        // onAddGoodsClick passes none and gets a blank editor.
        startActivityForResult(GoodsEditActivity.getIntent(this, foodGoodsModel), REQUEST_CODE_GOODS_EDIT);
    }

    @Override
    public void onAddGoodsClick() {
        startActivityForResult(GoodsEditActivity.getIntent(this), REQUEST_CODE_GOODS_EDIT);
    }

}
