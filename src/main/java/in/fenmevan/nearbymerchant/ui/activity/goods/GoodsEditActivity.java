/*
 * Edits one goods item, treated as existing when a GoodsModel arrives in the info extra and as new
 * otherwise, and overlays a description editor on request. The description text goes out through
 * the description fragment's arguments and comes back through onCompleteDescription, which renders
 * it into the goods edit fragment. When the description editor pops back, the edit fragment
 * reapplies its app bar and becomes the selected fragment again.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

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
import in.fenmevan.nearbymerchant.ui.fragment.DescriptionFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.view.FoodEditView;

import timber.log.Timber;

public class GoodsEditActivity extends BaseActivity implements HasComponent<ManageComponent>,
        DescriptionFragment.InteractionListener, FoodEditView.GoodEditListener {
    private DescriptionFragment descriptionFragment;
    private GoodsEditFragment goodsEditFragment;

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null; the edit fragment is added in onCreate instead.
        return null;
    }

    public static Intent getIntent(Context context, GoodsModel foodEditInfo) {
        Intent intent = new Intent(context, GoodsEditActivity.class);
        intent.putExtra("info", foodEditInfo);
        return intent;
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, GoodsEditActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent, no fragment is added at all.
        if (this.getIntent() != null) {
            GoodsModel goodsModel = getIntent()
                    .getParcelableExtra("info");
            if (goodsModel != null) {
                goodsEditFragment = GoodsEditFragment.createFragment(goodsModel);
            } else {
                goodsEditFragment = GoodsEditFragment.createFragment();
            }
            addFragment(goodsEditFragment);
        }
    }

    @Override
    public void navigateToDescriptionFragment(String description) {
        Timber.v("---description--" + description);
        // 如果是第一次的话,才new出对象
        if (descriptionFragment == null) {
            descriptionFragment = new DescriptionFragment();
        }
        // setArguments is called only while the fragment has no arguments. Later calls overwrite
        // the existing bundle in place, which avoids setting arguments on a fragment that may
        // already be active.
        if (descriptionFragment.getArguments() == null) {

            Bundle bundle = new Bundle();
            bundle.putString("descr", description);
            descriptionFragment.setArguments(bundle);
        } else {
            descriptionFragment.getArguments().putString("descr", description);
        }
        // The fragment is reused across calls, so it is added only once; a later call just updates
        // its descr argument.
        if (!descriptionFragment.isAdded()) {
            addFragment(descriptionFragment);
        }
    }

    // 完成description编辑的回调方法
    @Override
    public void onCompleteDescription(String text, int count) {
        if (goodsEditFragment != null) {
            // Skipped if the edit fragment was never created.
            goodsEditFragment.renderDescription(text);
        }
    }

    @Override
    public void onDescriptionFragmentPopBack() {
        if (goodsEditFragment != null) {
            // 恢复商品编辑页的appBar
            goodsEditFragment.onInitAppBar(getAppBar());
            setSelectedFragment(goodsEditFragment);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new component is built on every call.
        return DaggerManageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
