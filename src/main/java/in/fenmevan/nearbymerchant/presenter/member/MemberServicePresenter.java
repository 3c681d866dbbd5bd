/*
 * Drives the member-service purchase screen with three separate requests to PayDataRepository:
 * loading the services and their prices, placing an order for a chosen price, and checking an
 * order after payment. Each request shows the view's loader first, runs through the
 * ExecutorTransformer and is registered with addSubscription. Its DefaultSubscriber hides that
 * loader again in onFinally. setView must be called before any of the three, because each one
 * touches view immediately. The order number returned by openService goes straight to the view's
 * payService, and the view starts payment with it.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.QueryOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.MemberServiceListModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.member.MemberServiceView;

import javax.inject.Inject;

/**
 * 开通会员服务：展示服务内容与价格，下单后去支付，支付完成后查询订单结果
 */
public class MemberServicePresenter extends BasePresenter {

    /**
     * Serves as the subscriber context, and also supplies the cached user id and the result
     * strings.
     */
    private Context context;
    private PayDataRepository payDataRepository;
    private ExecutorTransformer executorTransformer;
    private MemberServiceView view;

    @Inject
    MemberServicePresenter(Context context, PayDataRepository payDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(MemberServiceView view) {
        this.view = view;
    }

    /**
     * On success the entity goes through MemberServiceListModelMapper before rendering. On failure
     * the whole page switches to the error view with the message, not to a toast.
     */
    public void getData() {
        view.showLoading();
        addSubscription(payDataRepository.getMemberServiceList()
                .compose(executorTransformer.<MemberServiceListEntity>transformer())
                .subscribe(new DefaultSubscriber<MemberServiceListEntity>(context) {
                    @Override
                    public void onNext(MemberServiceListEntity entity) {
                        super.onNext(entity);
                        view.renderData(MemberServiceListModelMapper.transfer(entity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true, e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 按选中的价格下单，拿到订单号后去支付
     */
    public void openService(String goodsCode, String priceCode) {
        view.showLoading();
        // Only the cached user id and priceCode are sent to the server. goodsCode is captured by
        // the anonymous subscriber and passed to payService together with the returned order
        // number.
        addSubscription(payDataRepository.openMemberService(UserCache.getInstance(context).getUserId(), priceCode)
                .compose(executorTransformer.<String>transformer())
                .subscribe(new DefaultSubscriber<String>(context) {
                    @Override
                    public void onNext(String orderNo) {
                        super.onNext(orderNo);
                        view.payService(orderNo, goodsCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed order only shows a toast, so the rendered list stays on screen.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 支付页返回后查询订单是否已支付
     */
    public void queryService(String orderId) {
        // A null or empty order id returns before showLoading is called, so no loader is left
        // open.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        view.showLoading();
        addSubscription(payDataRepository.queryMemberService(orderId)
                .compose(executorTransformer.<QueryOrderEntity>transformer())
                .subscribe(new DefaultSubscriber<QueryOrderEntity>(context) {
                    @Override
                    public void onNext(QueryOrderEntity entity) {
                        super.onNext(entity);
                        // Only a non-null entity with status 1 takes the success path: a success
                        // toast, RESULT_OK with no data, and finishing through the inherited
                        // interaction. Any other status, or a null entity, shows the failure toast
                        // and leaves the screen open.
                        if (entity != null && entity.getStatus() == 1) {
                            view.showToast(context.getString(R.string.member_pay_success));
                            interaction.setActivityResult(Activity.RESULT_OK, null);
                            interaction.finishActivity();
                        } else {
                            view.showToast(context.getString(R.string.member_pay_failed));
                        }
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
}
