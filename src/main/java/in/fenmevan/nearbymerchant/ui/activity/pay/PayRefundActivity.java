/*
 * Drives the trade detail and refund flow inside one activity, acting as the listener for each
 * page's presenter. The detail page built from the TradeModel extra is the base; a refund request
 * adds the password page, a confirmed password removes it and puts the result page in place, and
 * confirming the result finishes the activity. The memo editor is added from the detail page, its
 * saved text is pushed back into the detail view and presenter, and leaving it restores the detail
 * page's app bar.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayMemoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundConfirmFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundResultFragment;
import in.fenmevan.nearbymerchant.view.pay.PayMemoView;

/**
 * 交易详情与退款: 详情页 -> 输入管理密码确认退款 -> 退款结果; 详情页也可编辑备注.
 * 退款成功或备注修改后以 RESULT_OK 返回, 交易列表据此刷新.
 */
public class PayRefundActivity extends BaseActivity implements HasComponent<PayComponent>,
        PayRefundDetailPresenter.OnConfirmRefundListener,
        PayRefundDetailPresenter.OnMemoClickListener,
        PayRefundConfirmPresenter.OnRefundPasswordConfirmListener,
        PayRefundResultPresenter.OnPayRefundResultConfirmListener,
        PayMemoView.MemoListener {

    /**
     * Key for the TradeModel Parcelable; the static getIntent puts it and onCreate reads it back.
     */
    private static final String ARG_TRADE_MODEL = "arg_trade_model";

    private PayRefundDetailFragment detailFragment;

    /**
     * Static two-argument overload; the no-argument getIntent called in onCreate is the activity's
     * own launch intent, not this.
     */
    public static Intent getIntent(Context context, TradeModel tradeModel) {
        Intent intent = new Intent(context, PayRefundActivity.class);
        intent.putExtra(ARG_TRADE_MODEL, tradeModel);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(true);
        TradeModel tradeModel = getIntent().getParcelableExtra(ARG_TRADE_MODEL);
        detailFragment = PayRefundDetailFragment.createFragment(tradeModel);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return detailFragment;
    }

    @Override
    public PayComponent getComponent() {
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .payModule(new PayModule())
                .build();
    }

    /**
     * 详情页点退款: 叠上密码确认页
     */
    @Override
    public void onConfirm(TradeModel tradeModel) {
        addFragment(PayRefundConfirmFragment.createFragment(tradeModel));
    }

    /**
     * 退款完成: 去掉确认页, 以结果页替换详情页
     */
    @Override
    public void onConfirmPassword(RefundResultModel model) {
        // The result is set before the page swap, so any later exit, through the result page's
        // confirm or the back key, reports RESULT_OK.
        setResult(Activity.RESULT_OK);
        popFragment();
        initFragment(PayRefundResultFragment.createFragment(model));
    }

    @Override
    public void onPayResultConfirm() {
        finish();
    }

    /**
     * 详情页点备注: 叠上备注编辑页
     */
    @Override
    public void onClick(String orderId, String memo) {
        addFragment(PayMemoFragment.getInstance(orderId, memo));
    }

    @Override
    public void onSaved(String memo) {
        // RESULT_OK is set as soon as a memo is saved, so the caller sees a change even if no
        // refund follows.
        setResult(Activity.RESULT_OK);
        if (detailFragment != null) {
            detailFragment.renderMemo(memo);
            // The view is updated first; the presenter is told through momeChanged only when
            // getPresenter returns one.
            if (detailFragment.getPresenter() != null) {
                detailFragment.getPresenter().momeChanged(memo);
            }
        }
    }

    /**
     * 离开备注页, 回到详情页
     */
    @Override
    public void onBack() {
        popFragment();
        // The app bar is redrawn and the detail page made the selected fragment again only while
        // it is still attached.
        if (detailFragment != null && detailFragment.isAdded()) {
            detailFragment.onInitAppBar(getAppBar());
            setSelectedFragment(detailFragment);
        }
    }
}
