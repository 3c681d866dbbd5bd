/*
 * Shows the detail of a member right from a model passed in the launch intent, placing the detail
 * fragment in onCreate. When a started screen returns, its result code is passed up to this
 * activity's caller. A RESULT_OK for request code 2 also closes the screen.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;
import in.fenmevan.nearbymerchant.view.Interaction;

public class MemberRightDetailActivity extends BaseActivity implements HasComponent<MemberComponent>, Interaction {

    /**
     * Same value, 2, as the create screen's code.
     */
    public static final int REQUEST_CODE_CREATE = 2;
    /**
     * Kept in a field after being read from the intent.
     */
    private MemberRightDetailModel rightDetailModel;

    public static Intent getCallingIntent(Context context, MemberRightDetailModel previewEntity) {
        Intent intent = new Intent(context, MemberRightDetailActivity.class);
        intent.putExtra("preview_data", previewEntity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read under the same key that getCallingIntent writes; null if absent.
        rightDetailModel = getIntent().getParcelableExtra("preview_data");
        initFragment(MemberRightDetailFragment.newInstance(rightDetailModel));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code is relayed; the returned data intent is not passed up.
        setResult(resultCode);
        // Example: request 2 with RESULT_OK finishes the screen; any other pair leaves it open.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK)
            finishActivity();
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
