/*
 * Shows trade statistics for one filter condition: a header with totals and a list of per-shop or
 * per-operator rows, each of which opens a narrower statistics screen. The condition arrives as a
 * Parcelable argument through getInstance, is read in onActivityCreated and handed to the
 * presenter, which calls back renderView, setAppBarTitle, navigationTradeList and the loading
 * hooks through TradeStatisticsView. Views are bound in onCreateView before initViews runs, and
 * onActivityCreated relies on them. Tapping a row clones the condition, narrows it by shop or
 * operator, and pushes a new instance of this fragment through the host's Interaction interface.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;
import in.fenmevan.nearbymerchant.presenter.pay.TradeStatisticsPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.pay.TradeStatisticsView;

import java.util.List;

public class TradeStatisticsFragment extends BaseFragment<TradeStatisticsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, TradeStatisticsView {

    /**
     * Bundle key for the filter condition; getInstance writes it and onActivityCreated reads it
     * back.
     */
    public static final String PARAM_FILTER_CONDITION = "filter_condition";

    @InjectView(R.id.appbar)
    AppBar appBar;

    @InjectView(R.id.rv_base_list_fragment)
    RecyclerView recyclerView;

    @InjectView(R.id.srl_base_list_fragment)
    SwipeRefreshLayout refreshLayout;

    @InjectView(R.id.tv_naviation_title)
    TextView title;

    /**
     * Plain holder for the header views, not a RecyclerView holder; it is filled by
     * ButterKnife.inject against the header layout in initViews.
     */
    class HeadViewHolder {
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_pay_type_name)
        TextView tvPayTypeName;
        @InjectView(R.id.tv_deal_money)
        TextView tvDealMoney;
        @InjectView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @InjectView(R.id.tv_trade_count)
        TextView tvTradeCount;
        @InjectView(R.id.btn_print)
        Button btnPrint;
        @InjectView(R.id.layout_header)
        LinearLayout layoutHeader;
    }

    private TradeStatisticsAdapter adapter;
    private TradeFilterCondition filterCondition;
    /**
     * Created with the fragment, but its fields stay null until initViews binds them, so
     * renderView needs onCreateView to have run.
     */
    private HeadViewHolder headViewHolder = new HeadViewHolder();

    /**
     * Passing the condition through the arguments bundle lets it survive fragment recreation.
     */
    public static TradeStatisticsFragment getInstance(TradeFilterCondition filterCondition) {
        TradeStatisticsFragment fragment = new TradeStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_FILTER_CONDITION, filterCondition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs only while an activity is present, using the UserComponent returned by
        // getComponent.
        if(getActivity() != null){
            UserComponent component = getComponent(UserComponent.class);
            component.inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_stattistics_list, container, false);
        // Binding must come before initViews, which dereferences appBar, recyclerView and title.
        ButterKnife.inject(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.palette_orange);
        refreshLayout.setOnRefreshListener(this);
        // Precondition: the fragment was built by getInstance, because the checks below
        // dereference filterCondition.
        filterCondition = getArguments().getParcelable(PARAM_FILTER_CONDITION);
        // The view is attached before init so the presenter can call renderView and the loading
        // hooks during init.
        presenter.setView(this);
        presenter.init(filterCondition);
        // report which statistics page (shop, cashier or overall) is shown
        if(!TextUtils.isEmpty(filterCondition.getShopId()) && TextUtils.isEmpty(filterCondition.getOpUid())){
            NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_SHOP_PAGE");
        }else if(!TextUtils.isEmpty(filterCondition.getShopId()) && !TextUtils.isEmpty(filterCondition.getOpUid())){
            NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_CASHIER_PAGE");
        }else{
            NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_PAGE");
        }
    }

    private void initViews() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> goBack());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TradeStatisticsAdapter(getActivity());
        // Inflated without a parent, because the adapter attaches the header to the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_trade_statistics_header, null);
        ButterKnife.inject(headViewHolder, headerView);
        // Set before setAdapter, so the first layout already counts the header at position 0.
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        final int padding = ScreenUtil.dip2px(getContext(), 10);
        // Adds the same bottom gap under every item, header included; 10 dp is converted to pixels
        // once, here.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = padding;
            }
        });
        // Long titles are shortened in the middle and kept to one line.
        title.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        title.setMaxLines(1);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return false;
    }

    private void goBack() {
        // Back navigation only happens when the host implements Interaction; otherwise the tap
        // does nothing.
        if (getActivity() instanceof Interaction) {
            ((Interaction) getActivity()).popFragment();
        }
    }

    @Override
    public void renderView(TradeFilterCondition filterCondition, TradeFilterResultModel resultModel) {
        // Header texts come from both arguments: time and payment type name from the condition,
        // amounts and count from the result model.
        String uiTime = filterCondition.getUiTime();
        headViewHolder.tvTime.setText(uiTime);
        headViewHolder.tvDealMoney.setText(MoneyUtil.convertFromUnitPrice(resultModel.getTotalAmt(),getContext()));
        headViewHolder.tvOrderMoney.setText(MoneyUtil.convertFromUnitPrice(resultModel.getOrderAmt(),getContext()));
        headViewHolder.tvTradeCount.setText(String.valueOf(resultModel.getTotalNum()));
        TradeType tradeType = filterCondition.getTradeType();
        headViewHolder.tvPayTypeName.setText(tradeType.getTradeTypeName());
        // The print button is only ever made visible here, never hidden, so otherwise it keeps the
        // visibility the header layout gives it.
        if (SettingConfigUtils.isSupportPrint(getContext())) {
            headViewHolder.btnPrint.setVisibility(View.VISIBLE);
            headViewHolder.btnPrint.setOnClickListener((view) -> print());
        }
        headViewHolder.layoutHeader.setOnClickListener((view)->openTradeList());
        List<TradeFilterResultModel.SingleTypeStat> singleTypeStatList = resultModel.getSingleTypeStatList();
        // The list is passed even when null, so the adapter then shows only the header.
        adapter.setData(singleTypeStatList);
        if (singleTypeStatList != null) {
            // The listener is replaced on each render and captures this result's list; the
            // position it receives is already a list index, so no header offset is applied.
            adapter.setOnItemClickListener((view, position) -> {
                TradeFilterResultModel.SingleTypeStat  stat = singleTypeStatList.get(position);
                if (stat == null)
                    return;
                // Cloning leaves this screen's condition untouched while the copy is narrowed.
                // Example: on a shop page, tapping a type 1 row keeps the shop id and adds the
                // operator id, so the new page reports as the cashier page. Types other than 0 or
                // 1 push a page with an unchanged copy.
                TradeFilterCondition filterCondition1 = filterCondition.clone();
                if (stat.getItemType() == 0) {
                    filterCondition1.setShopId(stat.getItemId());
                    filterCondition1.setShopName(stat.getName());
                    NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_SHOP");
                }else if(stat.getItemType() == 1){
                    filterCondition1.setOpUid(stat.getItemId());
                    filterCondition1.setOpName(stat.getName());
                    NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_CASHIER");
                }
                if (getActivity() instanceof Interaction) {
                    ((Interaction) getActivity()).addFragment(getInstance(filterCondition1), true);
                }
            });
        }
    }

    @Override
    public void setAppBarTitle(String title) {
        // Ignores empty titles and calls that arrive after onDestroyView has nulled appBar.
        if (!TextUtils.isEmpty(title) && appBar != null) {
            appBar.setTitle(title);
        }
    }

    @Override
    public void navigationTradeList(TradeFilterCondition filterCondition) {
        // Same three-way shop, cashier or overall classification as in onActivityCreated, reported
        // under the details events before the trade list opens.
        if(!TextUtils.isEmpty(filterCondition.getShopId()) && TextUtils.isEmpty(filterCondition.getOpUid())){
            NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_SHOP_DETAILS");
        }else if(!TextUtils.isEmpty(filterCondition.getShopId()) && !TextUtils.isEmpty(filterCondition.getOpUid())){
            NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_CASHIER_DETAILS");
        }else{
            NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_STATISTICS_DETAILS");
        }
        // The trade list is started only from a BaseActivity host, through its startNearActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startNearActivity(TradeListActivity.getIntent(getContext(), filterCondition));
        }
    }

    private void print() {
        NearStatistic.onSdkEvent(getContext(),"ORDERLIST_FILTER_PRINT");
        if (SettingConfigUtils.isSupportPrint(getContext())) {
            presenter.printDirect();
        } else {
            checkPrintPlan();
        }
    }

    private void checkPrintPlan() {
        if (!CommonUtils.hasSetPrintPlan(getContext())) {
        }
    }

    /**
     * The header tap goes through the presenter instead of opening the trade list directly.
     */
    private void openTradeList() {
        presenter.goToTradeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's bound view fields so the destroyed view hierarchy is not held.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // A swipe re-runs presenter.init without arguments, unlike the first load in
        // onActivityCreated, which passes the condition.
        presenter.init();
    }

    @Override
    public void showLoading() {
        // Skipped while already refreshing; posting defers setRefreshing to the layout's message
        // queue, and the inner null check covers a view reset in the meantime.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }
}
