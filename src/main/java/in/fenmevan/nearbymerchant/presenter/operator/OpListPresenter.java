/*
 * Manages the cashier list screen through one shared list, operatorList, which is passed to every
 * view notify call. generateRequestObservable fetches one page of every status and maps it to
 * models. onRefreshLoad replaces the list contents and onLoadMore appends to them. Status switches
 * go to the server and redraw the row whatever the outcome. Create, edit and refund-permission
 * results from other screens change the list locally, without a reload. Rows are located by
 * position for clicks and by operator id for external updates.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 收银员列表：分页加载全部收银员（开启和关闭的），开关收银员，
 * 新建、修改和退款权限变更后就地更新列表
 */
public class OpListPresenter extends BaseListPresenter<OpListView, List<OperatorModel>> {

    /**
     * 列表不按收银员状态筛选
     */
    private static final int OP_STATUS_ALL = -1;

    /**
     * Kept both here and in the base class through super(context), for string lookups and for
     * DefaultSubscriber.
     */
    private Context context;
    private OperatorDataRepo operatorRepo;
    private OperatorModelMapper mapper;
    private ExecutorTransformer transformer;

    private OpListView view;
    /**
     * May be null if setInteraction was never called. Every navigation path checks for that before
     * using it.
     */
    private OpListView.OpListInteraction opListInteraction;

    /**
     * The only copy of the rows. It is cleared and refilled rather than replaced, so the reference
     * the view received stays valid.
     */
    private List<OperatorModel> operatorList = new ArrayList<>();

    @Inject
    public OpListPresenter(Context context, OperatorDataRepo operatorRepo,
                           OperatorModelMapper mapper, ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.operatorRepo = operatorRepo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    @Override
    public void setView(OpListView view) {
        this.view = view;
    }

    public void setInteraction(OpListView.OpListInteraction interaction) {
        super.setInteraction(interaction);
        this.opListInteraction = interaction;
    }

    @Override
    public OpListView onGetLogicView() {
        return view;
    }

    public void init() {
        // A full reload through the base list presenter's refresh.
        refresh();
    }

    /**
     * 还没有任何收银员时转到新建引导页
     */
    @Override
    public void onRefreshLoad(List<OperatorModel> result) {
        // Clearing and refilling in place means an empty server result leaves an empty list. The
        // guide page opens only when an interaction is attached.
        operatorList.clear();
        operatorList.addAll(result);
        view.refreshList(operatorList);
        if (operatorList.isEmpty() && opListInteraction != null) {
            opListInteraction.gotoGuidePage();
        }
    }

    @Override
    public void onLoadMore(List<OperatorModel> result) {
        // insertedIndex is taken before appending. For example, 20 rows plus a page of 20 gives
        // notifyAddList(list, 20, 40). An empty page sends no notification.
        int insertedIndex = operatorList.size();
        operatorList.addAll(result);
        if (!result.isEmpty()) {
            view.notifyAddList(operatorList, insertedIndex, operatorList.size());
        }
    }

    @Override
    public Observable<List<OperatorModel>> generateRequestObservable(int pageSize, int pageNo) {
        return operatorRepo.getOpList(pageSize, pageNo, OP_STATUS_ALL)
                .map(opListEntity -> mapper.transfer(opListEntity.getOpusers()));
    }

    @Override
    public int provideListDataSize() {
        return operatorList.size();
    }

    public void clickListItem(int position) {
        // An out-of-range position, or a missing interaction, makes the click do nothing.
        if (position >= 0 && position < operatorList.size() && opListInteraction != null) {
            opListInteraction.gotoOpDetail(operatorList.get(position));
        }
    }

    public void clickAddOp() {
        if (opListInteraction != null) {
            opListInteraction.gotoAddOp();
        }
    }

    public void clickToPremissionRefused() {
        if (opListInteraction != null) {
            opListInteraction.gotoPermissionRefusedPage();
        }
    }

    /**
     * 开启或关闭收银员；请求失败时把开关恢复为原来的状态
     */
    public void changeOpStatus(int position, boolean isEnable) {
        if (position < 0 || position >= operatorList.size()) {
            return;
        }
        OperatorModel operator = operatorList.get(position);
        // The switch is sent as 1 for enabled and 0 for disabled. The empty password follows the
        // same convention OpEditPresenter uses when the password is left unchanged.
        int status = isEnable ? 1 : 0;
        view.showLoading();
        addSubscription(operatorRepo.updateOperator(operator.getId(), operator.getName(),
                operator.getMobile(), "", status)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object suc) {
                        handleResult((Boolean) suc);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // The model is changed only when the server returns true. The row is
                        // redrawn either way, so a false result re-renders the old status and puts
                        // the switch back.
                        if (suc) {
                            operator.setStatus(status);
                            operator.setStatusDesc(context.getString(isEnable
                                    ? R.string.open_cash_permission : R.string.close_cash_permission));
                        }
                        // The row is found again by object instead of reusing position, because
                        // the list may have shifted while the request was pending.
                        view.notifyChangeOne(operatorList, operatorList.indexOf(operator));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // A failed request also redraws the row from the unchanged model, undoing
                        // the switch the user flipped.
                        view.notifyChangeOne(operatorList, operatorList.indexOf(operator));
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 新建的收银员放在列表最前面
     */
    public void notifyCreateSuc(OperatorModel newOp) {
        if (newOp == null) {
            return;
        }
        // Fills a missing status label from the status code. A status of 1 gets the open label;
        // any other value gets the close label.
        if (TextUtils.isEmpty(newOp.getStatusDesc())) {
            newOp.setStatusDesc(context.getString(newOp.getStatus() == 1
                    ? R.string.open_cash_permission : R.string.close_cash_permission));
        }
        operatorList.add(0, newOp);
        // The empty page is hidden because the list has at least one row after the insert at index
        // 0.
        view.setEmptyPageVisible(false);
        view.notifyAddOne(operatorList, 0);
    }

    public void notifyUpdateSuc(OperatorModel operator) {
        // Looks the row up by id and replaces the whole object. A null operator, an empty id or an
        // unknown id leaves the list untouched.
        int index = indexOf(operator == null ? null : operator.getId());
        if (index >= 0) {
            operatorList.set(index, operator);
            view.notifyChangeOne(operatorList, index);
        }
    }

    public void changeOpRefundPermission(String opId, boolean hasPermission) {
        int index = indexOf(opId);
        if (index >= 0) {
            // Refund status is stored as 1 or 0 on the existing model. An unknown id is ignored.
            operatorList.get(index).setRefundStatus(hasPermission ? 1 : 0);
            view.notifyChangeOne(operatorList, index);
        }
    }

    private int indexOf(String opId) {
        // Empty ids never match. Otherwise this returns the first row with an equal id, or -1 if
        // none has one.
        if (TextUtils.isEmpty(opId)) {
            return -1;
        }
        for (int i = 0; i < operatorList.size(); i++) {
            if (opId.equals(operatorList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
