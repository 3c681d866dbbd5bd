/*
 * Shows the outcome of cancelling a trade: a success or failure title and icon, plus the refunded
 * money, order id and shop name. createFragment packs a RefundResultModel into the arguments.
 * onAttach gets the presenter from PayComponent and links it to the activity and to this view.
 * onCreateView binds the views, and onActivityCreated hands the arguments to
 * presenter.handleArgument. renderDetail fills the views from a model, and both the confirm button
 * and the system back key end in presenter.resultConfirm.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.PayRefundResultView;

public class PayRefundResultFragment extends BaseFragment<PayRefundResultPresenter> implements PayRefundResultView {
    @InjectView(R.id.iv_refund_result_icon)
    ImageView ivRefundResultIcon;
    @InjectView(R.id.tv_refund_result_name)
    TextView tvRefundResultName;
    @InjectView(R.id.rl_brief)
    RelativeLayout rlBrief;
    @InjectView(R.id.tv_refund_result_shop_name)
    TextView tvRefundResultShopName;
    @InjectView(R.id.tv_refund_result_money)
    TextView tvRefundResultMoney;
    @InjectView(R.id.tv_refund_result_order_id)
    TextView tvRefundResultOrderId;
    @InjectView(R.id.tv_refund_result_confirm)
    TextView tvRefundResultConfirm;

    public static PayRefundResultFragment createFragment(RefundResultModel refundResult) {
        // Fails at once on a null model instead of producing a screen with nothing to show.
        if (refundResult == null) throw new RuntimeException("model can not be null");
        Bundle arg = new Bundle();
        // The model travels as a Parcelable argument, so the framework keeps it when it recreates
        // the fragment.
        arg.putParcelable("argument_refund_result", refundResult);

        PayRefundResultFragment fragment = new PayRefundResultFragment();
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The app bar is hidden, so the screen is left only through the confirm button or
        // onFragmentBackPressed.
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here so that presenter is set before onCreateView and
        // onActivityCreated use it.
        PayComponent component = getComponent(PayComponent.class);
        component.inject(this);
        presenter.attach(activity);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_result, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound fields exist before the presenter gets the
        // arguments.
        presenter.handleArgument(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.resultConfirm();
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void renderDetail(RefundResultModel refundResult) {
        tvRefundResultMoney.setText(refundResult.getRefundMoney());
        tvRefundResultOrderId.setText(refundResult.getOrderId());
        tvRefundResultShopName.setText(refundResult.getShopName());
        // Only the title and icon depend on the outcome; money, order id and shop name are set the
        // same way in both cases.
        if (refundResult.isSuccess()) {
            tvRefundResultName.setText(R.string.cancel_trade_success);
            ivRefundResultIcon.setImageResource(R.drawable.ic_success_big);
        } else {
            tvRefundResultName.setText(R.string.cancel_trade_failed);
            ivRefundResultIcon.setImageResource(R.drawable.ic_fail_big);
        }
    }

    @OnClick(R.id.tv_refund_result_confirm)
    public void onResultConfirm() {
        presenter.resultConfirm();
    }
}
