/*
 * Shows the merchant's ended point-collecting activities as a paged list.
 * generateRequestObservable builds the request for one page. A refresh replaces the accumulated
 * activities and a load-more appends to them, and both hand the whole list to the view.
 * provideListDataSize reports the accumulated count.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberActHistoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 历史集点活动：已结束的集点活动，按已加载条数分页
 */
public class MemberActHistoryPresenter extends BaseListPresenter<MemberActHistoryView, MemberActListHistoryModel> {

    /**
     * 活动状态：已结束
     */
    private static final int ACT_STATE_HISTORY = 2;
    /**
     * 活动类型：集点活动
     */
    private static final int ACT_TYPE_POINT = 1;

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberActListHistoryModelMapper mapper;
    private ExecutorTransformer transformer;

    private MemberActHistoryView view;

    /**
     * Accumulates every loaded page; the view is given this same list object, not a copy, so
     * clearing or appending here changes what the view holds.
     */
    private List<MemberActListHistoryModel.MemberActHistoryModel> activities = new ArrayList<>();

    @Inject
    public MemberActHistoryPresenter(Context context, MemberManagerDataRepo dataRepo,
                                     MemberActListHistoryModelMapper mapper, ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
        this.transformer = transformer;
        setLoadType(2);
    }

    @Override
    public void setView(MemberActHistoryView view) {
        this.view = view;
    }

    @Override
    public MemberActHistoryView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(MemberActListHistoryModel model) {
        // Clearing first keeps a refresh from duplicating rows: with 20 loaded, a refresh
        // returning 10 leaves 10, and provideListDataSize then reports 10.
        activities.clear();
        activities.addAll(model.getActivities());
        view.renderView(activities);
    }

    @Override
    public void onLoadMore(MemberActListHistoryModel model) {
        activities.addAll(model.getActivities());
        view.renderView(activities);
    }

    /**
     * start 为已加载的条数
     */
    @Override
    public Observable<MemberActListHistoryModel> generateRequestObservable(int pageSize, int start) {
        // The repository takes the offset first and the page size second, the reverse of this
        // method's parameters; with 20 loaded and pages of 10 it is called as (20, 10, 2, 1).
        return dataRepo.setPointActs(start, pageSize, ACT_STATE_HISTORY, ACT_TYPE_POINT)
                .map(entity -> mapper.map(entity))
                .compose(transformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        return activities.size();
    }
}
