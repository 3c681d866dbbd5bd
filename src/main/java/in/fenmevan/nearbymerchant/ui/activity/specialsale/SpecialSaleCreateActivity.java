/*
 * Hosts a special sale in either create mode or re-edit mode. The extras written by the
 * four-argument getCallingIntent decide in onCreate which fragment is built; the one-argument
 * overload writes none, so it always gets the create fragment. More fragments can be added to the
 * fragment manager alongside the first, so onActivityResult hands each result to every added
 * fragment instead of only the stored one. getComponent builds a MemberComponent around a new
 * ActivityModule for this activity.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment;

import java.util.List;

/**
 * 创建特卖 (第一步 SpecialSaleCreateFragment), 或重新编辑已有特卖 (SpecialSaleEditFragment);
 * 第二步由 presenter 通过 addFragment 叠加.
 */
public class SpecialSaleCreateActivity extends BaseActivity implements HasComponent<MemberComponent> {

    /**
     * Shared by the edit overload of getCallingIntent and by onCreate. The create overload writes
     * none of them.
     */
    private static final String ARG_EDIT = "arg_edit";
    private static final String ARG_AUDIT_INFO = "arg_audit_info";
    private static final String ARG_GOOD_ID = "arg_good_id";
    private static final String ARG_FROM_AUDIT_ERROR = "arg_from_audit_error";

    /**
     * Typed as BaseFragment because it holds either the create fragment or the edit fragment.
     */
    private BaseFragment fragment;

    /**
     * 新建特卖
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SpecialSaleCreateActivity.class);
    }

    /**
     * 重新编辑特卖
     *
     * @param auditInfo      审核失败原因, 没有时为空串
     * @param goodId         特卖 id
     * @param fromAuditError 是否从审核失败进入
     */
    public static Intent getCallingIntent(Context context, String auditInfo, String goodId,
                                          boolean fromAuditError) {
        Intent intent = new Intent(context, SpecialSaleCreateActivity.class);
        // onCreate tests this flag. Without it, the other three extras are never read.
        intent.putExtra(ARG_EDIT, true);
        intent.putExtra(ARG_AUDIT_INFO, auditInfo);
        intent.putExtra(ARG_GOOD_ID, goodId);
        intent.putExtra(ARG_FROM_AUDIT_ERROR, fromAuditError);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(true);
        Intent intent = getIntent();
        // Defaults to false, so an intent with no extras opens create mode. For example,
        // getCallingIntent(context) builds SpecialSaleCreateFragment, while
        // getCallingIntent(context, "", id, true) builds SpecialSaleEditFragment with
        // fromAuditError set to true.
        if (intent.getBooleanExtra(ARG_EDIT, false)) {
            fragment = SpecialSaleEditFragment.newInstance(intent.getStringExtra(ARG_AUDIT_INFO),
                    intent.getStringExtra(ARG_GOOD_ID),
                    intent.getBooleanExtra(ARG_FROM_AUDIT_ERROR, false));
        } else {
            fragment = SpecialSaleCreateFragment.newInstance();
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    /**
     * Results of screens started through this activity (photo picking, the preview) go to every
     * fragment on screen; each presenter ignores request codes that are not its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes every fragment in the support fragment manager, not just the stored first-step
        // fragment. The null check covers a manager that returns no list.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                // Skips null entries and fragments that are no longer added, so only fragments
                // attached to this activity get the result.
                if (f != null && f.isAdded()) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public MemberComponent getComponent() {
        // Passes new ActivityModule(this) where the list screens call getActivityModule(). Each
        // call still builds a new component.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
