/*
 * Backs a paged list of exchange records for one activity and the redeem action on it.
 * BaseListPresenter asks generateRequestObservable for each page and hands results to
 * onRefreshLoad, which replaces items, or onLoadMore, which appends to them. provideListDataSize
 * reports the size of that shared list back to the base. clickExchangeButton redeems a typed code,
 * and the scan and input methods log statistic events.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModel;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeScanActivity;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberExchangePresenter  extends BaseListPresenter<MemberExchangeView, MemberExchangeListModel> {

    private MemberExchangeView view;

    @Inject public MemberManagerDataRepo managerDataRepo;
    @Inject public MemberExchangeListModelMapper mMapper;
    /**
     * Owned by this presenter and passed whole to renderList, so refresh and load-more must both
     * go through it.
     */
    private List<MemberExchangeModel> items = new ArrayList<>();

    /**
     * Empty until setActivityId is called, so it should be set before the first page or redeem
     * request.
     */
    private String activityId = "";
    private ExecutorTransformer transformer;
    private Context context;


    @Inject
    public MemberExchangePresenter(Context context, MemberManagerDataRepo memberDataRepo, ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.managerDataRepo = memberDataRepo;
        this.transformer = transformer;
    }

    @Override public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "ACTIVITY_EXCHANGE_PAGE");
    }

    public void setActivityId(String activityId){
        this.activityId = activityId;
    }

    @Override public MemberExchangeView onGetLogicView() {
       return view;
    }

    @Override public void setView(MemberExchangeView viewLogicView){
        view = viewLogicView;
    }

    /**
     * Pages with a null model or a null list are ignored, leaving the current items unchanged.
     */
    @Override public void onRefreshLoad(MemberExchangeListModel model) {
        if(model != null && model.getViewModels() != null){
            List<MemberExchangeModel> exchangeModels = model.getViewModels();
            items.clear();
            items.addAll(exchangeModels);
            view.renderList(items);
        }
    }

    @Override public void onLoadMore(MemberExchangeListModel model) {
        if(model != null && model.getViewModels() != null){
            List<MemberExchangeModel> membersModels = model.getViewModels();
            items.addAll(membersModels);
            view.renderList(items);
        }
    }

    public void onListItemClick(int position) {

    }

    /**
     * Called by the base list presenter with the page size and page number.
     */
    @Override public Observable<MemberExchangeListModel> generateRequestObservable(int ps, int pn) {
        return managerDataRepo.memberExchangeList(activityId, pn, ps)
                .map(entity -> mMapper.transfer(entity));
    }

    @Override public int provideListDataSize() {
        return items.size();
    }

    /**
     * Success is reported from onCompleted rather than onNext, so it fires once the request stream
     * completes whatever it emitted. onExchangeEnd runs before the success or error callback on
     * both paths.
     */
    public void clickExchangeButton(String inputCode){
        if(TextUtils.isEmpty(inputCode)){
            view.onExchangeError(context.getString(R.string.member_code_error));
        }else{
            view.onExchangeStart();
            addSubscription(managerDataRepo.memberExchangeGood(activityId, inputCode)
                    .compose(transformer.transformer())
                    .subscribe(new DefaultSubscriber<Object>(context) {
                        @Override public void onCompleted() {
                            super.onCompleted();
                            view.onExchangeEnd();
                            view.onExchangeSuccess();
                        }

                        @Override public void onError(Throwable e) {
                            super.onError(e);
                            view.onExchangeEnd();
                            if(e != null) {
                                view.onExchangeError(e.getMessage());
                            }else{
                                view.onExchangeError(MemberExchangePresenter.this.context.getString(R.string.member_code_error));
                            }
                        }

                    }));

        }
    }

    public void onExchangeInputClick(){
        NearStatistic.onSdkEvent(context, "MEMBERSHIP_REDEEM_INPUT");
    }

    /**
     * Uses the activityId argument rather than the field, and only returns the intent, so the
     * caller must start it.
     */
    public Intent onScanExchangeClick(String activityId){
        NearStatistic.onSdkEvent(context, "MEMBERSHIP_REDEEM_SCAN");
        return MemberExchangeScanActivity.getCallingIntent(context, activityId);
    }
}
