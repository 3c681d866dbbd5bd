/*
 * Previews a member card from a MemberCardPreviewPcl extra. fragment_type 2 adds an activity id,
 * and any other value builds a preview without an id. It acts as the preview view's
 * InteractionListener: the view sets the result code through setActivityResult and asks for a
 * timed close through delayFinishActivity.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

public class MemberCardPreviewActivity extends BaseActivity
        implements HasComponent<MemberComponent>, MemberCardPreviewView.InteractionListener {

    private BaseFragment fragment;

    /**
     * Type 1 intent: preview data only, with no activity id.
     */
    public static Intent getCallIntent(final Context context,
                                       final MemberCardPreviewPcl info) {
        Intent intent = new Intent(context, MemberCardPreviewActivity.class);
        intent.putExtra("preview_data", info);
        intent.putExtra("fragment_type", 1);
        return intent;
    }

    /**
     * Type 2 intent: preview data plus the activity id, read back under "id".
     */
    public static Intent getCallIntent(
            final Context context,
            final MemberCardPreviewPcl pcl, final String activityId
    ) {
        Intent intent = new Intent(context, MemberCardPreviewActivity.class);
        intent.putExtra("preview_data", pcl);
        intent.putExtra("fragment_type", 2);
        intent.putExtra("id", activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            int type = intent.getIntExtra("fragment_type", 0);
            MemberCardPreviewPcl memberCardPreviewPcl = intent.getParcelableExtra("preview_data");
            // Built first so that a fragment_type other than 1 or 2, including the missing-extra
            // default 0, still gets a preview fragment without an id.
            fragment = MemberCardPreviewFragment.createFragment(memberCardPreviewPcl);

            if (type == 2) {
                String id = intent.getStringExtra("id");
                fragment = MemberCardPreviewFragment
                        .createFragment(memberCardPreviewPcl, id);
            } else if (type == 1) {
                fragment = MemberCardPreviewFragment
                        .createFragment(memberCardPreviewPcl);
            }

        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    /**
     * Only sets RESULT_OK or RESULT_CANCELED for the caller; closing happens separately, for
     * example through delayFinishActivity.
     */
    @Override
    public void setActivityResult(boolean isSuccess) {
        if (isSuccess) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one; finishActivity then runs after mills milliseconds, so 1500 closes the screen 1.5 s
     * later.
     */
    @Override
    public void delayFinishActivity(long mills) {
        Handler handler=new Handler();
        handler.postDelayed(() -> finishActivity(), mills);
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
