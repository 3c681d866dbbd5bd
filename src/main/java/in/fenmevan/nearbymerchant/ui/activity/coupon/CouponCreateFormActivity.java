/*
 * Runs the coupon detail form and its preview as two fragments inside one activity. The Parcelable
 * CouponCreateFormModel from the Intent seeds the form fragment. When the form calls
 * onCreateCouponPreview, the form is hidden and a preview fragment is added.
 * onCouponPreviewFragmentBack pops the back stack, shows the form again and lets it redo the app
 * bar. Both callbacks share the two fragment fields, so the preview path needs the form created in
 * onCreate first.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFormFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponPreviewFragment;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

/**
 * 优惠券创建信息表单
 */

public class CouponCreateFormActivity extends BaseActivity implements HasComponent<ManageComponent>,
                                                                        CouponCreateFormView.InteractionListener,
                                                                        CouponPreviewView.InteractionListener{
    /**
     * Extra key shared by getCallIntent and onCreate, so the two must stay in step.
     */
    public static final String ARG_COUPON_CREATE = "coupon_money_model";
    /**
     * Kept so the preview callbacks can hide and later re-show the same form instance.
     */
    private CouponCreateFormFragment formFragment;
    /**
     * Replaced each time a preview is requested.
     */
    private CouponPreviewFragment previewFragment;

    public static Intent getCallIntent(Context context, CouponCreateFormModel model) {
        Intent intent = new Intent(context, CouponCreateFormActivity.class);
        intent.putExtra(ARG_COUPON_CREATE, model);
        return intent;
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null because the fragments are added by hand in onCreate and the preview
        // callbacks.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // getParcelableExtra returns null when the extra is absent, and that null is passed to
            // the fragment unchanged.
            CouponCreateFormModel couponModel = getIntent().getParcelableExtra(ARG_COUPON_CREATE);
            formFragment = CouponCreateFormFragment.createFragment(couponModel);
            addFragment(formFragment);
        } else {
            Toast.makeText(this, getString(R.string.data_error_please_retry),
                            Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void onCreateCouponPreview(CouponCreateModel model, String previewType) {
        // The preview is built before the visibility check, so the field is overwritten even when
        // the preview is not shown.
        previewFragment = CouponPreviewFragment.createFragment(model, previewType);
        // The swap happens only while the form is visible. A second request made while a preview
        // already hides the form is therefore ignored.
        if (formFragment != null && formFragment.isVisible()) {
            hideFragment(formFragment);
            addFragment(previewFragment);
        }
    }

    @Override
    public void onCouponPreviewFragmentBack() {
        if (previewFragment != null && previewFragment.isVisible()) {
           // Pops the top back-stack entry, then re-shows the hidden form and lets it set up the
           // activity's app bar again for itself.
           getSupportFragmentManager().popBackStack();
            showFragment(formFragment);
            formFragment.onInitAppBar(getAppBar());
        }
    }
}
