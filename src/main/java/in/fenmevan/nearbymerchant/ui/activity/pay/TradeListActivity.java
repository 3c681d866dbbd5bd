package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;

/**
 * 交易流水, 承载 TradeListFragment. 带筛选条件打开时 (来自交易统计), 列表按该条件刷新.
 */
public class TradeListActivity extends BaseActivity implements HasComponent<PayComponent> {

    private static final String ARG_FILTER_CONDITION = "arg_filter_condition";

    private TradeListFragment tradeListFragment;

    public static Intent getIntent(Context context) {
        return new Intent(context, TradeListActivity.class);
    }

    /**
     * Returns to the trade list already in the task (the filter screens above it are closed) and
     * hands it the condition; without one in the task a new list is opened with it.
     */
    public static Intent getIntent(Context context, TradeFilterCondition filterCondition) {
        Intent intent = new Intent(context, TradeListActivity.class);
        intent.putExtra(ARG_FILTER_CONDITION, filterCondition);
        // SINGLE_TOP together with CLEAR_TOP makes an existing list receive onNewIntent instead of
        // being finished and recreated, so its loaded state survives.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tradeListFragment = TradeListFragment.createFragment();
        // The list is installed here rather than through onCreateFragment, which returns null.
        initFragment(tradeListFragment);
        applyCondition(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest condition rather than the launch intent.
        setIntent(intent);
        applyCondition(intent);
    }

    /**
     * The list views exist only after the fragment transaction has run, so the refresh is posted.
     */
    private void applyCondition(Intent intent) {
        if (intent == null) {
            return;
        }
        final TradeFilterCondition condition = intent.getParcelableExtra(ARG_FILTER_CONDITION);
        // A plain launch through getIntent(Context) carries no condition and stops here.
        if (condition == null) {
            return;
        }
        getWindow().getDecorView().post(() -> {
            // If the view is still missing when the post runs, the condition is dropped without a
            // refresh.
            if (tradeListFragment != null && tradeListFragment.getView() != null) {
                tradeListFragment.refreshListWithQueryCondition(condition);
            }
        });
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    /**
     * Results of the screens the presenter opens through this activity (time and shop/operator
     * choice) go back to the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (tradeListFragment != null) {
            tradeListFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PayComponent getComponent() {
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .payModule(new PayModule())
                .build();
    }
}
