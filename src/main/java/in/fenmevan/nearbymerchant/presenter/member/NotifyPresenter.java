/*
 * Loads the member notification home screen by zipping the notification summary with the account
 * pay state, so both arrive together in one onNext. The zip combiner stores the account state in
 * accountPayStateModel. render then draws the member counts and the notification type list. The
 * same stored state drives the expiry tip in ServiceExpireTipPresenter and the one-time trial
 * dialog whose flag is kept in SpManager. types mirrors the rendered list index by index, which
 * lets clickItem turn a tapped position back into a target screen.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummaryEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.NotifyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员通知首页：活跃/沉睡会员概况与各类通知（店铺公告、红包通知、特卖）入口
 */
public class NotifyPresenter extends BasePresenter {

    /**
     * clickItem compares these codes against each entry's type; any other code falls back to the
     * entry's url.
     */
    public static final String TYPE_SHOP_NOTICE = "shop_notice";
    public static final String TYPE_COUPON = "coupon";
    public static final String TYPE_SPECIAL_SALE = "special_sale";

    /**
     * SpManager key; once it is true, the free-trial dialog is not shown again.
     */
    private static final String SP_FREE_TIPS_SHOWED = "notify_free_tips_showed";

    private Context context;
    private MemberNotifyRepo memberNotifyRepo;
    private ExecutorTransformer executorTransformer;
    private ServiceExpireTipPresenter serviceExpireTipPresenter;
    private SpManager spManager;
    private NotifyView view;
    private Interaction listener;
    /**
     * Holds the raw entries in the same order as the rendered models, so a list position maps back
     * to its entry.
     */
    private List<NotifySummaryEntity.NotifyType> types = new ArrayList<>();
    /**
     * Set inside the zip combiner on each load. It stays null until the first zipped pair arrives,
     * and both render and clickBuyBtn read it.
     */
    private AccountPayStateModel accountPayStateModel;

    @Inject
    NotifyPresenter(Context context, MemberNotifyRepo memberNotifyRepo, ExecutorTransformer executorTransformer,
                    ServiceExpireTipPresenter serviceExpireTipPresenter, SpManager spManager) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = executorTransformer;
        this.serviceExpireTipPresenter = serviceExpireTipPresenter;
        this.spManager = spManager;
    }

    public void setView(NotifyView view) {
        this.view = view;
    }

    public void setListener(Interaction listener) {
        this.listener = listener;
        // Also passed to the base class, so inherited code uses the same listener.
        setInteraction(listener);
    }

    public void setServiceExpireView(ServiceExpireTipView expireTipView) {
        serviceExpireTipPresenter.setView(expireTipView);
    }

    /**
     * @param refresh true 时是静默刷新，不显示加载框
     */
    public void initData(boolean refresh) {
        if (!refresh) {
            view.showLoading();
        }
        // zip waits for one value from each source. If either source fails, onError shows the
        // error page and nothing is rendered.
        addSubscription(Observable.zip(memberNotifyRepo.getNotifySummary(),
                serviceExpireTipPresenter.getAccountObservable("notify"),
                (summary, accountState) -> {
                    // The combiner saves the state before passing the summary on, so render reads
                    // the state fetched in the same round.
                    accountPayStateModel = accountState;
                    return summary;
                })
                .compose(executorTransformer.<NotifySummaryEntity>transformer())
                .subscribe(new DefaultSubscriber<NotifySummaryEntity>(context) {
                    @Override
                    public void onNext(NotifySummaryEntity summary) {
                        super.onNext(summary);
                        view.setErrorPageVisible(false);
                        render(summary);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true, e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Runs on silent loads too, even though no loader was shown then.
                        view.hideLoading();
                    }
                }));
    }

    private void render(NotifySummaryEntity summary) {
        long total = summary.getTotal_num();
        // Inactive is clamped at zero. A total of 120 with 45 active gives 75, while a total of 40
        // with 50 active gives 0 rather than -10.
        long inactive = Math.max(0, total - summary.getActive_num());
        NotifySummaryModel summaryModel = new NotifySummaryModel();
        summaryModel.setTotalCount(String.valueOf(total));
        summaryModel.setTotalCountL(total);
        summaryModel.setActiveCount(String.valueOf(summary.getActive_num()));
        summaryModel.setInActiveCountL(inactive);
        summaryModel.setInActiveDes(summary.getInactive_desc());
        view.renderSummary(summaryModel);

        // Cleared and refilled together with typeModels, so positions always match the newest
        // list. A null types list leaves both empty, and every click is then ignored.
        types.clear();
        List<NotifyTypeModel> typeModels = new ArrayList<>();
        if (summary.getTypes() != null) {
            for (NotifySummaryEntity.NotifyType type : summary.getTypes()) {
                types.add(type);
                NotifyTypeModel model = new NotifyTypeModel();
                model.setIcon(type.getIcon());
                model.setTitle(type.getTitle());
                model.setDes(type.getDesc());
                typeModels.add(model);
            }
        }
        view.renderTypeList(typeModels);

        // Receives the stored state, which may still be null.
        serviceExpireTipPresenter.checkIsShowAccountExpireTip(accountPayStateModel);
        // 试用期的说明只提示一次
        if (accountPayStateModel != null && AccountPayState.FREE.equals(accountPayStateModel.getAccountPayState())
                && !TextUtils.isEmpty(summary.getFree_tips()) && !spManager.getBoolean(SP_FREE_TIPS_SHOWED, false)) {
            // The flag is saved before the dialog opens, so later loads skip the dialog even if it
            // is dismissed at once. Showing it also requires the FREE state and non-empty
            // free_tips text.
            spManager.save(SP_FREE_TIPS_SHOWED, true);
            view.showDialog(summary.getFree_tips());
        }
    }

    public void clickItem(int position) {
        // Positions outside the current list are ignored.
        if (position < 0 || position >= types.size()) {
            return;
        }
        NotifySummaryEntity.NotifyType type = types.get(position);
        Intent intent;
        // Known type codes take priority over a url. An unknown code with an empty url opens
        // nothing.
        if (TYPE_SHOP_NOTICE.equals(type.getType())) {
            intent = ShopNoticeListActivity.getCallingIntent(context);
        } else if (TYPE_COUPON.equals(type.getType())) {
            intent = NotifyCouponListActivity.getCallingIntent(context);
        } else if (TYPE_SPECIAL_SALE.equals(type.getType())) {
            intent = SpecialSaleListActivity.getCallingIntent(context);
        } else if (!TextUtils.isEmpty(type.getUrl())) {
            // Opens the entry's url in WebActivity with the entry's title as given.
            intent = WebActivity.getIntent(context, type.getUrl(), type.getTitle(), false);
        } else {
            return;
        }
        listener.startNearActivity(intent);
    }

    public void clickBuyBtn() {
        // Passes the current state, which is null before the first load, along with the same
        // "notify" tag used when the state was fetched.
        listener.startNearActivity(serviceExpireTipPresenter.startToPay(accountPayStateModel, "notify"));
    }

    /**
     * 购买服务后返回，刷新服务状态与概况
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads without the loader for every request and result code, including a cancelled one.
        initData(true);
    }

    public void handleBack() {
        listener.finishActivity();
    }
}
