/*
 * Drives the payment detail screen for buying a membership. It shows the chosen tier, lets the
 * user apply a discount code, places an order, launches the payment SDK, checks the order status
 * and opens the result page. Each step launches an activity whose result returns through
 * handleActivityResult: request code 11 for the discount code, 12 for payment and 13 for the
 * result page. The parcelled purchase data in pcl and the chosen cheapCode are the state these
 * steps share. setView and setInteractionListener must be called before init or any click handler,
 * since every path calls into them.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.MathUtil;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderModel;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayResultActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCheapCodeActivity;

import javax.inject.Inject;

public class OldMemberPayDetailPresenter extends BasePresenter {

    /**
     * Bundle key under which getArguments stores the purchase data and from which init reads it
     * back.
     */
    public static final String ARG_MEMBER_PAY = "member_pay";

    private Context context;
    private MemberManagerDataRepo memberManagerDataRepo;
    private OldMemberPayDetailModelMapper detailModelMapper;
    private OldMemberPayDetailView view;
    private OldMemberPayDetailView.InteractionListener interactionListener;
    private OldMemberPayPcl pcl;
    private ExecutorTransformer executorTransformer;
    private MemberPayTakeOrderMapper takeOrderMapper;
    private MemberPayOrderStatusMapper orderStatusMapper;
    private UserCache userCache;
    /**
     * Null until a discount code is picked, and sent unchanged with the order.
     */
    private String cheapCode;

    public static Bundle getArguments(OldMemberPayPcl pcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MEMBER_PAY, pcl);
        return bundle;
    }

    public void setView(OldMemberPayDetailView view) {
        this.view = view;
    }

    public void setInteractionListener(OldMemberPayDetailView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Inject
    OldMemberPayDetailPresenter(Context context, OldMemberPayDetailModelMapper detailModelMapper,
                                MemberPayTakeOrderMapper takeOrderMapper,
                                MemberPayOrderStatusMapper orderStatusMapper,
                                MemberManagerDataRepo memberManagerDataRepo,
                                ExecutorTransformer executorTransformer) {
        this.context = context;
        this.detailModelMapper = detailModelMapper;
        this.memberManagerDataRepo = memberManagerDataRepo;
        this.takeOrderMapper = takeOrderMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.executorTransformer = executorTransformer;

        // The user id from this cache is passed to the payment SDK when an order is placed.
        userCache=UserCache.getInstance(context);
    }

    public void init(Bundle bundle) {
        // pcl is set only here. The click and result handlers read pcl, so they need init to have
        // found the parcel first; otherwise the screen only shows a retry toast.
        if (bundle != null && bundle.getParcelable(ARG_MEMBER_PAY) != null) {
            pcl = bundle.getParcelable(ARG_MEMBER_PAY);
            view.initRender(detailModelMapper.transfer(pcl));
        } else {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    public void clickCheapCode() {
        // Opens the discount-code picker for this tier and goods; its answer returns under request
        // code 11.
        Intent intent = MemberCheapCodeActivity.getCallIntent(pcl.getPriceLevelCode(), pcl.getGoodsCode(), false);
        interactionListener.startNearActivityForResult(intent, 11, MemberCheapCodeActivity.class);
    }

    public void clickConfirm() {
        // A tap that TouchUtil reports as a fast double click is ignored. Otherwise a statistics
        // event is logged and an order is requested with the current cheapCode.
        if (!TouchUtil.isFastDoubleClick()) {
            NearStatistic.onSdkEvent(context, "MEMBERSHIP_PAYMENTDETAILS_CLICK");
            requestTakeOrder(pcl, cheapCode);
        }
    }

    void requestTakeOrder(OldMemberPayPcl pcl, String cheapCode) {
        String priceCode = pcl.getPriceLevelCode();
        String goodsCode = pcl.getGoodsCode();
        // The order entity is mapped to MemberPayTakeOrderModel and delivered to
        // TakeOrderSubscriber, which starts payment; addSubscription tracks the subscription.
        addSubscription(memberManagerDataRepo.oldBuyMemberTakeOrder(goodsCode, priceCode, cheapCode)
                .map(takeOrderEntity -> takeOrderMapper.transfer(takeOrderEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new TakeOrderSubscriber(context)));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches by the request codes used at launch: 11 for the discount picker, 12 for the
        // payment SDK, 13 for the result page. Other codes are ignored.
        switch (requestCode) {
            case 12:
                queryOrderStatus(resultCode, data, pcl);
                break;
            case 11:
                handleCheapCodeResult(resultCode, data);
                break;
            case 13:
                finishWithResult(resultCode, data);
                break;
            default:
        }
    }

    void queryOrderStatus(int resultCode, Intent data, OldMemberPayPcl pcl) {
        // Only result code 9 with an intent continues. Code 9 without data is reported as an order
        // error, and any other code returns silently.
        if (resultCode == 9 && data == null) {
            view.showToast(context.getString(R.string.member_pay_order_error));
            return;
        } else if (resultCode != 9) {
            return;
        }

        // The order number comes from the "syssn" extra; an empty or absent value is reported the
        // same way as missing data.
        String orderSn = data.getStringExtra("syssn");
        if (TextUtils.isEmpty(orderSn)) {
            view.showToast(context.getString(R.string.member_pay_order_error));
            return;
        } else {
            // The loading indicator shown here is hidden in OrderStatusSubscriber.onFinally.
            view.showLoading(context.getString(R.string.member_pay_detail_update_order_status));
            addSubscription(memberManagerDataRepo.queryMemberOrderStatus(orderSn)
                    .map(memberPayOrderStatusEntity -> orderStatusMapper.transfer(memberPayOrderStatusEntity))
                    .compose(executorTransformer.transformer())
                    .subscribe(new OrderStatusSubscriber(pcl)));
        }
    }

    /**
     * Receives the mapped order status and keeps the purchase data that was current when the query
     * started.
     */
    class OrderStatusSubscriber extends DefaultSubscriber {

        private OldMemberPayPcl pcl;

        @Override
        public void onNext(Object o) {
            handleOrderStatus((MemberPayOrderStatusModel) o);
        }

        OrderStatusSubscriber(OldMemberPayPcl pcl) {
            super(context);
            this.pcl = pcl;
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // After the base handling, shows the error text and unsubscribes.
            super.onError(e);
            view.showError(e.getMessage());
            unsubscribe();
        }

        /**
         * 处理订单返回状态
         */
        public void handleOrderStatus(MemberPayOrderStatusModel statusModel) {
            super.onNext(statusModel);
            // An order that is still being queried only gets a not-paid toast, and the user stays
            // on this page.
            if (statusModel.isOrderQuerying()) {
                view.showToast(context.getString(R.string.member_pay_order_not_pay));
            } else {
                // The result page gets a fresh parcel holding only the name, expiry, original
                // price and discount, plus the success flag set below. A failed order still opens
                // the page, with tradeSuccess false.
                OldMemberPayPcl pclModel = new OldMemberPayPcl();
                pclModel.setGoodsName(pcl.getGoodsName());
                pclModel.setMemberExpireTime(pcl.getMemberExpireTime());
                pclModel.setOriginPrice(pcl.getOriginPrice());
                pclModel.setCheapedMoney(pcl.getCheapedMoney());
                if (statusModel.isOrderSuccess()) {
                    pclModel.setTradeSuccess(true);
                    openResultPage(pclModel);
                    unsubscribe();
                } else {
                    pclModel.setTradeSuccess(false);
                    openResultPage(pclModel);
                    unsubscribe();
                }
            }
        }
    }

    private void openResultPage(OldMemberPayPcl pcl) {
        Intent intent = OldMemberPayResultActivity.getCallIntent(pcl);
        // Launched for a result, so an OK from the result page, returning under request code 13,
        // closes this screen as well.
        interactionListener.startNearActivityForResult(intent,
                13, OldMemberPayResultActivity.class);
    }

    private void handleCheapCodeResult(int resultCode, Intent data) {
        applyCheapCode(resultCode, data, pcl);
    }

    /**
     * On RESULT_OK with data, stores the code and writes the discount into pcl so later steps see
     * it. It then renders both the discount and the new payable amount. For example, a discount of
     * "100" gives "-100" followed by the yuan string, and the payable text is the original price
     * minus 100 with the same suffix.
     */
    void applyCheapCode(int resultCode, Intent data, OldMemberPayPcl pcl) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            MemberCheapCodePcl codeModel = data.getParcelableExtra("result_data");
            cheapCode = codeModel.getCheapCode();
            String cheap = "-" + codeModel.getCheapMoney() + context.getString(R.string.common_yuan);
            pcl.setCheapedMoney(codeModel.getCheapMoney());
            String actualMoney = MathUtil.subtract(pcl.getOriginPrice(), codeModel.getCheapMoney()) +
                    context.getString(R.string.common_yuan);
            view.renderCheapMoney(cheap, actualMoney);
        }
    }

    private void finishWithResult(int resultCode, Intent data) {
        // Any other result leaves the detail screen open; on OK the result is passed up before
        // finishing.
        if (resultCode == Activity.RESULT_OK) {
            interactionListener.setActivityResult(resultCode, data);
            interactionListener.finishActivity();
        }
    }

    class TakeOrderSubscriber extends DefaultSubscriber {
        @Override
        public void onNext(Object o) {
            handleTakeOrder((MemberPayTakeOrderModel) o);
        }

        public TakeOrderSubscriber(Context context) {
            super(context);
        }

        public void handleTakeOrder(MemberPayTakeOrderModel takeOrderModel) {
            super.onNext(takeOrderModel);
            // The SDK gets the order JSON from the mapped model and the cached user id. Its
            // outcome returns under request code 12 and goes to queryOrderStatus.
            Intent payIntent = PaySdkActivity.getCallingIntent(context,
                    takeOrderModel.getOrderJsonParam(), userCache.getUserId());
            interactionListener.startNearActivityForResult(payIntent,
                    12, PaySdkActivity.class);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Shows the failure message after the base error handling.
            view.showError(e.getMessage());
        }
    }
}
