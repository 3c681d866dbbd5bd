/*
 * Shows the list of operators and routes row clicks, status toggles, adding, and refund-permission
 * changes to OpListPresenter. The presenter calls back through the OpListView methods to update
 * the adapter. onAttach injects the presenter, links it to this view and to the host's
 * OpListInteraction, and registers a local broadcast receiver. onActivityCreated builds the app
 * bar and the RecyclerView, then starts the presenter. The receiver turns broadcasts with
 * ACTION_BROADCAST_OPERATOR into refund-permission updates and is unregistered in onDestroy.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.ui.anim.SlideInRightAnimator;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.OperatorListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

import java.util.List;

public class OpListFragment
        extends BaseListFragment<OpListPresenter>
        implements OperatorListAdapter.ClickListener
        , OpListView {

    /**
     * Extra keys the receiver reads: the operator id as a String and the permission as a boolean.
     */
    public static final String PARAMETER_OPERATOR_ID = "PARAMETER_OPERATOR_ID";
    public static final String PARAMETER_HAS_PERMISSION = "PARAMETER_HAS_PERMISSION";
    /**
     * Only local broadcasts carrying exactly this action reach the receiver.
     */
    public static final String ACTION_BROADCAST_OPERATOR = "opListFragment://broadcast";
    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.layout_add_operator)
    FrameLayout btnAddOperator;

    private OperatorListAdapter listAdapter;

    public static OpListFragment getInstance() {
        return new OpListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
        presenter.setView(this);
        IntentFilter intentFilter = new IntentFilter(ACTION_BROADCAST_OPERATOR);
        // The receiver field is built when the fragment is constructed, so it already exists here.
        // It stays registered with the attaching context until onDestroy, which means broadcasts
        // still reach the presenter after onDestroyView.
        LocalBroadcastManager.getInstance(context).registerReceiver(refundPermissionReceiver, intentFilter);
        if (getActivity() instanceof OpListInteraction) {
            presenter.setInteraction(((OpListInteraction) getActivity()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The app bar and adapter are set up first, so listAdapter already exists when the
        // presenter's init leads to refreshList or the notify calls.
        resumeImages();
        pauseImages();
    }

    private void pauseImages() {
        presenter.init();
    }

    private void resumeImages() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            // Back finishes the whole host activity instead of popping a fragment.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        appBar.setTitle(getString(R.string.operator_list));
        appBar.setRightNavigation(getString(R.string.permission_refund), v -> {
            presenter.clickToPremissionRefused();
        });
        listAdapter = new OperatorListAdapter(getContext());
        listAdapter.setClickListener(this);
        // rvBaseListFragment is bound by the BaseListFragment binder, so it is available here.
        rvBaseListFragment.setAdapter(listAdapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new SlideInRightAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
    }

    @Override
    public void refreshList(List<OperatorModel> items) {
        // Replaces the adapter's rows with the given list.
        listAdapter.setData(items);
    }

    @Override
    public void notifyAddOne(List<OperatorModel> items, int insertedIndex) {
        // Announces a single new row at insertedIndex; with insertedIndex 0, every existing row
        // shifts down one place.
        listAdapter.notifyItemRangeInserted(insertedIndex, 1);
    }

    @Override
    public void notifyAddList(List<OperatorModel> items, int insertedIndex, int fromPosition) {
        // The count is fromPosition - insertedIndex. With insertedIndex 3 and fromPosition 8, rows
        // 3 to 7 (five rows) are announced, and equal values announce none.
        listAdapter.notifyItemRangeInserted(insertedIndex, fromPosition - insertedIndex);
    }

    @Override
    public void notifyChangeOne(List<OperatorModel> items, int changeIndex) {
        // Rebinds only the row at changeIndex, for example after a status or permission change.
        listAdapter.notifyItemChanged(changeIndex);
    }

    @Override
    public void onClick(int position) {
        presenter.clickListItem(position);
    }

    @Override
    public void onChangeOpStatus(int position, boolean isEnable) {
        // isEnable is the state the user chose in the row; the presenter applies the change.
        presenter.changeOpStatus(position, isEnable);
    }

    /**
     * Called from outside the fragment once an operator has been created; the presenter then
     * updates the list through the notify methods.
     */
    public void onCreateNewSuc(OperatorModel newOp) {
        presenter.notifyCreateSuc(newOp);
    }

    public void updateOpSuc(OperatorModel operator) {
        presenter.notifyUpdateSuc(operator);
    }

    @OnClick(R.id.layout_add_operator)
    void addOperator() {
        presenter.clickAddOp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check always passes, since the field is set at construction and never reassigned.
        if (refundPermissionReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refundPermissionReceiver);
        }
    }

    /**
     * If the extras are missing, the permission defaults to false and opId is passed on as null.
     */
    private BroadcastReceiver refundPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String opId = intent.getStringExtra(PARAMETER_OPERATOR_ID);
            Boolean hasPermission = intent.getBooleanExtra(PARAMETER_HAS_PERMISSION, false);
            presenter.changeOpRefundPermission(opId, hasPermission);
        }
    };
}
