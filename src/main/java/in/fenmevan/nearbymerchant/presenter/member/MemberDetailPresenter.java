/*
 * Loads and shows one member's details. initData takes the member id from the bundle, and
 * refreshData fetches the detail, maps it to a MemberModel and swaps between the content and the
 * error page. Tapping the error view retries the load, and tapping a rights link opens it in
 * WebActivity.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.member.MemberDetailView;

import javax.inject.Inject;

public class MemberDetailPresenter extends BasePresenter {

    private MemberDetailView view;

    private Context context;
    private MemberManagerDataRepo dataRepo;

    private ExecutorTransformer transformer;
    private MemberModelMapper mapper;

    private String memberId;

    @Inject
    MemberDetailPresenter(Context context,
                          ExecutorTransformer transformer,
                          MemberManagerDataRepo dataRepo,
                          MemberModelMapper mapper) {
        this.context = context;
        this.transformer = transformer;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MEMBER_INFORMATION_PAGE");
    }

    public void setView(MemberDetailView view) {
        this.view = view;
    }

    /**
     * A missing bundle closes the screen. A bundle without "member_id" yields an empty id rather
     * than null, and that empty id is still passed to the repository.
     */
    public void initData(Bundle bundle) {
        if (null == bundle) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
        } else {
            this.memberId = bundle.getString("member_id", "");
        }
    }

    /**
     * Returning true marks the tap as handled after starting a reload.
     */
    @Override
    public boolean clickErrorView() {
        refreshData();
        return true;
    }

    /**
     * Shows loading first; hideLoading is in onFinally so the spinner clears after both success
     * and error. Success hides the error page and error shows it, so the two outcomes never leave
     * both visible.
     */
    public void refreshData() {
        view.showLoading();
        addSubscription(dataRepo.getMemberDetail(memberId)
                .map(entity -> mapper.map(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {

                    @Override
                    public void onNext(Object o) {
                        renderModel((MemberModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    public void renderModel(MemberModel o) {
                        super.onNext(o);
                        view.setErrorPageVisible(false);
                        view.renderView(o);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickRights(String url) {
        interaction.startNearActivity(WebActivity.getIntent(context, url, "", true));
    }
}
