/*
 * Builds the activity-management screen entirely in code (two tabs, a pull-to-refresh list, an
 * empty-state text and a create button) and acts as the passive view for its presenter. Every tab
 * click, list-item click, create click and pull-to-refresh goes to the presenter. The presenter
 * answers through the ActivityManageView methods to mark the selected tab, fill or refresh the
 * list, toggle the empty state and drive the spinner. The order matters: onAttach injects and
 * calls setView, onCreateView builds the views, and onActivityCreated creates the adapter and
 * starts the first load. List rendering therefore has to wait until onActivityCreated.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ActivityManageListAdapter;
import in.fenmevan.nearbymerchant.view.ActivityManageView;

import java.util.List;

/**
 * 外卖菜品活动管理: 上方两个 tab (进行中 / 已结束), 下面是活动列表, 可下拉刷新;
 * 点活动进入编辑, 底部按钮新建活动.
 */
public class ActivityManageFragment extends BaseFragment<ActivityManagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ActivityManageView<ActivityInfo.Info> {

    /**
     * The selected-tab orange is also the create button's background.
     */
    private static final int COLOR_TAB_SELECTED = Color.parseColor("#FF8100");
    private static final int COLOR_TAB_NORMAL = Color.parseColor("#2F323A");

    /**
     * Index 0 is the ongoing tab and index 1 the ended tab, following tabTexts; onTabChoose and
     * presenter.clickTab use the same positions.
     */
    private final TextView[] tabs = new TextView[2];
    private SwipeRefreshLayout srlActivities;
    private RecyclerView rvActivities;
    private TextView tvEmpty;
    private LinearLayoutManager layoutManager;
    private ActivityManageListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter field is only assigned by inject, so setView must come after it; with no
        // host activity both are skipped.
        if (getActivity() != null) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        // Converts dp sizes to pixels; at density 3.0 a tab is 44 * 3 = 132 px high and the create
        // button 48 * 3 = 144 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.palette_white);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        int[] tabTexts = {R.string.take_out_act_tab_ongoing, R.string.take_out_act_tab_ended};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy lets each tab's lambda report its own index rather than the loop
            // variable.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(tabTexts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> presenter.clickTab(position));
            // Width 0 with weight 1 splits the row evenly between the two tabs.
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, (int) (44 * density), 1f));
            tabs[i] = tab;
        }
        root.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        srlActivities = new SwipeRefreshLayout(context);
        rvActivities = new RecyclerView(context);
        srlActivities.addView(rvActivities, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list and tvEmpty both take height 0 with weight 1; showEmptyLayout and
        // hideEmptyLayout keep exactly one visible, so it fills the space between the tab row and
        // the button.
        root.addView(srlActivities, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        tvEmpty = new TextView(context);
        tvEmpty.setText(R.string.take_out_act_empty);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView btnCreate = new TextView(context);
        btnCreate.setText(R.string.take_out_act_create);
        btnCreate.setGravity(Gravity.CENTER);
        btnCreate.setTextColor(Color.WHITE);
        btnCreate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnCreate.setBackgroundColor(COLOR_TAB_SELECTED);
        btnCreate.setOnClickListener(v -> presenter.clickCreate());
        root.addView(btnCreate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh handling is wired here rather than in onCreateView, next to the adapter it
        // reloads.
        srlActivities.setColorSchemeResources(R.color.palette_orange);
        srlActivities.setOnRefreshListener(this);
        adapter = new ActivityManageListAdapter(getActivity());
        // Only the adapter position reaches the presenter, which maps it to its own data.
        adapter.setOnItemClickListener(position -> presenter.clickActivity(position));
        layoutManager = new LinearLayoutManager(getActivity());
        rvActivities.setLayoutManager(layoutManager);
        rvActivities.setAdapter(adapter);
        // Highlights the ongoing tab before the first load so the header matches what is being
        // fetched.
        onTabChoose(0);
        presenter.initialLoad();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.take_out_act_manage_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded unchanged; the presenter decides what each request code means.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same load as the first display.
        presenter.initialLoad();
    }

    //region ActivityManageView

    @Override
    public void onTabChoose(int position) {
        // Only the tab at position is selected and orange; a position outside 0..1 leaves both
        // tabs normal.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? COLOR_TAB_SELECTED : COLOR_TAB_NORMAL);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void initialRenderList(List<ActivityInfo.Info> data) {
        // Replaces the adapter's data. The two methods below pass no data and only notify, so they
        // show only changes made to the list the adapter already holds.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataRender() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChangeRender() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyLayout() {
        // The list and the empty text swap visibility, so the spinner is hidden along with the
        // list.
        srlActivities.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        srlActivities.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Skipped if the view is not built yet. post defers setRefreshing to the view's message
        // queue so the spinner appears even while layout is in progress, and the guard is repeated
        // when the runnable runs.
        if (srlActivities != null) {
            srlActivities.post(() -> {
                if (srlActivities != null) {
                    srlActivities.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        if (srlActivities != null) {
            // Stops the spinner at once without posting; it does nothing if the view does not
            // exist.
            srlActivities.setRefreshing(false);
        }
    }

    //endregion
}
