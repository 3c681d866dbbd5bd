/*
 * Shows one filtered list of operators, with a control on each row to switch that operator's
 * refund permission; getInstance creates one such fragment per filter type. The filter type and
 * the operator list reach the presenter in onCreate. The presenter updates the screen through
 * refreshList, showEmptyView and the notify methods, and it receives toggles from the adapter
 * through onChangePermissionStatus. A refresh is requested only once the views exist and the page
 * is the one the user sees. This works whichever order onActivityCreated and setUserVisibleHint
 * arrive in.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.ui.anim.SlideInRightAnimator;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.OpPermissionRefusedListAdapter;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedListView;

import java.util.ArrayList;
import java.util.List;

public class OpPermissionRefusedListFragment extends BaseFragment<OpPermissionRefusedListPresenter> implements OpPermissionRefusedListAdapter.ClickListener, OpPermissionRefusedListView {

    // 0: 表示列表中全部员工; 1: 表示具备退款权限的员工;2: 表示没有退款权限的员工
    public static final int TYPE_ALL = 0;
    public static final int TYPE_HAS_PERMISSION = 1;
    public static final int TYPE_NO_PERMISSION = 2;

    /**
     * Argument keys under which getInstance stores the filter type and a copy of the operator
     * list.
     */
    private static final String ARG_FILTER_TYPE = "filter_type";
    private static final String ARG_OPERATORS = "operators";

    @InjectView(R.id.rv_base_list_fragment)
    public RecyclerView rvBaseListFragment;
    @InjectView(R.id.common_v_empty)
    LinearLayout llEmptyView;

    private OpPermissionRefusedListAdapter adapter;
    private int filterType;
    private Context context;
    private List<OperatorModel> operators;
    /**
     * Mirrors the pager's user-visible hint; together with initialized it gates refreshIfVisible.
     */
    protected boolean isVisible;
    /**
     * Becomes true at the end of onActivityCreated, after the adapter and the layout manager
     * exist.
     */
    private boolean initialized;

    /**
     * Type and operators are set on plain fields, shared with the other pages, and kept in the
     * arguments too, from which a fragment recreated by the system takes them back.
     */
    public static Fragment getInstance(int type, List<OperatorModel> operators) {
        OpPermissionRefusedListFragment fragment = new OpPermissionRefusedListFragment();
        fragment.filterType = type;
        fragment.operators = operators;
        Bundle args = new Bundle();
        args.putInt(ARG_FILTER_TYPE, type);
        // The list is copied into an ArrayList because putParcelableArrayList only accepts that
        // type, which also requires OperatorModel to be Parcelable.
        args.putParcelableArrayList(ARG_OPERATORS, new ArrayList<>(operators));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        ((ManageComponent)getComponent(ManageComponent.class)).inject(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment restored by the system lacks the fields set in getInstance, so they are
        // read back from the arguments just then. On a first creation the fields already hold the
        // same values.
        if (savedInstanceState != null) {
            filterType = getArguments().getInt(ARG_FILTER_TYPE);
            operators = getArguments().getParcelableArrayList(ARG_OPERATORS);
        }

        presenter.setView(this);
        // This runs before onCreateView, so the views and the adapter are still null at this
        // point.
        presenter.init(filterType, operators);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_refused_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    private void refreshIfVisible() {
        // Example: if the pager marks the page visible before its views are built,
        // setUserVisibleHint finds initialized false and skips the refresh; onActivityCreated then
        // sets initialized and refreshes. In the opposite order, the hint call does the refresh.
        if (initialized && isVisible) {
            presenter.refresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new OpPermissionRefusedListAdapter(context);
        rvBaseListFragment.setAdapter(adapter);
        adapter.setListener(this);
        SlideInRightAnimator slideInRightAnimator = new SlideInRightAnimator();
        slideInRightAnimator.setInterpolator(new DecelerateInterpolator());
        // New rows slide in from the right over 300 ms, slowing as they settle.
        slideInRightAnimator.setAddDuration(300);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(slideInRightAnimator);

        initialized = true;
        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page refreshes each time it becomes visible again; hiding it only clears the flag.
        if (getUserVisibleHint()) {
            isVisible = true;
            refreshIfVisible();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void refreshList(List<OperatorModel> data) {
        adapter.setData(data);
    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyItemRemove(final int position, int count) {
        // Example: position 2 with count 5 removes row 2 and rebinds rows 2 to 4, so that their
        // shown positions stay correct. When position equals count, nothing after the removed row
        // is notified.
        adapter.notifyItemRemoved(position);
        if (position != count) {//判断是否是最后一个,不是则刷新接下来的
            adapter.notifyItemRangeChanged(position, count - position);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls rvBaseListFragment and llEmptyView through the injector's reset.
        ButterKnife.reset(this);
    }

    /**
     * 点击操作滑动list的权限状态
     *
     * @param position 列表中被操作的item的位置
     * @param isHasPermission  true: 表示具备退款权限;false: 表示不具备退款权限
     */
    @Override
    public void onChangePermissionStatus(int position, boolean isHasPermission) {
        presenter.onChangePermissionStatus(position, isHasPermission);
    }

}
