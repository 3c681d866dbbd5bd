/*
 * Runs the member real-name settings screen. initData() starts two independent repository
 * requests, one for the switch state and member counts and one for the description list.
 * clickRealNameAuthSwitch() sends the new switch state. realNameOpen holds the last state the
 * server confirmed, and every outcome of a switch request redraws the switch from it, so a
 * rejected change snaps back. setView() must come first, because view is used without checks.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.member.MemberRealNameManagerView;

import java.util.List;

import javax.inject.Inject;

/**
 * 会员实名管理：实名认证开关、已实名会员数与实名说明
 */
public class MemberRealNamePresenter extends BasePresenter {

    private Context context;
    private MemberManagerDataRepo memberDataRepo;
    private ExecutorTransformer executorTransformer;
    private MemberRealNameManagerView view;
    /**
     * The last confirmed server state. It is false until the config has loaded.
     */
    private boolean realNameOpen;

    @Inject
    MemberRealNamePresenter(Context context, MemberManagerDataRepo memberDataRepo, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.memberDataRepo = memberDataRepo;
        this.executorTransformer = executorTransformer;
    }

    public void setView(MemberRealNameManagerView view) {
        this.view = view;
    }

    public void initData(Bundle args) {
        // Only the config request's onFinally hides this indicator. The description request never
        // touches it.
        view.showLoading();
        addSubscription(memberDataRepo.getRealNameConfig()
                .compose(executorTransformer.<MemberRealNameConfig>transformer())
                .subscribe(new DefaultSubscriber<MemberRealNameConfig>(context) {
                    @Override
                    public void onNext(MemberRealNameConfig config) {
                        super.onNext(config);
                        // Status 1 means open. Any other value, including 0, counts as closed.
                        realNameOpen = config.getStatus() == 1;
                        view.setRealNameStatus(realNameOpen);
                        // The counts are passed to the view as strings. For example, 120 total and
                        // 45 verified become "120" and "45".
                        view.setMemberCount(String.valueOf(config.getTotal_num()), String.valueOf(config.getRealname_num()));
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
        // This request is not chained to the config request. Its errors get only
        // DefaultSubscriber's default handling, with no toast or error page.
        addSubscription(memberDataRepo.getRealNameDesc()
                .compose(executorTransformer.<List<MemberRealNameConfig.RealNameDesc>>transformer())
                .subscribe(new DefaultSubscriber<List<MemberRealNameConfig.RealNameDesc>>(context) {
                    @Override
                    public void onNext(List<MemberRealNameConfig.RealNameDesc> descList) {
                        super.onNext(descList);
                        // A null or empty list leaves the description area untouched.
                        if (descList != null && !descList.isEmpty()) {
                            view.showRealNameDesc(descList);
                        }
                    }
                }));
    }

    /**
     * 修改失败时开关恢复原状
     */
    public void clickRealNameAuthSwitch(boolean checked) {
        view.showLoading();
        // The switch is sent as 1 for on and 0 for off, the same encoding initData() reads.
        addSubscription(memberDataRepo.changeRealNameStatus(checked ? 1 : 0)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // Only a true reply adopts the requested value. A false reply keeps the
                        // old value and shows a failure toast.
                        if (success) {
                            realNameOpen = checked;
                        } else {
                            view.showToast(context.getString(R.string.perform_operation_fail));
                        }
                        // Redrawing from realNameOpen rather than from checked is what reverts a
                        // refused change. For example, switching on with reply false draws the
                        // switch off again.
                        view.setRealNameStatus(realNameOpen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // A request error gets the same revert, after a toast with the error
                        // message.
                        view.setRealNameStatus(realNameOpen);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }
}
