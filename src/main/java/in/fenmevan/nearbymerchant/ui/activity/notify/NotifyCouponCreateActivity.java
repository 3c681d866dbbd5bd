/*
 * Two-step create flow for a coupon notification. The form fragment calls gotoPreview with its
 * model, the preview page is shown next, and the preview calls backToUpActivity when it is done. A
 * success result is read by NotifyCouponListActivity under its create request code, which passes
 * it on to its list fragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;

/**
 * 新建红包通知: 先填表 (NotifyCouponCreateFragment), 再到预览页 (NotifyCouponPreviewFragment) 确认;
 * 发出后以 RESULT_OK 返回
 */
public class NotifyCouponCreateActivity extends BaseActivity implements HasComponent<MemberComponent>,
        NotifyCouponCreateFragment.InteractionListener, NotifyCouponPreviewFragment.OnFragmentInteractionListener {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, NotifyCouponCreateActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppBar().setTitle(getString(R.string.notify_coupon_create_title));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return new NotifyCouponCreateFragment();
    }

    @Override
    public void gotoPreview(NotifyCouponCreateModel model) {
        // The model filled in on the form is handed to the preview page through its factory
        // method.
        changeFragment(NotifyCouponPreviewFragment.newInstance(model));
    }

    @Override
    public void backToUpActivity(boolean isSuccess) {
        // On failure nothing happens and the preview stays open.
        if (isSuccess) {
            // RESULT_OK is set before finish so that the caller sees it in onActivityResult.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
