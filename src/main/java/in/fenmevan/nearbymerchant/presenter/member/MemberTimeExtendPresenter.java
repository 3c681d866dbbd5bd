package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.PurchaseHistoryActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

import javax.inject.Inject;

/**
 * 会员服务时长：显示服务名称、到期时间和状态，去续费或购买，查看购买记录
 */
public class MemberTimeExtendPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userRepo;
    private MemberTimeExtendModelMapper mapper;
    private ExecutorTransformer transformer;

    private MemberTimeExtendView view;
    private MemberTimeExtendView.InteractionListener listener;

    private static final int REQUEST_CODE_MEMBER_PAY = 1;

    @Inject
    public MemberTimeExtendPresenter(Context context, UserDataRepository userRepo,
                                     MemberTimeExtendModelMapper mapper, ExecutorTransformer transformer) {
        this.context = context;
        this.userRepo = userRepo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setView(MemberTimeExtendView view) {
        this.view = view;
    }

    public void setListener(MemberTimeExtendView.InteractionListener listener) {
        this.listener = listener;
    }

    public void init() {
        refresh();
    }

    public void refresh() {
        view.showLoading();
        addSubscription(userRepo.getAccountPayState("")
                .map(entity -> mapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        render((MemberTimeExtendModel) obj);
                    }

                    public void render(MemberTimeExtendModel model) {
                        super.onNext(model);
                        view.setErrorPageVisible(false);
                        view.initRender(model);
                        String payStatus = model.getPayStatus();
                        if (AccountPayState.FREE.equals(payStatus)) {
                            view.hideExpireLayout();
                            view.showFreeTrailLayout();
                        } else if (AccountPayState.PAID.equals(payStatus)) {
                            view.hideFreeTrailLayout();
                            view.hideExpireLayout();
                        } else {
                            // 未开通或已过期
                            view.hideFreeTrailLayout();
                            view.showExpireLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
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
        refresh();
        return true;
    }

    /**
     * 购买页买了服务后以 RESULT_OK 返回
     */
    public void clickConfirm() {
        listener.startNearActivityForResult(IntentHelper.getInstance().getMemberPayIntent(context, true),
                REQUEST_CODE_MEMBER_PAY);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_MEMBER_PAY && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    public void clickAppBarRight() {
        listener.startNearActivity(PurchaseHistoryActivity.getCallIntent(), PurchaseHistoryActivity.class);
    }

    public void handleBack() {
        listener.finishActivity();
    }
}
