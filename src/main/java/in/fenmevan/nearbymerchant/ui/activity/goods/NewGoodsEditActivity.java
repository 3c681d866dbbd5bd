/*
 * Opens the goods editor in one of two modes chosen by the edit_type extra. A value of 1 edits the
 * goods passed in goods_info, and any other value creates new goods using new_goods_weight.
 * Results from activities started while editing are forwarded to the editor's presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.NewGoodsEditFragment;

public class NewGoodsEditActivity extends BaseActivity implements HasComponent<ManageComponent> {
    private NewGoodsEditFragment newGoodsEditFragment;

    /**
     * Puts edit_type 2 and the caller's typeId under new_goods_weight; onCreate passes that value
     * to createEditNewFragment.
     */
    public static Intent getCreateNewIntent(int typeId) {
        Intent intent = new Intent();
        intent.putExtra("edit_type", 2);
        intent.putExtra("new_goods_weight", typeId);
        return intent;
    }

    public static Intent getEditOldIntent(GoodsListEntity.ListEntity oldGoods) {
        Intent intent = new Intent();
        intent.putExtra("edit_type", 1);
        intent.putExtra("goods_info", oldGoods);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing edit_type reads as 0 and falls into the new goods branch, and a missing
            // new_goods_weight reads as 1. For example, getEditOldIntent gives type 1 with the old
            // goods, and getCreateNewIntent(5) gives type 2 with weight 5.
            int type = intent.getIntExtra("edit_type", 0);
            if (type == 1) {
                newGoodsEditFragment = NewGoodsEditFragment.createEditOldFragment((GoodsListEntity.ListEntity) intent.getParcelableExtra("goods_info"));
            } else {
                newGoodsEditFragment = NewGoodsEditFragment.createEditNewFragment(intent.getIntExtra("new_goods_weight", 1));
            }
        }
        initFragment(newGoodsEditFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only once the fragment and its presenter exist.
        if(newGoodsEditFragment != null && newGoodsEditFragment.getPresenter() != null) {
            newGoodsEditFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        // Builds a new component per call.
        return DaggerManageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
