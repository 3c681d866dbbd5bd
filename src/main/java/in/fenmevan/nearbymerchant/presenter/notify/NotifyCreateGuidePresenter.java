/*
 * Drives the membership activation guide screen. setView must come first, because init and every
 * click handler call the view without a null check. Then init renders the free-trial text from the
 * arguments. There are two ways to activate. Free trial runs clickFreeTry, then
 * clickConfirmFreeTry, then an async repository call. Purchase runs clickPurchase, launches a pay
 * screen, and its result comes back through onActivityResult. Both successful paths end in opened,
 * which relies on the inherited interaction to navigate and close the screen.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCreateGuideFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.notify.NotifyCreateGuideView;

import javax.inject.Inject;

/**
 * 会员通知的开通引导：免费试用或购买会员服务，开通后转到红包通知列表
 */
public class NotifyCreateGuidePresenter extends BasePresenter {

    /**
     * onActivityResult compares against this code, so the pay screen's result is told apart from
     * any other result delivered to the host.
     */
    private static final int REQUEST_CODE_MEMBER_PAY = 1;

    /**
     * Local broadcast actions sent by opened. Receivers elsewhere only react if they register
     * these exact strings.
     */
    private static final String ACTION_FREE_TRIAL = "in.fenmevan.action.member_free_trail";
    private static final String ACTION_PAY_SUCCESS = "in.fenmevan.action.member_pay_success";

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;

    /**
     * Set by setView. It stays null until then, and no method here guards against that.
     */
    private NotifyCreateGuideView view;

    @Inject
    public NotifyCreateGuidePresenter(Context context, MemberManagerDataRepo dataRepo,
                                      ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
    }

    public void setView(NotifyCreateGuideView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        // A null bundle or a missing key both give 0 days. For example, ARG_FREE_DAYS = 7 formats
        // "7" into the free-try string resource.
        int freeDays = args == null ? 0 : args.getInt(NotifyCreateGuideFragment.ARG_FREE_DAYS, 0);
        view.initRender(context.getString(R.string.member_card_create_guide_free_try, String.valueOf(freeDays)));
    }

    public void clickFreeTry() {
        view.showFreeTryIntroDialog();
    }

    public void clickConfirmFreeTry() {
        view.showLoading();
        // The user id is read from UserCache at click time. The subscription is handed to
        // addSubscription so the base presenter holds it alongside its others.
        addSubscription(dataRepo.freeTrail(UserCache.getInstance(context).getUserId())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // opened runs only after the repository emits a value, and super.onNext is
                        // called first.
                        opened(ACTION_FREE_TRIAL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Hides the loading indicator shown at the start of clickConfirmFreeTry.
                        view.hideLoading();
                    }
                }));
    }

    public void clickPurchase() {
        // The result arrives only if the host forwards it to onActivityResult with
        // REQUEST_CODE_MEMBER_PAY.
        interaction.startNearActivityForResult(IntentHelper.getInstance().getMemberPayIntent(context, false),
                REQUEST_CODE_MEMBER_PAY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled payment, or a result for any other request code, is ignored and the guide
        // stays open.
        if (requestCode == REQUEST_CODE_MEMBER_PAY && resultCode == Activity.RESULT_OK) {
            opened(ACTION_PAY_SUCCESS);
        }
    }

    /**
     * 告诉在听的页面服务已开通，再转到红包通知列表
     */
    private void opened(String action) {
        // The broadcast is sent before the list is started and the guide is finished, so pages
        // that are already open learn of the activation first.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
        interaction.startNearActivity(NotifyCouponListActivity.getCallingIntent(context));
        interaction.finishActivity();
    }

    /**
     * 别家店铺的会员通知案例，是一个 H5 页面
     */
    public void clickOtherCase() {
        Intent intent = HybridUtil.getIntentByKey(context, "notify_case", "", true);
        // HybridUtil can return null for the key, in which case the click does nothing.
        if (intent != null) {
            interaction.startNearActivity(intent);
        }
    }

    public void handleBack() {
        // Closes the guide without sending any broadcast.
        interaction.finishActivity();
    }
}
