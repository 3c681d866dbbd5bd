/*
 * Operator management screen that hosts all operator pages in one activity. The fragments call the
 * interaction methods, and these swap pages through changeFragment and popFragment. The list
 * fragment is created once in onCreate and kept, so create and update results can be pushed
 * straight into its presenter. The detail fragment from the latest gotoOpDetail is kept for the
 * same reason. A fresh ManageComponent is built on each getComponent call.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.AddOpFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedFragment;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

/**
 * 收银员管理（nearmcht://view-operator-list）：列表、新建引导、新建、详情、编辑和退款权限在本页内换 fragment，
 * 各页自带标题栏
 */
public class OperatorActivity extends BaseActivity implements HasComponent<ManageComponent>,
        OpListView.OpListInteraction, AddOpView.AddOpInteraction, OpDetailView.OpDetailInteraction,
        OpEditView.OpEditInteraction {

    private OpListFragment opListFragment;
    private OpDetailFragment opDetailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
        opListFragment = OpListFragment.getInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns the kept instance, so the first page shown is the same object that createSucBack
        // and updateOpSuc later notify.
        return opListFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void gotoGuidePage() {
        changeFragment(OpCreateGuideFragment.getInstance());
    }

    @Override
    public void gotoAddOp() {
        changeFragment(AddOpFragment.getInstance());
    }

    @Override
    public void gotoOpDetail(OperatorModel model) {
        // Kept so that updateOpSuc can refresh the page showing this operator after an edit.
        opDetailFragment = OpDetailFragment.getInstance(model);
        changeFragment(opDetailFragment);
    }

    @Override
    public void gotoPermissionRefusedPage() {
        changeFragment(OpPermissionRefusedFragment.getInstance());
    }

    @Override
    public void gotoOpEditPage(OperatorModel operator) {
        changeFragment(OpEditFragment.getInstance(operator));
    }

    @Override
    public void closePage() {
        // Closes only the top page and returns to whichever page was below it.
        popFragment();
    }

    /**
     * 新建成功后回到列表（从新建引导页来的，引导页也一并退出），新的收银员排在最前
     */
    @Override
    public void createSucBack(OperatorModel operator) {
        // Pops one entry per back-stack level, for example two when the flow went from the guide
        // page to the add page, leaving the list as the only page. popBackStack is asynchronous,
        // so the pops run after this method returns.
        for (int i = supportFragmentManager.getBackStackEntryCount(); i > 0; i--) {
            supportFragmentManager.popBackStack();
        }
        opListFragment.getPresenter().notifyCreateSuc(operator);
    }

    @Override
    public void updateOpSuc(OperatorModel operator) {
        // Null until a detail page has been opened; the list presenter is updated either way.
        if (opDetailFragment != null) {
            opDetailFragment.getPresenter().updateOp(operator);
        }
        opListFragment.getPresenter().notifyUpdateSuc(operator);
    }
}
