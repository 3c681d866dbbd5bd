/*
 * Shows the details of one trade and lets the user refund it, print it, open the customer and edit
 * its memo, working as the view for PayRefundDetailPresenter. createFragment puts the TradeModel
 * into the fragment arguments. onAttach injects the presenter and gives it this view and the
 * activity. onCreateView inflates the layout and binds the fields. onActivityCreated then hands
 * the arguments to presenter.initData. The PayRefundDetailView methods only update views:
 * renderOrderDetail fills each row, hides rows without a value and, for canceled trades, greys
 * content out through setContentEnabled. Click handlers forward to the presenter, and
 * onDestroyView clears the bound fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PayRefundDetailView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class PayRefundDetailFragment extends BaseFragment<PayRefundDetailPresenter> implements PayRefundDetailView {
    @InjectView(R.id.detail_rl_user)
    View userView;
    @InjectView(R.id.detail_sdv_icon)
    SimpleDraweeView sdvIcon;
    @InjectView(R.id.detail_tv_name)
    TextView tvName;
    @InjectView(R.id.iv_pay_type_icon)
    SimpleDraweeView ivPayTypeIcon;
    @InjectView(R.id.tv_pay_type_name)
    TextView tvPayTypeName;
    @InjectView(R.id.tv_pay_actual_money)
    TextView tvPayActualMoney;
    @InjectView(R.id.tv_refund_confirm)
    TextView tvRefundConfirm;
    @InjectView(R.id.tv_refund_cannot_do)
    TextView tvRefundCannotDoHint;
    @InjectView(R.id.tv_pay_money_sign)
    TextView tvMoneySign;
    @InjectView(R.id.tv_pay_actual_money_txt)
    TextView tvPayActualMoneyTxt;
    @InjectView(R.id.detail_tabv_origin)
    MeTabView tabvOrigin;
    @InjectView(R.id.detail_tabv_confirm_code)
    MeTabView tabvConfirmCode;
    @InjectView(R.id.detail_tabv_discount)
    MeTabView tabvDiscount;
    @InjectView(R.id.detail_tabv_coupon)
    MeTabView tabvCoupon;
    @InjectView(R.id.detail_tabv_subsidy)
    MeTabView tabvSubsidy;
    @InjectView(R.id.detail_tabv_pay_status)
    MeTabView tabvPayStatus;
    @InjectView(R.id.detail_tabv_pay_time)
    MeTabView tabvPayTime;
    @InjectView(R.id.detail_tabv_order_id)
    MeTabView tabvOrderId;
    @InjectView(R.id.detail_tabv_trade_id)
    MeTabView tabvTradeId;
    @InjectView(R.id.ll_print)
    LinearLayout llPrintView;
    @InjectView(R.id.ll_print_button)
    LinearLayout llPrintButton;
    @InjectView(R.id.detail_shop_name)
    MeTabView tabShopName;
    @InjectView(R.id.detail_operate_name)
    MeTabView tabOperateName;
    @InjectView(R.id.detail_memo)
    MeTabView tabMemo;
    /**
     * Grayscale filter for the avatar while content is disabled. It stays null until
     * onActivityCreated builds it.
     */
    private ColorMatrixColorFilter grayFilter;
    /**
     * Filter with unchanged saturation, used to restore the avatar's colors when content is
     * enabled again.
     */
    private ColorMatrixColorFilter normalFilter;

    /**
     * The trade travels in the fragment arguments under the key "TradeModel". Arguments are kept
     * when the fragment is recreated, and this same Bundle is what onActivityCreated passes to
     * presenter.initData.
     */
    public static PayRefundDetailFragment createFragment(TradeModel orderModel) {
        Bundle b = new Bundle();
        b.putParcelable("TradeModel", orderModel);

        PayRefundDetailFragment fragment = new PayRefundDetailFragment();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setTitle(getString(R.string.trade_detail));
        // The back arrow finishes the whole host activity rather than popping this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter field is filled by the component injection, so inject must run before
        // setView and attach use it. Without an activity, none of this wiring happens.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
            presenter.attach(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The statistics event is sent once per fragment creation, not each time the view is
        // recreated.
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_LOOKOVER_DETAIL");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_pay_refund, container, false);
        // The fields are bound here, before any of them is used below or in later callbacks.
        ButterKnife.inject(this, v);
        // The print row's first visibility follows the print setting alone; renderOrderDetail may
        // hide it later.
        llPrintView.setVisibility(SettingConfigUtils.isSupportPrint(getActivity()) ? View.VISIBLE : View.GONE);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The currency symbol has its own view, which is why the actual amount in
        // renderOrderDetail is set without a symbol.
        tvMoneySign.setText(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()));
        // 页面数据装载
        presenter.initData(getArguments());
        // Saturation 0 turns every color into gray, and saturation 1 leaves colors as they are.
        // One matrix is changed between building the two filters.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(colorMatrix);
        colorMatrix.setSaturation(1);
        normalFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Any render call that arrives after this finds null views, which
        // renderMemo checks for.
        ButterKnife.reset(this);
    }

    @Override
    public void renderOrderDetail(TradeModel trade) {
        // A null trade leaves the screen unchanged.
        if (trade != null) {
            // The customer row appears only for a real customer id. An empty id, or the text
            // "None" in any letter case such as "none", hides it.
            if (!TextUtils.isEmpty(trade.getCustomerId()) && !trade.getCustomerId().equalsIgnoreCase("None")) {
                userView.setVisibility(View.VISIBLE);
                // With a user photo, the avatar shows it and the small pay-type icon is shown
                // beside it. Without one, the avatar shows the pay-type logo and that small icon
                // is hidden.
                if (trade.getUserIcon() != null) {
                    sdvIcon.setImageURI(trade.getUserIcon());
                    ivPayTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    sdvIcon.setImageURI(trade.getPayTypeLogo());
                    ivPayTypeIcon.setVisibility(View.GONE);
                }
                // An empty name leaves tvName's current text in place.
                if (!TextUtils.isEmpty(trade.getUserName())) {
                    tvName.setText(trade.getUserName());
                }
            } else {
                userView.setVisibility(View.GONE);
            }
            ivPayTypeIcon.setImageURI(trade.getPayTypeLogo());
            // A canceled trade is shown with its content disabled, and any other trade with its
            // content enabled.
            setContentEnabled(!trade.isTradeCanceled());
            tvPayTypeName.setText(trade.getPayTypeName());
            String originMoney = trade.getOriginMoney();
            // TextUtils.isEmpty treats both null and "" as empty, which hides the original-amount
            // row. Otherwise the row shows the currency symbol followed by the converted amount.
            if (TextUtils.isEmpty(originMoney)) {
                tabvOrigin.setVisibility(View.GONE);
            } else {
                tabvOrigin.setVisibility(View.VISIBLE);
                String moneyText = MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()) +
                        MoneyUtil.convertFromUnitPrice(originMoney, getContext().getApplicationContext());
                tabvOrigin.setRightText(moneyText);
            }
            String actualMoney = trade.getActualMoney();
            // The amount is set without a symbol because tvMoneySign shows it next to this view.
            tvPayActualMoney.setText(MoneyUtil.convertFromUnitPrice(actualMoney, getContext().getApplicationContext()));
            // The discount, coupon and subsidy rows each hide when MoneyUtil.isEmpty reports no
            // amount for their field.
            if (MoneyUtil.isEmpty(trade.getMerchantDiscount())) {
                tabvDiscount.setVisibility(View.GONE);
            } else {
                tabvDiscount.setVisibility(View.VISIBLE);
                // The discount is converted like coupon and subsidy, then passed to the format
                // string.
                tabvDiscount.setRightText(getString(R.string.strigula_money_sign_placeholder,
                        MoneyUtil.convertFromUnitPrice(trade.getMerchantDiscount(), getContext().getApplicationContext())));
            }
            if (MoneyUtil.isEmpty(trade.getMerchantCoupon())) {
                tabvCoupon.setVisibility(View.GONE);
            } else {
                // Coupon and subsidy put the symbol in front directly, while the discount row uses
                // a format string.
                tabvCoupon.setVisibility(View.VISIBLE);
                String moneyText = MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()) +
                        MoneyUtil.convertFromUnitPrice(trade.getMerchantCoupon(), getContext().getApplicationContext());
                tabvCoupon.setRightText(moneyText);
            }
            if (MoneyUtil.isEmpty(trade.getNearSubsidy())) {
                tabvSubsidy.setVisibility(View.GONE);
            } else {
                tabvSubsidy.setVisibility(View.VISIBLE);
                String moneyText = MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()) +
                        MoneyUtil.convertFromUnitPrice(trade.getNearSubsidy(), getContext().getApplicationContext());
                tabvSubsidy.setRightText(moneyText);

            }

            // The confirm-code row shows the formatted order id; the order-id row shows the raw
            // one.
            tabvConfirmCode.setRightText(trade.getTradeListFormatOrderId());
            tabvOrderId.setRightText(trade.getOrderId());
            String tradeId = trade.getChannelSn();
            // This only ever makes the trade-id row visible. With an empty channel serial, the row
            // keeps whatever visibility it already had.
            if (!TextUtils.isEmpty(tradeId)) {
                tabvTradeId.setVisibility(View.VISIBLE);
                tabvTradeId.setRightText(tradeId);
            }
            tabvPayTime.setRightText(trade.getOrderTime());
            // A canceled trade shows the cancel status and hides printing whatever the print
            // setting says.
            if (trade.isTradeCanceled()) {
                tabvPayStatus.setRightText(getString(R.string.trade_cancel));
                llPrintView.setVisibility(View.GONE);
            } else {
                tabvPayStatus.setRightText(getString(R.string.trade_consume));
                llPrintView.setVisibility(SettingConfigUtils.isSupportPrint(getActivity()) ? View.VISIBLE : View.GONE);
            }
            // This runs after the status branch so that it can override it: for pay type ids
            // starting with "0000", printing stays visible only on A8 POS devices. The pay type id
            // must be non-null here.
            if (trade.getPayTypeId().startsWith("0000")) {
                if (!DeviceUtil.isA8posDevice()) {
                    //隐藏打印
                    llPrintView.setVisibility(View.GONE);
                }
            }
            tabShopName.setRightText(trade.getShopName());
            tabOperateName.setRightText(trade.getOperatorName());
            // The memo goes through renderMemo, which the presenter can also call on its own.
            renderMemo(trade.getMemo());
        }
    }

    @Override
    public void showRefundButton(boolean isShow) {
        // Only visibility changes; the button's enabled state is not touched by setContentEnabled.
        tvRefundConfirm.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderDescription(String description) {
        // A null or empty description hides the hint. Any other description is shown as the hint
        // text.
        if (TextUtils.isEmpty(description)) {
            tvRefundCannotDoHint.setVisibility(View.GONE);
        } else {
            tvRefundCannotDoHint.setVisibility(View.VISIBLE);
            tvRefundCannotDoHint.setText(description);
        }
    }

    @Override
    public void renderMemo(String memo) {
        // tabMemo is null before binding and after onDestroyView, so a memo that arrives then is
        // dropped without error.
        if (tabMemo == null) {
            return;
        }
        // A saved memo is shown in black. Otherwise the row shows the add-note prompt in the
        // primary color.
        if (!TextUtils.isEmpty(memo)) {
            tabMemo.setRightText(memo);
            tabMemo.setRightTextColor(getContext().getResources().getColor(R.color.palette_black));
        } else {
            tabMemo.setRightText(getString(R.string.add_note));
            tabMemo.setRightTextColor(getContext().getResources().getColor(R.color.primary));
        }
    }

    /**
     * Turns the enabled state of the text views and of both label and value of each info row on or
     * off together. It does not touch the memo row, the user row or the refund and print buttons.
     * It relies on both color filters, which onActivityCreated builds.
     */
    private void setContentEnabled(boolean enabled) {
        tvPayTypeName.setEnabled(enabled);
        tvPayActualMoney.setEnabled(enabled);
        tabvOrigin.setTabInfoEnable(enabled);
        tabvConfirmCode.setTabInfoEnable(enabled);
        tabvDiscount.setTabInfoEnable(enabled);
        tabvCoupon.setTabInfoEnable(enabled);
        tabvSubsidy.setTabInfoEnable(enabled);
        tabvPayStatus.setTabInfoEnable(enabled);
        tabvPayTime.setTabInfoEnable(enabled);
        tabvOrderId.setTabInfoEnable(enabled);
        tabvTradeId.setTabInfoEnable(enabled);

        tvRefundCannotDoHint.setEnabled(enabled);
        tvMoneySign.setEnabled(enabled);
        tvPayActualMoneyTxt.setEnabled(enabled);

        tabvOrigin.setRightTextEnable(enabled);
        tabvConfirmCode.setRightTextEnable(enabled);
        tabvDiscount.setRightTextEnable(enabled);
        tabvCoupon.setRightTextEnable(enabled);
        tabvSubsidy.setRightTextEnable(enabled);
        tabvPayStatus.setRightTextEnable(enabled);
        tabvPayTime.setRightTextEnable(enabled);
        tabvOrderId.setRightTextEnable(enabled);
        tabvTradeId.setRightTextEnable(enabled);
        tabShopName.setTabInfoEnable(enabled);
        tabShopName.setRightTextEnable(enabled);
        tabOperateName.setTabInfoEnable(enabled);
        tabOperateName.setRightTextEnable(enabled);
        // The avatar has no enabled styling of its own, so it is greyed or restored through the
        // color filters.
        if (enabled) {
            sdvIcon.setColorFilter(normalFilter);
        } else {
            sdvIcon.setColorFilter(grayFilter);
        }
        tvName.setEnabled(enabled);
    }

    @OnClick(R.id.tv_refund_confirm)
    public void onRefundConfirmClick() {
        // The click is logged before confirm is delegated to the presenter.
        NearStatistic.onEvent(getContext(), "CLICK_REPEAL");
        presenter.confirm();
    }

    @OnClick(R.id.ll_print_button)
    public void onPrintButtonClick() {
        // Printing is handled entirely by the presenter.
        presenter.print();
    }

    @OnClick(R.id.detail_rl_user)
    void clickUser() {
        // Taps on the customer row go straight to the presenter.
        presenter.clickUser();
    }

    @OnClick(R.id.detail_memo)
    void clickMemo() {
        // Taps on the memo row go to the presenter; the displayed memo changes only through
        // renderMemo.
        presenter.clickMemo();
    }
}
