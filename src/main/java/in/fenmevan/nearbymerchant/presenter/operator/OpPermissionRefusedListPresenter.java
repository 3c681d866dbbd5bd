/*
 * Backs one refund-permission tab by filtering a caller-supplied list of operators into the rows
 * shown and switching one operator's refund permission through the repository. setView and init
 * must run before refresh or onChangePermissionStatus, because both read view and allOperators.
 * After a successful change the new status is written onto the OperatorModel itself and broadcast
 * locally, and the row leaves this tab if it no longer matches the filter. showOperators holds the
 * same objects as allOperators, so a change made on one tab appears on the others when they
 * refresh.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedListFragment;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 退款权限的一页：全部、有权限或没有权限的收银员。各页共用同一份收银员，
 * 改了权限的收银员从筛选页移除，别的页在下次显示时刷新
 */
public class OpPermissionRefusedListPresenter extends BasePresenter {

    private Context context;
    private OperatorDataRepo operatorRepo;
    private ExecutorTransformer transformer;

    private OpPermissionRefusedListView view;

    /**
     * One of the fragment's TYPE_ constants; any other value makes matches accept every operator.
     */
    private int filterType;
    private List<OperatorModel> allOperators;
    /**
     * Rows the view currently binds, in allOperators order; positions coming back from the view
     * index into this list.
     */
    private List<OperatorModel> showOperators = new ArrayList<>();

    @Inject
    public OpPermissionRefusedListPresenter(Context context, OperatorDataRepo operatorRepo,
                                            ExecutorTransformer transformer) {
        this.context = context;
        this.operatorRepo = operatorRepo;
        this.transformer = transformer;
    }

    public void setView(OpPermissionRefusedListView view) {
        this.view = view;
    }

    public void init(int filterType, List<OperatorModel> operators) {
        this.filterType = filterType;
        // The caller's list is kept as given, not copied. A null list becomes an empty one, so
        // refresh then just shows the empty view.
        this.allOperators = operators == null ? new ArrayList<>() : operators;
    }

    /**
     * 按筛选类型从共用的收银员中重新取出本页的
     */
    public void refresh() {
        showOperators.clear();
        for (OperatorModel operator : allOperators) {
            if (matches(operator)) {
                showOperators.add(operator);
            }
        }
        view.refreshList(showOperators);
        view.showEmptyView(showOperators.isEmpty());
    }

    private boolean matches(OperatorModel operator) {
        switch (filterType) {
            case OpPermissionRefusedListFragment.TYPE_HAS_PERMISSION:
                // Only a refund status of exactly 1 counts as granted, so an operator with status
                // 0 or any other value appears on the no-permission tab.
                return operator.getRefundStatus() == 1;
            case OpPermissionRefusedListFragment.TYPE_NO_PERMISSION:
                return operator.getRefundStatus() != 1;
            default:
                return true;
        }
    }

    public void onChangePermissionStatus(int position, boolean isHasPermission) {
        // A stale position, for example a click after the list has shrunk, is dropped before any
        // request is sent.
        if (position < 0 || position >= showOperators.size()) {
            return;
        }
        OperatorModel operator = showOperators.get(position);
        view.showLoading(context.getString(isHasPermission
                ? R.string.operator_opening_refund_permission : R.string.operator_closing_refund_permission));
        // The server gets 1 to grant and 0 to revoke, and the local model changes only after it
        // reports success.
        addSubscription(operatorRepo.changeOperatorPermission(operator.getId(),
                ConstValue.OperatorPermission.REFUND, isHasPermission ? 1 : 0)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        if (suc) {
                            // Writing onto the shared model object is what lets the other tabs
                            // pick up the change on their next refresh.
                            operator.setRefundStatus(isHasPermission ? 1 : 0);
                            view.showToast(context.getString(isHasPermission
                                    ? R.string.permission_opened : R.string.permission_closed));
                            notifyOperatorList(operator.getId(), isHasPermission);
                            // Must come after setRefundStatus, because matches reads the new
                            // status to decide whether to remove the row.
                            removeIfFilteredOut(operator);
                        } else {
                            // Rebinding from the unchanged model puts the switch back to its
                            // previous position.
                            view.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                        // 开关恢复为原来的状态
                        view.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void removeIfFilteredOut(OperatorModel operator) {
        // The operator is looked up again instead of reusing the clicked position, because refresh
        // may rebuild showOperators while the request is in flight; -1 means it is no longer
        // shown.
        int index = showOperators.indexOf(operator);
        if (index >= 0 && !matches(operator)) {
            showOperators.remove(index);
            // A single-row removal with the new size lets the view update only that row; the else
            // branch rebinds everything so the switch shows the new state.
            view.notifyItemRemove(index, showOperators.size());
            view.showEmptyView(showOperators.isEmpty());
        } else {
            view.notifyDataSetChanged();
        }
    }

    /**
     * 收银员列表页在监听这个广播，据此更新它那份收银员的退款权限
     */
    private void notifyOperatorList(String opId, boolean hasPermission) {
        Intent intent = new Intent(OpListFragment.ACTION_BROADCAST_OPERATOR);
        intent.putExtra(OpListFragment.PARAMETER_OPERATOR_ID, opId);
        intent.putExtra(OpListFragment.PARAMETER_HAS_PERMISSION, hasPermission);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
