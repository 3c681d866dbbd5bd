/*
 * Previews a member right before it is created: the entity from the launch intent is handed to a
 * preview fragment placed in onCreate. The activity extends the web activity and takes web-logic
 * callbacks. It supplies a manage-scoped component rather than a member-scoped one.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.NearWebLogicView;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightPreFragment;
import in.fenmevan.nearbymerchant.view.Interaction;

public class MemberRightPreActivity extends WebActivity implements HasComponent<ManageComponent>,
        NearWebLogicView.WebLogicListener, Interaction {
    /**
     * Kept after being read; null if the intent had no such extra.
     */
    private MemberRightCreateEntity previewEntity;

    public static Intent getCallingIntent(Context context, MemberRightCreateEntity previewEntity) {
        Intent intent = new Intent(context, MemberRightPreActivity.class);
        // Uses the same key as the detail screen, but carries a create entity instead of a detail
        // model.
        intent.putExtra("preview_data", previewEntity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent is called without a null check.
        previewEntity = getIntent().getParcelableExtra("preview_data");
        initFragment(MemberRightPreFragment.newInstance(previewEntity));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Null because the fragment is placed in onCreate.
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        // Built fresh on every call.
        DaggerManageComponent.Builder builder = DaggerManageComponent.builder();
        return builder.applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
