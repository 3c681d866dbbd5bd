/*
 * Drives the membership service page. init() reads the launch flag and fetches service info from
 * the repository, and renderModel() draws the current tier, the upgrade buttons, the renew area
 * and the service list. The click handlers open the pay-detail or purchase-history screen through
 * the interaction listener. The last loaded MemberServiceModel is kept so that renew and upgrade
 * decisions use the current tier. A RESULT_OK from pay detail marks a purchase and reloads, and
 * handleBack() uses that mark to decide what result to hand to the caller. The view and listener
 * are dereferenced without null checks, so set both before init() or any click.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;
import in.fenmevan.nearbymerchant.model.member.MemberServiceModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.PurchaseHistoryActivity;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;

import javax.inject.Inject;

/**
 * 会员服务版本：当前版本（card 免费版、v1 基础版、v2 高级版）和各版本的服务，续费或升级
 */
public class MemberPayPresenter extends BasePresenter {

    /**
     * Tier codes are compared with the server's current status. CODE_FREE is also the goods code
     * sent with every pay-detail request.
     */
    private static final String CODE_FREE = "card";
    private static final String CODE_BASIC = "v1";
    private static final String CODE_VIP = "v2";

    /**
     * 宿主只把这个请求码的结果交回来
     */
    private static final int REQUEST_CODE_PAY_DETAIL = 1;

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberServiceMapper mapper;
    private ExecutorTransformer transformer;

    private MemberPayView view;
    private MemberPayView.InteractionListener interactionListener;

    /**
     * Null until the first successful load. While it is null, clickRenew() does nothing and
     * clickLevelUpToVip() skips the alert.
     */
    private MemberServiceModel serviceModel;

    /**
     * 为 true 时本页由维护会员活动的页面打开，买了服务后以 RESULT_OK 返回它
     */
    private boolean isMaintainActivity;
    /**
     * Only a RESULT_OK from pay detail sets it, and nothing here clears it. One purchase during
     * this screen's lifetime is therefore enough for handleBack() to report success.
     */
    private boolean purchased = false;

    @Inject
    public MemberPayPresenter(Context context, MemberManagerDataRepo dataRepo, MemberServiceMapper mapper,
                              ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setView(MemberPayView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberPayView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle args) {
        // A missing bundle and a missing key both count as false, and in that case the page never
        // sets a result on back.
        isMaintainActivity = args != null && args.getBoolean("is_maintain_activity", false);
        loadServiceInfo();
    }

    private void loadServiceInfo() {
        // The loading indicator is shown before every request, including retries from the error
        // view and reloads after a purchase. The onFinally override below hides it.
        view.showLoading();
        addSubscription(dataRepo.memberServiceInfo()
                .map(entity -> mapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        // The subscriber is raw-typed, so the item arrives as Object and is cast
                        // back to the mapper's output type.
                        render((MemberServiceModel) obj);
                    }

                    public void render(MemberServiceModel model) {
                        // The base onNext runs first, so DefaultSubscriber's own handling happens
                        // before the model is stored and drawn.
                        super.onNext(model);
                        serviceModel = model;
                        view.setErrorPageVisible(false);
                        renderModel(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // The error page replaces the content. clickErrorView() below starts the
                        // same load again.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void renderModel(MemberServiceModel model) {
        view.renderCurrentStatusInfo(model.getCurrentServiceIconUrl(), model.getCurrentServiceTitle(),
                model.getShopName());
        String status = model.getCurrentStatus();
        // Constant-first equals means a null status does not throw. A null or unknown status falls
        // to the free branch, which shows the free layout with both upgrade buttons.
        if (CODE_VIP.equals(status)) {
            view.renderVipLayoutColor();
            view.hideLevelUpBtn();
        } else if (CODE_BASIC.equals(status)) {
            view.renderBasicLayoutColor();
            view.showSingleLevelUpBtn();
        } else {
            view.renderFreeLayoutColor();
            view.showDoubleLevelUpBtn();
        }
        // The renew area, with its valid time, appears only when the model asks for it.
        if (model.isShowRenewLayout()) {
            view.showRenewLayout(model.getValidTime());
        } else {
            view.hideRenewLayout();
        }
        // A null service list skips renderServices, leaving whatever list the view already shows.
        if (model.getServices() != null) {
            view.renderServices(model.getServices());
        }
    }

    @Override
    public boolean clickErrorView() {
        loadServiceInfo();
        return true;
    }

    public void clickRenew() {
        // Renewal buys the current tier again. For example, a current status of v1 opens pay
        // detail with price code v1.
        if (serviceModel != null) {
            gotoPayDetail(serviceModel.getCurrentStatus());
        }
    }

    public void clickLevelUpToBasic() {
        gotoPayDetail(CODE_BASIC);
    }

    /**
     * 基础版升级到高级版时先提示
     */
    public void clickLevelUpToVip() {
        // Only a basic-tier shop gets the confirmation alert. A free shop or an unloaded model
        // goes straight to pay detail, and confirmLevelUpToVip() also skips this check.
        if (serviceModel != null && CODE_BASIC.equals(serviceModel.getCurrentStatus())) {
            view.showLevelUpToVipAlert();
        } else {
            gotoPayDetail(CODE_VIP);
        }
    }

    public void confirmLevelUpToVip() {
        gotoPayDetail(CODE_VIP);
    }

    /**
     * 会员服务是一种商品（card），基础版、高级版是它的价格
     */
    private void gotoPayDetail(String level) {
        MemberPayDetailPcl pcl = new MemberPayDetailPcl();
        // The goods code is always card, and the level changes only the price code. For example,
        // upgrading to basic sends goods card with price v1.
        pcl.setGoodsCode(CODE_FREE);
        pcl.setPriceCode(level);
        Intent intent = MemberPayDetailActivity.getCallIntent(pcl);
        // The outcome of this launch comes back through handleActivityResult().
        interactionListener.startNearActivityForResult(intent, REQUEST_CODE_PAY_DETAIL, MemberPayDetailActivity.class);
    }

    public void clickPurchaseHistory() {
        interactionListener.startNearActivity(PurchaseHistoryActivity.getCallIntent(), PurchaseHistoryActivity.class);
    }

    /**
     * 购买详情页买成功后以 RESULT_OK 返回：记下已购买，重新加载服务版本
     */
    public void handleActivityResult(int resultCode, Intent data) {
        // Any other result code, such as a cancel, changes no state and skips the reload. The data
        // argument is never read.
        if (resultCode == Activity.RESULT_OK) {
            purchased = true;
            loadServiceInfo();
        }
    }

    public void handleBack() {
        // A result is set only when the caller asked for one and a purchase succeeded.
        // finishActivity() runs in either case.
        if (isMaintainActivity && purchased) {
            interactionListener.setActivityResult(Activity.RESULT_OK, null);
        }
        interactionListener.finishActivity();
    }
}
