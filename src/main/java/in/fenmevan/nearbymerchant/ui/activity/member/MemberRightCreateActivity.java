/*
 * Hosts the form for creating or editing a member right, optionally seeded with an id and content
 * from the launch intent. Results from screens it starts are passed up to its own caller. A
 * successful result for request code 2 also closes this screen, so a finished create unwinds the
 * chain of screens.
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
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightCreateFragment;

public class MemberRightCreateActivity extends BaseActivity implements HasComponent<MemberComponent> {

    /**
     * Request code 2; a RESULT_OK for it closes this screen.
     */
    public static final int REQUEST_CODE_CREATE = 0x02;

    /**
     * Carries no extras, so the fragment receives a null id and null content.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, MemberRightCreateActivity.class);
    }

    public static Intent getCallIntent(Context context, String id, String content) {
        Intent intent = new Intent(context, MemberRightCreateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check covers only the intent itself; missing extras arrive as null arguments.
        initFragment(getIntent() == null ?
                MemberRightCreateFragment.newInstance() :
                MemberRightCreateFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("content")));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is relayed to this activity's caller, whatever its request code.
        setActivityResult(resultCode, data);
        // Example: request 2 with RESULT_OK relays the result and finishes; request 2 with
        // RESULT_CANCELED relays it but the screen stays open.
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
