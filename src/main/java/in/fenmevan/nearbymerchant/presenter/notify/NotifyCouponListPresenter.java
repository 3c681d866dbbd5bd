/*
 * Paged list of coupon notifications with running totals, combined with the account pay state
 * obtained through ServiceExpireTipPresenter. Two request streams feed shared state:
 * refreshPayState stores accountPayStateModel and updates the renew banner, while page loads fill
 * the parallel coupons and items lists. updateCreateBtn reads both and runs after either changes.
 * The create button is usable only when no loaded coupon is under way and the service does not
 * need payment. Clicks recheck the same rules to choose a dialog or the create screen, and the
 * nested presenter is destroyed with this one.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 红包通知列表：累计发出的红包和带动的消费，每次通知的效果；会员服务过期时提示续费，
 * 同一时间只能有一个进行中的红包通知
 */
public class NotifyCouponListPresenter extends BaseListPresenter<NotifyCouponListView, NotifyCouponListEntity> {

    /**
     * Service code passed to the pay-state request and to the pay intent.
     */
    private static final String SERVICE_CODE = "notify";
    private static final int STATUS_UNDER_WAY = 1;

    private Context context;
    private MemberNotifyRepo notifyRepo;
    private ExecutorTransformer transformer;
    private ServiceExpireTipPresenter serviceExpireTipPresenter;

    private NotifyCouponListView view;
    private NotifyCouponListView.InteractionListener interactionListener;

    /**
     * Null until the pay-state request succeeds. While null, the account is treated as not needing
     * payment.
     */
    private AccountPayStateModel accountPayStateModel;
    /**
     * coupons and items are parallel lists: index i in both is the same notification. clickCoupon
     * and delCouponFromList rely on this.
     */
    private List<NotifyCouponEntity> coupons = new ArrayList<>();
    private List<CouponNotifyItemModel> items = new ArrayList<>();

    @Inject
    public NotifyCouponListPresenter(Context context, MemberNotifyRepo notifyRepo, ExecutorTransformer transformer,
                                     ServiceExpireTipPresenter serviceExpireTipPresenter) {
        super(context);
        this.context = context;
        this.notifyRepo = notifyRepo;
        this.transformer = transformer;
        this.serviceExpireTipPresenter = serviceExpireTipPresenter;
    }

    @Override
    public void setView(NotifyCouponListView view) {
        this.view = view;
    }

    public void setInteractionListener(NotifyCouponListView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public NotifyCouponListView onGetLogicView() {
        return view;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Ends the nested presenter together with this one, because this presenter drives it.
        serviceExpireTipPresenter.destroy();
    }

    public void initData(ServiceExpireTipView expireTipView) {
        // The banner view is bound before refreshPayState so that the first result can show or
        // hide it.
        serviceExpireTipPresenter.setView(expireTipView);
        // Pay state and the first page load at the same time. Both call updateCreateBtn, so
        // whichever finishes last sets the final button state.
        refreshPayState();
        refresh();
    }

    /**
     * 购买或试用会员服务后重新取服务状态
     */
    public void refreshPayState() {
        addSubscription(serviceExpireTipPresenter.getAccountObservable(SERVICE_CODE)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleAccount((AccountPayStateModel) obj);
                    }

                    public void handleAccount(AccountPayStateModel model) {
                        super.onNext(model);
                        accountPayStateModel = model;
                        serviceExpireTipPresenter.checkIsShowAccountExpireTip(model);
                        updateCreateBtn();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void onRefreshLoad(NotifyCouponListEntity entity) {
        // A refresh rebuilds both lists from the new first page, keeping them aligned.
        coupons.clear();
        items.clear();
        addPage(entity);
        // Totals are taken only from refresh responses; onLoadMore leaves them unchanged.
        view.setTotalSendCouponCount(String.valueOf(entity.getTotal_coupon_count()));
        view.setTotalSimulateConsume(MoneyUtil.convertFromUnitPrice(entity.getTotal_consume_amt(), context));
        view.renderList(items);
        updateCreateBtn();
    }

    @Override
    public void onLoadMore(NotifyCouponListEntity entity) {
        addPage(entity);
        view.renderList(items);
    }

    private void addPage(NotifyCouponListEntity entity) {
        // A page with no coupons adds nothing, but callers still render the list.
        if (entity.getCoupons() == null) {
            return;
        }
        for (NotifyCouponEntity coupon : entity.getCoupons()) {
            coupons.add(coupon);
            items.add(toItem(coupon));
        }
    }

    private CouponNotifyItemModel toItem(NotifyCouponEntity coupon) {
        CouponNotifyItemModel item = new CouponNotifyItemModel();
        item.setNotifyTime(coupon.getCreate_time());
        item.setNotifyMemberCount(String.valueOf(coupon.getMember_count()));
        item.setCouponUsedCount(String.valueOf(coupon.getUsed_count()));
        item.setStimulateConsume(MoneyUtil.convertFromUnitPrice(coupon.getConsume_amt(), context));
        item.setReturnMemberCount(String.valueOf(coupon.getReturn_member_count()));
        CouponNotifyItemModel.CouponTheme theme = new CouponNotifyItemModel.CouponTheme();
        // Status drives the whole theme. Under way gets the ongoing label and orange styling; any
        // other status gets the ended label and gray.
        boolean underWay = coupon.getStatus() == STATUS_UNDER_WAY;
        theme.setStatusText(context.getString(underWay
                ? R.string.shop_notice_state_ongoing : R.string.shop_notice_state_ended));
        theme.setNotifyIconId(R.drawable.ic_notification_alpha);
        theme.setNotifyTimeColorId(underWay ? R.color.palette_orange : R.color.palette_gray);
        theme.setNotifyTitleBgId(underWay ? R.drawable.shape_orange_corner_solid : R.drawable.shape_gray_corner_solid);
        theme.setNotifyStatusTextBgId(underWay ? R.drawable.shape_orange_corner_edge : R.drawable.shape_gray_edge);
        item.setCouponTheme(theme);
        return item;
    }

    @Override
    public Observable<NotifyCouponListEntity> generateRequestObservable(int pageSize, int pageNo) {
        // The argument order flips here: the method receives (pageSize, pageNo) and the repository
        // takes (pageNo, pageSize).
        return notifyRepo.getNotifyCouponList(pageNo, pageSize)
                .compose(transformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        // Equals coupons.size(), since both lists grow and shrink together.
        return items.size();
    }

    private boolean hasUnderWayCoupon() {
        // Scans only the pages loaded so far.
        for (NotifyCouponEntity coupon : coupons) {
            if (coupon.getStatus() == STATUS_UNDER_WAY) {
                return true;
            }
        }
        return false;
    }

    private void updateCreateBtn() {
        // The button is always shown; usability carries the rule. An expired account with no
        // running coupon gives false. An unknown pay state with no running coupon gives true.
        view.setCreateBtnVisible(true);
        view.setCreateBtnUsable(!hasUnderWayCoupon()
                && (accountPayStateModel == null || !serviceExpireTipPresenter.needPay(accountPayStateModel)));
    }

    public void clickCreateNewAct() {
        // Expiry is checked first, so an expired merchant who also has a running coupon sees the
        // expire dialog.
        if (accountPayStateModel != null && serviceExpireTipPresenter.needPay(accountPayStateModel)) {
            view.showExpireDialog();
        } else if (hasUnderWayCoupon()) {
            view.showRepeatCreateTipDialog();
        } else if (interactionListener != null) {
            interactionListener.gotoCouponCreate();
        }
    }

    public void clickCoupon(int position) {
        // Out-of-range positions or a missing listener are ignored. The position is passed on
        // along with the id.
        if (position >= 0 && position < coupons.size() && interactionListener != null) {
            interactionListener.gotoCouponDetail(coupons.get(position).getId(), position);
        }
    }

    public void clickBuyBtn() {
        // A null accountPayStateModel is accepted and leads to the first-purchase intent.
        interaction.startNearActivity(serviceExpireTipPresenter.startToPay(accountPayStateModel, SERVICE_CODE));
    }

    /**
     * 新建成功后从第一页重新加载
     */
    public void createSucRefreshList() {
        refresh();
    }

    /**
     * 详情页结束了这次通知：从列表里去掉这一项
     */
    public void delCouponFromList(int position) {
        if (position < 0 || position >= coupons.size()) {
            return;
        }
        // Removing the same index from both lists keeps them aligned. The create button is then
        // re-evaluated, since the removed coupon may have been the running one.
        coupons.remove(position);
        items.remove(position);
        view.delItem(position);
        updateCreateBtn();
    }
}
