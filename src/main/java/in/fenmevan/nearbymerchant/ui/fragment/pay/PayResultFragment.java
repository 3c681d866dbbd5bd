/*
 * Shows the outcome of a payment. createFragment stores the boolean outcome and the TradeModel as
 * arguments. onAttach injects the presenter through PayComponent and gives it this view, plus the
 * host activity as its Interaction listener. onCreateView binds the views, and onActivityCreated
 * passes the arguments to presenter.init. The PayResultView methods fill the screen:
 * renderPaySuccess or renderPayFail for the amounts, renderCustomerView or hideCustomerInfoLayout
 * for the payer panel, and renderHeaderTitle for the app bar. The back arrow, the system back key
 * and the return button all lead to presenter.handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModel;
import in.fenmevan.nearbymerchant.model.pay.PayResultModel;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.PayResultView;

/**
 * @description: 结果展示fragment
 */
public class PayResultFragment extends BaseFragment<PayResultPresenter> implements PayResultView {
    public static final String ARG_PAY_RESULT = "pay_result";
    public static final String ARG_TRADE_MODEL = "trade_model";
    public static final String ARG_TRADE_BUSI_CD = "busicd";

    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.tv_result_originmoney2)
    TextView tvOriginMoney2;
    @InjectView(R.id.tv_result_couponmoney)
    TextView tvMerchantCoupon;
    @InjectView(R.id.tv_result_discountmoney)
    TextView tvMerchantDiscount;
    @InjectView(R.id.v_merchant_coupon)
    View vMerchantCoupon;
    @InjectView(R.id.v_payconfirm)
    View vPayConfirm;
    @InjectView(R.id.tv_result_payconfirm)
    TextView tvPayConfirm;
    @InjectView(R.id.ll_merchant_discount)
    LinearLayout llMerchantDiscount;
    @InjectView(R.id.tv_pay_result_actual_pay)
    TextView tvPayResultActualPay;
    @InjectView(R.id.ll_pay_result_actual)
    LinearLayout llPayResultActual;
    @InjectView(R.id.divider_pay_result_fail)
    View dividerPayResultFail;
    @InjectView(R.id.divider_pay_result_success)
    ImageView dividerPayResultSuccess;
    @InjectView(R.id.tv_pay_result_fail_hint)
    TextView tvPayResultFailHint;
    @InjectView(R.id.ll_print_button)
    LinearLayout llPrintButton;
    @InjectView(R.id.sdv_pay_result_customer_avatar)
    SimpleDraweeView sdvPayResultCustomerAvatar;
    @InjectView(R.id.tv_pay_result_customer_name)
    TextView tvPayResultCustomerName;
    @InjectView(R.id.tv_pay_result_customer_pay_info)
    TextView tvPayResultCustomerPayInfo;
    @InjectView(R.id.progress_customer)
    ProgressView progressCustomer;
    @InjectView(R.id.tv_pay_result_customer_hint)
    TextView tvPayResultCustomerHint;
    @InjectView(R.id.rl_pay_result_customer_info)
    RelativeLayout rlPayResultCustomerInfo;
    @InjectView(R.id.v_stored_value_pay)
    LinearLayout llStoredValuePay;
    @InjectView(R.id.tv_stored_value_pay)
    TextView tvStoredValuePay;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;


    /**
     * The framework keeps arguments when it recreates the fragment, so presenter.init can read
     * them again in onActivityCreated.
     */
    public static PayResultFragment createFragment(boolean result, TradeModel tradeModel) {
        Bundle arg = new Bundle();
        arg.putBoolean(ARG_PAY_RESULT, result);
        arg.putParcelable(ARG_TRADE_MODEL, tradeModel);
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        // Only the left navigation is used, and it leads to the same presenter.handleBack as the
        // back key and the return button.
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            presenter.handleBack();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection is skipped when there is no activity; when there is one, it must implement
        // Interaction or the cast throws ClassCastException.
        if (getActivity() != null) {
            PayComponent component = getComponent(PayComponent.class);
            component.inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((Interaction) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_result, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so every bound field exists before presenter.init runs.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so no render method may run until the view is
        // created again.
        ButterKnife.reset(this);
    }

    //=============================implement===============================

    @Override
    public void renderCustomerView(PayCustomerModel model) {
        // Every call makes the customer panel and hint visible again, undoing an earlier
        // hideCustomerInfoLayout.
        rlPayResultCustomerInfo.setVisibility(View.VISIBLE);
        tvPayResultCustomerHint.setVisibility(View.VISIBLE);
        // While the customer is still loading, the progress view takes the avatar's place and the
        // avatar URL is not read. Once loading is done, the avatar is shown and its image comes
        // from that URL.
        if (model.isLoading()) {
            progressCustomer.setVisibility(View.VISIBLE);
            sdvPayResultCustomerAvatar.setVisibility(View.GONE);
        } else {
            progressCustomer.setVisibility(View.GONE);
            sdvPayResultCustomerAvatar.setVisibility(View.VISIBLE);
            sdvPayResultCustomerAvatar.setImageURI(Uri.parse(model.getAvatarUrl()));
        }

        tvPayResultCustomerName.setText(model.getUserName());
        // The pay info and the balance are HTML strings, rendered as styled text through
        // Html.fromHtml.
        tvPayResultCustomerPayInfo.setText(Html.fromHtml(model.getPayInfoHtmlStr()));

        String balanceStr = model.getStoredValueBalance();
        // An empty or null balance leaves tvBalance as it was, so this method only ever switches
        // it on and never hides it.
        if (!TextUtils.isEmpty(balanceStr)) {
            tvBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(Html.fromHtml(balanceStr));
        }
    }

    @Override
    public void hideCustomerInfoLayout() {
        rlPayResultCustomerInfo.setVisibility(View.GONE);
        tvPayResultCustomerHint.setVisibility(View.GONE);
    }

    @Override
    public void renderHeaderTitle(String headerTitle) {
        if (appBar != null) {
            appBar.setTitle(headerTitle);
        }
    }

    /**
     * Failure layout: the fail hint and fail divider replace the success divider, and only the
     * original amount is shown. The discount, actual-pay, coupon and confirm-id rows are hidden,
     * while the stored-value row and the print button are left as they were.
     */
    @Override
    public void renderPayFail(String orginMoney, String failHint) {
        tvPayResultFailHint.setVisibility(View.VISIBLE);
        tvPayResultFailHint.setText(failHint);
        dividerPayResultFail.setVisibility(View.VISIBLE);
        dividerPayResultSuccess.setVisibility(View.GONE);
        ivImage.setImageResource(R.drawable.ic_fail_big);
        tvOriginMoney2.setText(orginMoney);
        llMerchantDiscount.setVisibility(View.GONE);
        llPayResultActual.setVisibility(View.GONE);
        vMerchantCoupon.setVisibility(View.GONE);
        vPayConfirm.setVisibility(View.GONE);
    }

    /**
     * Success layout: sets the success icon and divider, hides the fail hint, and fills the actual
     * and original amounts. It then decides each optional row from its flag in payResult.
     */
    @Override
    public void renderPaySuccess(PayResultModel payResult) {
        ivImage.setImageResource(R.drawable.ic_success_big);
        dividerPayResultFail.setVisibility(View.GONE);
        dividerPayResultSuccess.setVisibility(View.VISIBLE);
        tvPayResultFailHint.setVisibility(View.GONE);
        tvPayResultActualPay.setText(payResult.getActualPayMoney());
        tvOriginMoney2.setText(payResult.getOriginPayMoney());
        // With a discount, only the text view inside is made visible; without one, the whole
        // llMerchantDiscount row is hidden and its text is left unset.
        if (payResult.isHasMerchantDiscount()) {
            tvMerchantDiscount.setVisibility(View.VISIBLE);
            tvMerchantDiscount.setText(payResult.getMerchantDiscountInfo());
        } else {
            llMerchantDiscount.setVisibility(View.GONE);
        }

        if (payResult.isHasMerchantCoupon()) {
            vMerchantCoupon.setVisibility(View.VISIBLE);
            tvMerchantCoupon.setText(payResult.getMerchantCouponInfo());
        } else {
            vMerchantCoupon.setVisibility(View.GONE);
        }

        if (payResult.isStoredValuePay()) {
            llStoredValuePay.setVisibility(View.VISIBLE);
            tvStoredValuePay.setText(payResult.getStoredValueConsume());
        } else {
            llStoredValuePay.setVisibility(View.GONE);
        }

        if (payResult.isShowPayConfirmId()) {
            vPayConfirm.setVisibility(View.VISIBLE);
            tvPayConfirm.setText(payResult.getOrderConfirmId());
        } else {
            vPayConfirm.setVisibility(View.GONE);
        }

        // The print button is only ever shown here, never hidden, so when printing is unsupported
        // its visibility is whatever the layout gives it.
        if (payResult.isSupportPrint()) {
          llPrintButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returning true consumes the back key, so the presenter alone decides how to leave this
     * screen.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    /**
     * These click handlers are package-private; the generated injector calls them through its
     * debounced listeners.
     */
    @OnClick(R.id.ll_print_button)
    void onPrintButtonClick() {
      presenter.clickPrint();
    }

    /**
     * The return button leaves the screen the same way back does, through presenter.handleBack.
     */
    @OnClick(R.id.tv_return_qrcode)
    void onConfirmTradeResult() {
        presenter.handleBack();
    }

    @OnClick(R.id.tv_tradelist)
    void onClickTradeList() {
        presenter.clickGoToTradeList();
    }

}
