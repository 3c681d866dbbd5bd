/*
 * Drives the member-privilege guide screen by first asking the repository for an existing
 * privilege. When one comes back, it fills in shop name and logo from the user cache, opens the
 * detail screen and closes itself. When none does, it renders the guide. A failed load shows the
 * error page, and tapping that page reruns init. The remaining actions open the sample-case web
 * page, open the create screen for a result, or close the screen.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightGuideActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightGuideView;

import javax.inject.Inject;

/**
 * 会员特权引导页：已有特权时直接转到详情，否则显示引导，可去新建
 */
public class MemberRightGuidePresenter extends BasePresenter {

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberModelMapper mapper;
    private ExecutorTransformer transformer;

    private MemberRightGuideView view;

    @Inject
    public MemberRightGuidePresenter(Context context, MemberManagerDataRepo dataRepo,
                                     MemberModelMapper mapper, ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setView(MemberRightGuideView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        view.showLoading();
        addSubscription(dataRepo.memberRightDetail()
                .map(entity -> mapper.map(entity, null))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleDetail((MemberRightDetailModel) obj);
                    }

                    public void handleDetail(MemberRightDetailModel model) {
                        super.onNext(model);
                        // A null model is handled as no existing privilege: the error page is
                        // hidden and the guide is rendered.
                        if (model != null) {
                            UserCache userCache = UserCache.getInstance(context);
                            // The detail screen receives these shop fields from the user cache,
                            // set on the model before it is put into the intent.
                            model.setShopName(userCache.getShopName());
                            model.setShopLogo(userCache.getLogoUrl());
                            interaction.startNearActivity(MemberRightDetailActivity.getCallingIntent(context, model));
                            // The guide closes after forwarding, so it is not left beneath the
                            // detail screen.
                            interaction.finishActivity();
                        } else {
                            view.setErrorPageVisible(false);
                            view.renderInitView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // Showing the error page lets the user tap it, which reruns init through
                        // clickErrorView.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public boolean clickErrorView() {
        // init does not read its bundle argument, so null is enough to rerun the same request.
        init(null);
        return true;
    }

    /**
     * 别家店铺的特权案例，是一个 H5 页面
     */
    public void clickOtherCase() {
        Intent intent = HybridUtil.getIntentByKey(context, "member_right_case", "", true);
        // HybridUtil may return null for this key, in which case the tap does nothing.
        if (intent != null) {
            interaction.startNearActivity(intent);
        }
    }

    public void clickCreateNow() {
        // Started for a result under REQUEST_CODE_CREATE so the guide activity can react when
        // creation finishes.
        interaction.startNearActivityForResult(MemberRightCreateActivity.getCallIntent(context),
                MemberRightGuideActivity.REQUEST_CODE_CREATE);
    }

    public void handleBack() {
        interaction.finishActivity();
    }
}
