/*
 * Runs the screen for buying a member service package. init reads goods and price codes from the
 * arguments and loads the package, and the user may pick a discount code on a second screen.
 * clickConfirm places an order and opens the payment activity. handleActivityResult routes both
 * returning screens, querying the order status after payment and then opening the result page.
 * chooseEntity, priceCode, cheapCode, cheapMoney and orderId carry state between these steps.
 * setView and setInteractionListener must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCheapCodeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayResultActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;

import javax.inject.Inject;

/**
 * 购买会员服务的详情：价格、优惠码，确认后下单，在收银台付款，付完查询订单再转到结果页
 */
public class MemberPayDetailPresenter extends BasePresenter {

    /**
     * Bundle key that getArguments writes and init reads back; both must use the same key.
     */
    private static final String ARG_PCL = "member_pay_detail_pcl";

    /**
     * These request codes let handleActivityResult tell the discount-code screen's result from the
     * payment screen's.
     */
    private static final int REQUEST_CODE_CHEAP_CODE = 1;
    private static final int REQUEST_CODE_PAY = 2;

    /**
     * 收银台付款的渠道
     */
    private static final String PAY_CHANNEL = "cashier";

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberPayDetailModelMapper detailMapper;
    private MemberPayTakeOrderMapper takeOrderMapper;
    private MemberPayOrderStatusMapper orderStatusMapper;
    private ExecutorTransformer transformer;

    private MemberPayDetailView view;
    private MemberPayDetailView.InteractionListener interactionListener;

    /**
     * Both codes come from the arguments; priceCode is then replaced by the code the server
     * returns.
     */
    private String goodsCode;
    private String priceCode;
    /**
     * Null until the package loads; clickConfirm does nothing while it is null, and actualMoney
     * and gotoResult read its price.
     */
    private MemberServiceChooseEntity chooseEntity;
    /**
     * Set only by a successful discount-code result; while it is empty, the order is placed
     * without a code.
     */
    private String cheapCode;
    private String cheapMoney;
    /**
     * Set when an order is created, and read by queryOrderStatus once payment returns.
     */
    private String orderId;

    @Inject
    public MemberPayDetailPresenter(Context context, MemberManagerDataRepo dataRepo,
                                    MemberPayDetailModelMapper detailMapper,
                                    MemberPayTakeOrderMapper takeOrderMapper,
                                    MemberPayOrderStatusMapper orderStatusMapper,
                                    ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.detailMapper = detailMapper;
        this.takeOrderMapper = takeOrderMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.transformer = transformer;
    }

    public static Bundle getArguments(MemberPayDetailPcl pcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PCL, pcl);
        return bundle;
    }

    public void setView(MemberPayDetailView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberPayDetailView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle args) {
        // A missing bundle and a bundle without the parcelable are handled alike: a toast, then
        // the activity closes.
        MemberPayDetailPcl pcl = args == null ? null : args.getParcelable(ARG_PCL);
        if (pcl == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
            return;
        }
        goodsCode = pcl.getGoodsCode();
        priceCode = pcl.getPriceCode();
        view.showSwipeRefresh();
        // The confirm button stays hidden until the package renders, so it cannot be pressed while
        // loading or on the error page.
        view.hideConfirmBtn();
        addSubscription(dataRepo.memberServiceChoose(goodsCode, priceCode)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        // The subscriber is raw-typed, so the result arrives as Object and is cast
                        // here.
                        render((MemberServiceChooseEntity) obj);
                    }

                    public void render(MemberServiceChooseEntity entity) {
                        super.onNext(entity);
                        chooseEntity = entity;
                        // Later steps, including the discount-code screen and the order, use the
                        // server's price code rather than the one passed in.
                        priceCode = entity.getGoods_info().getPrice().getCode();
                        view.setErrorPageVisible(false);
                        view.renderTitle(entity.getGoods_info().getPrice().getGoods_name());
                        view.initRender(detailMapper.transfer(entity));
                        // A discount chosen earlier is shown again against the freshly loaded
                        // price.
                        if (!TextUtils.isEmpty(cheapMoney)) {
                            view.renderCheapMoney(cheapMoney, actualMoney());
                        }
                        view.showConfirmBtn();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // On failure the error page shows and the confirm button remains hidden.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideSwipeRefresh();
                    }
                }));
    }

    public void clickCheapCode() {
        Intent intent = MemberCheapCodeActivity.getCallIntent(priceCode, goodsCode);
        // getCallIntent takes no context, so the target class is set on the intent here.
        intent.setClass(context, MemberCheapCodeActivity.class);
        interactionListener.startNearActivityForResult(intent, REQUEST_CODE_CHEAP_CODE);
    }

    /**
     * 有优惠码时按优惠码下单
     */
    public void clickConfirm() {
        if (chooseEntity == null) {
            return;
        }
        view.showLoading();
        // Without a discount code the order goes through buyMemberTakeOrder with the cashier
        // channel; with a code, oldBuyMemberTakeOrder carries the code in place of a channel.
        addSubscription((TextUtils.isEmpty(cheapCode)
                ? dataRepo.buyMemberTakeOrder(goodsCode, priceCode, PAY_CHANNEL)
                : dataRepo.oldBuyMemberTakeOrder(goodsCode, priceCode, cheapCode))
                .map(entity -> takeOrderMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleOrder((MemberPayTakeOrderModel) obj);
                    }

                    public void handleOrder(MemberPayTakeOrderModel model) {
                        super.onNext(model);
                        // The order id is kept before the payment screen opens, so the status
                        // query after it returns can find the order.
                        orderId = model.getOrderId();
                        interactionListener.startNearActivityForResult(
                                PaySdkActivity.getCallingIntent(context, model.getOrderJsonParam(), goodsCode),
                                REQUEST_CODE_PAY);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A discount applies only with RESULT_OK, a non-null intent and a parcelable in it. A
        // payment result starts the status query only for RESULT_PAY_FINISHED; any other request
        // or result code is ignored.
        if (requestCode == REQUEST_CODE_CHEAP_CODE && resultCode == Activity.RESULT_OK && data != null) {
            MemberCheapCodePcl pcl = data.getParcelableExtra(MemberCheapCodeActivity.ARG_RESULT_DATA);
            if (pcl != null) {
                cheapCode = pcl.getCheapCode();
                cheapMoney = pcl.getCheapMoney();
                view.renderCheapMoney(cheapMoney, actualMoney());
            }
        } else if (requestCode == REQUEST_CODE_PAY && resultCode == PaySdkActivity.RESULT_PAY_FINISHED) {
            queryOrderStatus();
        }
    }

    /**
     * 原价减去优惠码的优惠，即按优惠码下单时要付的
     */
    private String actualMoney() {
        // Worked example: if the price amt is 5000 and cheapMoney converts to 1000 in the same
        // unit, MoneyUtil converts 4000 back and the common_placeholder_yuan string formats it.
        // Long.parseLong throws NumberFormatException if the converted text is not a whole number.
        long cheap = Long.parseLong(MoneyUtil.convertToUnitPrice(cheapMoney, context));
        return context.getString(R.string.common_placeholder_yuan,
                MoneyUtil.convertFromUnitPrice(chooseEntity.getGoods_info().getPrice().getAmt() - cheap, context));
    }

    private void queryOrderStatus() {
        view.showLoading();
        addSubscription(dataRepo.queryMemberOrderStatus(orderId)
                .map(entity -> orderStatusMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleStatus((MemberPayOrderStatusModel) obj);
                    }

                    public void handleStatus(MemberPayOrderStatusModel model) {
                        super.onNext(model);
                        // The result page opens for both outcomes; isOrderSuccess decides what it
                        // shows and whether this screen closes.
                        gotoResult(model.isOrderSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void gotoResult(boolean success) {
        MemberServiceChooseEntity.GoodsInfoEntity.PriceEntity price = chooseEntity.getGoods_info().getPrice();
        MemberPayPcl pcl = new MemberPayPcl();
        pcl.setGoodsName(price.getGoods_name());
        pcl.setOriginPrice(MoneyUtil.convertFromUnitPrice(price.getAmt(), context));
        // With a discount code the result shows the code's saving; otherwise it shows the
        // package's promo_amt, converted for display.
        pcl.setCheapedMoney(TextUtils.isEmpty(cheapMoney)
                ? MoneyUtil.convertFromUnitPrice(chooseEntity.getPromo_amt(), context) : cheapMoney);
        // The server's expire_time text must match this pattern for DateUtil to turn it into a
        // long.
        pcl.setMemberExpireTime(DateUtil.strToLong(chooseEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss"));
        pcl.setTradeSuccess(success);
        Intent intent = MemberPayResultActivity.getCallIntent(pcl);
        interactionListener.startNearActivity(intent, MemberPayResultActivity.class);
        // On success this screen reports RESULT_OK to its caller and closes, leaving the result
        // page on top; on failure it stays open beneath the result page.
        if (success) {
            interactionListener.setActivityResult(Activity.RESULT_OK, null);
            interactionListener.finishActivity();
        }
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }
}
