/*
 * Feeds a paged purchase-history list built on BaseListPresenter. generateRequestObservable
 * fetches one page from MemberManagerDataRepo and maps each record to a display model. Pages
 * arrive in onRefreshLoad, which replaces the list, or in onLoadMore, which appends to it. records
 * holds every loaded page, and its size is reported through provideListDataSize.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员服务的购买记录
 */
public class PurchaseHistoryPresenter extends BaseListPresenter<PurchaseHistoryView, List<PurchaseHistoryModel>> {

    private Context context;
    private MemberManagerDataRepo memberDataRepo;
    private ExecutorTransformer executorTransformer;
    private PurchaseHistoryView view;
    private PurchaseHistoryView.InteractionListener interactionListener;
    /**
     * One list object for the presenter's whole life. It is cleared and refilled, never
     * reassigned, so the list handed to initRenderList is the same one that onLoadMore later
     * appends to.
     */
    private List<PurchaseHistoryModel> records = new ArrayList<>();

    @Inject
    PurchaseHistoryPresenter(Context context, MemberManagerDataRepo memberDataRepo, ExecutorTransformer executorTransformer) {
        super(context);
        this.context = context;
        this.memberDataRepo = memberDataRepo;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void setView(PurchaseHistoryView view) {
        this.view = view;
    }

    public void setInteractionListener(PurchaseHistoryView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
        setInteraction(interactionListener);
    }

    @Override
    public PurchaseHistoryView onGetLogicView() {
        return view;
    }

    @Override
    public Observable<List<PurchaseHistoryModel>> generateRequestObservable(int pageSize, int pageNum) {
        // The repository takes the page number before the page size, the reverse of this method's
        // parameter order. Both are sent as decimal text, and the first argument is an empty
        // string.
        return memberDataRepo.purchaseHistory("", String.valueOf(pageNum), String.valueOf(pageSize))
                .map(this::transfer)
                .compose(executorTransformer.<List<PurchaseHistoryModel>>transformer());
    }

    private List<PurchaseHistoryModel> transfer(PurchaseHistoryEntity entity) {
        List<PurchaseHistoryModel> models = new ArrayList<>();
        // A null entity or a null record list yields an empty page rather than an error.
        if (entity == null || entity.getRecords() == null) {
            return models;
        }
        for (PurchaseHistoryEntity.PurchaseEntity record : entity.getRecords()) {
            PurchaseHistoryModel model = new PurchaseHistoryModel();
            model.setGoodsName(record.getGoods_name());
            // Amount formatting is left to MoneyUtil, which also receives the context.
            model.setPriceMoney(MoneyUtil.convertFromUnitPrice(record.getTxamt(), context));
            // Shows the period as the create time, a spaced dash and the expire time, both exactly
            // as the server sent them.
            model.setTime(record.getCreate_time() + " - " + record.getExpire_time());
            models.add(model);
        }
        return models;
    }

    @Override
    public void onRefreshLoad(List<PurchaseHistoryModel> data) {
        records.clear();
        records.addAll(data);
        // A refresh swaps in the new page and re-renders the whole list.
        view.initRenderList(records);
    }

    @Override
    public void onLoadMore(List<PurchaseHistoryModel> data) {
        // Load-more appends in place and then only asks the view to redraw.
        records.addAll(data);
        view.notifyListDataChange();
    }

    @Override
    public int provideListDataSize() {
        return records.size();
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }
}
