/*
 * Shift-handover screen that builds its ManageComponent once in onCreate and returns that same
 * instance from every getComponent call. The caller's title extra becomes the app-bar title, and
 * all intent extras become the fragment's arguments.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment;

/**
 * 交班页（nearmcht://view-change-shifts）：承载交班统计，并在同一页内换到切换账号
 */
public class ShiftClassActivity extends BaseActivity implements HasComponent<ManageComponent> {

    private ManageComponent manageComponent;
    private ShiftClassFragment shiftClassFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ShiftClassActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.manageComponent = DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
        setHasAppBar(true);
        // The back arrow finishes the activity.
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(getIntent().getStringExtra("title"));
        shiftClassFragment = ShiftClassFragment.newInstance();
        // Every extra, title included, is forwarded unchanged; getExtras is null when the caller
        // sent none, and then the fragment gets no arguments.
        shiftClassFragment.setArguments(getIntent().getExtras());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return shiftClassFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return this.manageComponent;
    }
}
