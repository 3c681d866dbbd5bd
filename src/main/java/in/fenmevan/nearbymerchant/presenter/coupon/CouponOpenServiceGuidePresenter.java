/*
 * Guides a merchant to open the coupon service. iniParams shows the free-trial days on the button.
 * A confirmed free trial calls the repository with the cached user id and finishes the activity
 * with RESULT_OK. The pay path sets a flag and opens the payment screen, and resume() closes this
 * page the next time it becomes active.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponOpenServiceGuideFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.coupon.CouponOpenServiceGuideView;

import javax.inject.Inject;

/**
 * 红包服务开通引导：免费试用或购买会员服务，开通后回到红包列表
 */
public class CouponOpenServiceGuidePresenter extends BasePresenter {

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;

    private CouponOpenServiceGuideView view;

    /**
     * Trial length from the fragment arguments; 0 when the bundle or key is missing.
     */
    private int freeDays;

    /**
     * 去购买后回到本页时关闭本页，红包列表会重新加载
     */
    private boolean finishOnResume = false;

    @Inject
    public CouponOpenServiceGuidePresenter(Context context, MemberManagerDataRepo dataRepo,
                                           ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
    }

    public void setView(CouponOpenServiceGuideView view) {
        this.view = view;
    }

    @Override
    public void resume() {
        super.resume();
        // The flag is cleared before finishing, so this close happens at most once per visit to
        // the payment screen.
        if (finishOnResume) {
            finishOnResume = false;
            interaction.finishActivity();
        }
    }

    public void iniParams(Bundle args) {
        freeDays = args == null ? 0 : args.getInt(CouponOpenServiceGuideFragment.ARG_FREE_DAYS, 0);
        // With no arguments the button text is built with "0" days.
        view.setUseBtnText(context.getString(R.string.member_card_create_guide_free_try, String.valueOf(freeDays)));
    }

    public void clickUseBtn() {
        // openFreeTrial runs only from the dialog's confirm callback.
        view.showConfirmFreeUseDialog(this::openFreeTrial);
    }

    private void openFreeTrial() {
        view.showLoading();
        // The request uses the user id from UserCache, not anything passed in by the screen.
        addSubscription(dataRepo.freeTrail(UserCache.getInstance(context).getUserId())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        interaction.setActivityResult(Activity.RESULT_OK, null);
                        interaction.finishActivity();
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

    public void clickPayBtn() {
        // Set before starting the payment screen, so returning closes this page whether or not
        // payment completed.
        finishOnResume = true;
        interaction.startNearActivity(IntentHelper.getInstance().getMemberPayIntent(context, false));
    }

    /**
     * 别家店铺的红包案例，是一个 H5 页面
     */
    public void clickCheckOtherShopExampleBtn() {
        // When getIntentByKey returns null, the click does nothing.
        Intent intent = HybridUtil.getIntentByKey(context, "coupon_case", "", true);
        if (intent != null) {
            interaction.startNearActivity(intent);
        }
    }
}
