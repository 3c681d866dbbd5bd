/*
 * Shows one special sale either as a preview before submitting or as its detail page.
 * getCallingIntent packs the mode flag, the source code and the SpecialSaleModel into extras.
 * onCreate unpacks them into SpecialSalePreOrDetailFragment, and results of screens started here
 * are passed on to that fragment. getComponent builds a ManageComponent around a new
 * ActivityModule for this activity.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;

/**
 * 特卖预览 (创建/编辑时提交前) 或详情, 承载 SpecialSalePreOrDetailFragment
 */
public class SpecialSalePreOrDetailActivity extends BaseActivity implements HasComponent<ManageComponent> {

    /**
     * getCallingIntent writes these keys and onCreate reads them; both sides rely on the same
     * constants.
     */
    private static final String ARG_ENTER_PREVIEW = "arg_enter_preview";
    private static final String ARG_FROM_CREATE = "arg_from_create";
    private static final String ARG_SPECIAL_SALE = "arg_special_sale";

    /**
     * Declared as BaseFragment and assigned the preview or detail fragment in onCreate.
     */
    private BaseFragment fragment;

    /**
     * @param enterPreview true 为预览, false 为详情
     * @param fromCreate   0 新建, 1 重新编辑, 2 从详情编辑
     */
    public static Intent getCallingIntent(Context context, boolean enterPreview, int fromCreate,
                                          SpecialSaleModel specialSaleModel) {
        // fromCreate is stored as given. Nothing here checks it against the values listed in the
        // method's comment.
        Intent intent = new Intent(context, SpecialSalePreOrDetailActivity.class);
        intent.putExtra(ARG_ENTER_PREVIEW, enterPreview);
        intent.putExtra(ARG_FROM_CREATE, fromCreate);
        // The model goes in as a Parcelable extra, which is how onCreate reads it back with
        // getParcelableExtra.
        intent.putExtra(ARG_SPECIAL_SALE, specialSaleModel);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(true);
        Intent intent = getIntent();
        // Null when the extra is missing; it is passed to the fragment as is.
        SpecialSaleModel model = intent.getParcelableExtra(ARG_SPECIAL_SALE);
        // The fallbacks are true (preview) and 0, so an intent without these extras opens a
        // preview with fromCreate 0.
        fragment = SpecialSalePreOrDetailFragment.newInstance(
                intent.getBooleanExtra(ARG_ENTER_PREVIEW, true),
                intent.getIntExtra(ARG_FROM_CREATE, 0), model);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            // Every result is passed on once the fragment exists, without filtering by request
            // code.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // Builds a new component on each call, using an ActivityModule made for this activity.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
