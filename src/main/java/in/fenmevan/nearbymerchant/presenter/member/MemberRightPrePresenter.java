/*
 * Drives the member-privilege preview screen. initArgs takes the draft entity from the fragment
 * arguments and shows it with the shop logo from the user cache. confirmCreate sends the draft
 * content to the repository, then fetches the resulting privilege detail in the same chain. On
 * success it opens the detail screen and closes this one with RESULT_OK.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightDetailActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightPreFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRightPreView;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员特权预览：确认后新建特权，再转到它的详情
 */
public class MemberRightPrePresenter extends BasePresenter {

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberModelMapper mapper;
    private ExecutorTransformer transformer;
    /**
     * Obtained once in the constructor and used for the shop logo in both the preview and the
     * created model.
     */
    private UserCache userCache;

    private MemberRightPreView view;

    /**
     * Draft from the fragment arguments; confirmCreate reads it, so a successful initArgs must
     * come first.
     */
    private MemberRightCreateEntity previewEntity;

    @Inject
    public MemberRightPrePresenter(Context context, MemberManagerDataRepo dataRepo,
                                   MemberModelMapper mapper, ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
        this.transformer = transformer;
        this.userCache = UserCache.getInstance(context);
    }

    public void setView(MemberRightPreView view) {
        this.view = view;
    }

    public void initArgs(Bundle bundle) {
        // A missing bundle or missing parcelable gives a null draft, which ends the screen with a
        // retry toast.
        previewEntity = bundle == null ? null : bundle.getParcelable(MemberRightPreFragment.ARG_ACT_DATA);
        if (previewEntity == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.finishActivity();
            return;
        }
        view.renderPreData(userCache.getLogoUrl(), previewEntity.getShop_name(), previewEntity.getContent());
    }

    /**
     * 新建成功后取回特权详情转到详情页；本页以 RESULT_OK 关闭，编辑页随之关闭
     */
    @SuppressWarnings("unchecked")
    public void confirmCreate() {
        view.showLoading();
        // Only the draft content is sent; the draft's shop name is used later just for display.
        Observable<Object> createObservable = dataRepo.memberRightCreate(previewEntity.getContent());
        // The create call's value is discarded and its emission only triggers the detail fetch, so
        // the detail screen gets the stored privilege rather than the draft; casting null picks
        // the map overload whose second parameter is a MemberRightDetailModel.
        addSubscription(createObservable
                .flatMap(o -> dataRepo.memberRightDetail())
                .map(entity -> mapper.map(entity, (MemberRightDetailModel) null))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleCreated((MemberRightDetailModel) obj);
                    }

                    public void handleCreated(MemberRightDetailModel model) {
                        super.onNext(model);
                        if (model != null) {
                            model.setShopName(previewEntity.getShop_name());
                            model.setShopLogo(userCache.getLogoUrl());
                            interaction.startNearActivity(MemberRightDetailActivity.getCallingIntent(context, model));
                        }
                        // RESULT_OK is set whether or not a detail came back, because reaching
                        // this point means the create and detail calls both emitted.
                        interaction.setActivityResult(Activity.RESULT_OK, null);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the preview stays open, so the user can confirm again.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }
}
