/*
 * Shows the redeem list of one point-collecting activity, using BaseListPresenter for paging.
 * generateRequestObservable() builds the request for one page and transfer() maps it to display
 * models. onRefreshLoad() replaces the accumulated redeemList and onLoadMore() appends to it, and
 * provideListDataSize() reports its size. setActivityId() must be called before the first request,
 * because the id is read each time a request is built.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.view.member.MemberRedeemView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员管理 -> 兑换列表：一个集点活动里会员的累计点数、兑换次数和当前点数，
 * 按已加载条数分页
 */
public class MemberRedeemPresenter extends BaseListPresenter<MemberRedeemView, List<MemberRedeemModel>> {

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;

    private MemberRedeemView view;

    private String activityId;
    /**
     * Holds the rows from every page loaded so far. Its size is what provideListDataSize() reports
     * and it bounds clicks.
     */
    private List<MemberRedeemModel> redeemList = new ArrayList<>();

    @Inject
    public MemberRedeemPresenter(Context context, MemberManagerDataRepo dataRepo, ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
        // 按已加载的条数取下一页
        setLoadType(2);
    }

    @Override
    public void setView(MemberRedeemView view) {
        this.view = view;
    }

    @Override
    public MemberRedeemView onGetLogicView() {
        return view;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public void onRefreshLoad(List<MemberRedeemModel> models) {
        // A refresh discards earlier pages before adding the first page.
        redeemList.clear();
        redeemList.addAll(models);
        view.renderList(redeemList);
    }

    @Override
    public void onLoadMore(List<MemberRedeemModel> models) {
        // The view always receives the whole accumulated list, not only the new page.
        redeemList.addAll(models);
        view.renderList(redeemList);
    }

    /**
     * start 为已加载的条数（刷新时为 0）
     */
    @Override
    public Observable<List<MemberRedeemModel>> generateRequestObservable(int pageSize, int start) {
        // Asks for the row range start to start + pageSize. For example, pageSize 20 with 40 rows
        // loaded asks for 40 to 60. The two null arguments go to the repository unchanged.
        return dataRepo.memberRedeemList(activityId, null, null, start, start + pageSize)
                .map(this::transfer)
                .compose(transformer.transformer());
    }

    private List<MemberRedeemModel> transfer(MemberRedeemListEntity entity) {
        List<MemberRedeemModel> models = new ArrayList<>();
        // A null entity or record list yields an empty page instead of an error, so a load more
        // then appends nothing.
        if (entity == null || entity.getRecords() == null) {
            return models;
        }
        for (MemberRedeemListEntity.RedeemEntity record : entity.getRecords()) {
            MemberRedeemModel model = new MemberRedeemModel();
            model.setCustomerId(record.getCustomer_id());
            model.setNickname(record.getNickname());
            model.setAvatar(record.getAvatar());
            model.setSex(record.getGender());
            // The numeric point and count fields are stored as strings via String.valueOf.
            model.setTotalPoint(String.valueOf(record.getTotal_pt()));
            model.setExchangeNum(String.valueOf(record.getExchange_num()));
            model.setCurPoint(String.valueOf(record.getCur_pt()));
            models.add(model);
        }
        return models;
    }

    @Override
    public int provideListDataSize() {
        return redeemList.size();
    }

    public void onListItemClick(int position) {
        // Positions outside the current list are ignored, for example a click that arrives after a
        // refresh has shrunk the list.
        if (position >= 0 && position < redeemList.size()) {
            interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context,
                    redeemList.get(position).getCustomerId()));
        }
    }
}
