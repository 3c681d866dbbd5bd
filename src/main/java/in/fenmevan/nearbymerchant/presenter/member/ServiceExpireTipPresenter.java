/*
 * Turns the account pay state into decisions for marketing screens: whether to show the renew
 * banner, whether a merchant goes to the open-service guide first, whether an action must be paid
 * for first, and which pay screen to launch. getAccountObservable fetches the state from the user
 * repository and maps it to a model. Callers then pass that model back into the check methods.
 * Each check treats a null model as not expired and not new. The banner view is optional and must
 * be bound through setView before checkIsShowAccountExpireTip can change it.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员服务（营销服务）的开通状态：过期时在页面顶部提示续费，并判断各营销功能是否需要先付费
 */
public class ServiceExpireTipPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userDataRepository;
    private AccountPayStateModelMapper mapper;
    private ServiceExpireTipView view;

    @Inject
    ServiceExpireTipPresenter(Context context, UserDataRepository userDataRepository) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        // Built once from the same context; its transfer call turns the repository entity into the
        // model that every check below reads.
        this.mapper = new AccountPayStateModelMapper(context);
    }

    public void setView(ServiceExpireTipView view) {
        this.view = view;
    }

    /**
     * 查询服务的开通状态
     *
     * @param serviceCode 使用该状态的功能，如 "coupon"
     */
    public Observable<AccountPayStateModel> getAccountObservable(String serviceCode) {
        // Scheduling is left to the caller, which composes its own transformer, as
        // NotifyCouponListPresenter does.
        return userDataRepository.getAccountPayState("")
                .map(entity -> mapper.transfer(entity));
    }

    /**
     * 试用或付费已过期时在顶部提示续费，否则隐藏
     */
    public void checkIsShowAccountExpireTip(AccountPayStateModel model) {
        // With no bound view there is nothing to update, so a model that arrives before setView is
        // ignored.
        if (view == null) {
            return;
        }
        // Only FREE_EXPIRE and PAID_EXPIRE count as expired. A null model or any other state falls
        // to the else branch and hides the tip.
        if (isExpired(model)) {
            view.setPayBtnText(model.getPayBtnText());
            view.showAccountExpireTip(new SpannableStringBuilder(
                    context.getString(R.string.common_member_service_has_expired)));
        } else {
            view.hideAccountExpireTip();
        }
    }

    /**
     * 从未开通服务且还没有创建过活动时，先进入开通服务的引导页
     */
    public boolean checkIsShowOpenServicePage(AccountPayStateModel model, int totalActivityCount) {
        // All three conditions must hold. For example, NOT_OPEN with 2 existing activities returns
        // false, so the guide shows only to merchants who have created nothing yet.
        return model != null && AccountPayState.NOT_OPEN.equals(model.getAccountPayState()) && totalActivityCount == 0;
    }

    /**
     * 服务已过期，需要先付费
     */
    public boolean needPay(AccountPayStateModel model) {
        return isExpired(model);
    }

    private boolean isExpired(AccountPayStateModel model) {
        return model != null && (AccountPayState.FREE_EXPIRE.equals(model.getAccountPayState())
                || AccountPayState.PAID_EXPIRE.equals(model.getAccountPayState()));
    }

    /**
     * 购买服务的页面；付费过的是续费
     */
    public Intent startToPay(AccountPayStateModel model, String serviceCode) {
        // Renewal covers PAID and PAID_EXPIRE. NOT_OPEN, FREE_EXPIRE or a null model open the
        // first-purchase flow instead.
        boolean renew = model != null && (AccountPayState.PAID.equals(model.getAccountPayState())
                || AccountPayState.PAID_EXPIRE.equals(model.getAccountPayState()));
        return IntentHelper.getInstance().getMemberPayIntent(context, renew);
    }
}
