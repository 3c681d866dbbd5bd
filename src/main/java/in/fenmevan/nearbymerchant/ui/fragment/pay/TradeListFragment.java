/*
 * Shows the trade list with its time, pay-type and shop filters, and passes user actions to an
 * injected TradeListPresenter. The presenter calls back through the TradeListView methods to
 * render rows, report the active filter and open dialogs. onAttach injects the presenter and binds
 * it to this view. onCreateView binds the views, registers a local new-trade receiver and sets up
 * the adapter, and onActivityCreated starts the first load. onDestroyView undoes the receiver, the
 * pending banner hide and the view bindings. Results from the time and shop choosers come back
 * through handleActivityResult and become presenter refresh calls.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.NewTradeModel;
import in.fenmevan.nearbymerchant.model.pay.TradeListFilterCondition;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.adapter.TradeListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.SingleSampleWheelDialog;
import in.fenmevan.nearbymerchant.view.pay.TradeListView;
import in.fenmevan.nearbymerchant.widget.DateChooseDialog;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.PlayVoiceSetTipDialog;
import in.fenmevan.nearbymerchant.widget.TradeItemAnimator;
import in.fenmevan.nearbymerchant.widget.TradeListNotifyBar;

import java.util.List;

import timber.log.Timber;

/**
 * @desc: 交易列表页
 */
public class TradeListFragment extends BaseListFragment<TradeListPresenter> implements TradeListAdapter.OnItemClickListener, SingleSampleWheelDialog.ClickListener, TradeListView<NewTradeModel>, DateChooseDialog.DialogOkListener, TradeListNotifyBar.OnNotifyClickListener {


    /**
     * Banner that announces new trades. showNewTradePoint slides it in and hideNewTradePoint
     * slides it out, and tapping it reloads the list.
     */
    @InjectView(R.id.trade_ll_newpoint)
    LinearLayout llNewTradePoint;
    @InjectView(R.id.rl_custom_notify_bar)
    TradeListNotifyBar customNotifyBar;
    @InjectView(R.id.tv_notify)
    MarqueeTextView tvNotify;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_statistics)
    TextView tvStatistics;
    @InjectView(R.id.iv_statistic)
    ImageView ivStatistic;
    @InjectView(R.id.view_time)
    ExpandAndFoldIndicationView viewTime;
    @InjectView(R.id.view_pay_type)
    ExpandAndFoldIndicationView viewPayType;
    @InjectView(R.id.view_shop)
    ExpandAndFoldIndicationView viewShop;

    /**
     * Guide overlay stub. showGuidance inflates it only while the stored flag says the guide has
     * not been dismissed.
     */
    @InjectView(R.id.include_guidance)
    ViewStub vsGuidance;

    public static TradeListFragment createFragment() {
        return new TradeListFragment();
    }

    /**
     * Handler and runnable for the delayed banner hide, kept so onDestroyView can remove the
     * pending runnable.
     */
    private Handler handler2;
    private Runnable hideNewTradePointRunnable;
    /**
     * Last list given to initialRenderList. Before each reload, loadTrades reads the trade code of
     * its first row.
     */
    private List<NewTradeModel> tradeList;
    private TradeListAdapter adapter;
    private StickyHeaderDecoration headerDecoration;
    /**
     * Trade code of the top row before the latest reload, as captured by loadTrades or set through
     * setPreOrderId.
     */
    private String preOrderId;

    private DateChooseDialog dateChooseDialog;
    /**
     * String read from preferences by resumeImages. A non-empty value shows the statistic icon,
     * and the icon's click passes it to WebActivity.
     */
    private String statisticFlag;
    /**
     * Set by every loadTrades call and passed to adapter.initData. It is true only for the reload
     * started by the receiver.
     */
    private boolean fromRefresh = false;
    /**
     * Becomes true when the user closes the notify bar. From then on, setNotify ignores messages
     * for this fragment instance.
     */
    private boolean notifyClosed = false;

    private UserCache userCache;

    private BroadcastReceiver newTradeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "in.fenmevan.action.new_trade".equals(intent.getAction())) {
                // The list reloads in place only when the presenter reports the recent range and
                // the list is scrolled exactly to the top. Otherwise the banner is shown and the
                // list stays as it is. Example: with the list scrolled 120 px down, the offset is
                // 120, not 0, so the banner appears.
                if (presenter.isRecent() && rvBaseListFragment != null && rvBaseListFragment.computeVerticalScrollOffset() == 0) {
                    loadTrades(true);
                } else {
                    showNewTradePoint();
                }
            }
        }
    };

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection needs the host activity's component, so it runs only when an activity is
        // present. setView must follow inject because the presenter comes from injection.
        if (getActivity() != null) {
            PayComponent payComponent = getComponent(PayComponent.class);
            payComponent.inject(this);
            presenter.setView(this);
            userCache = UserCache.getInstance(context);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            appBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_list, container, false);
        // Must come first, because every step below uses the injected views.
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so broadcasts reach the fragment only
        // while its view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(newTradeReceiver, new IntentFilter("in.fenmevan.action.new_trade"));
        adapter = new TradeListAdapter(getActivity(), this);
        adapter.setOnChildItemClickListener(this);
        headerDecoration = new StickyHeaderDecoration(adapter);
        rvBaseListFragment.setItemAnimator(new TradeItemAnimator());
        rvBaseListFragment.setAdapter(adapter);
        // Index 0 puts the sticky header decoration first in the recycler view's decoration list.
        rvBaseListFragment.addItemDecoration(headerDecoration, 0);
        rvBaseListFragment.setPadding(0, (int) getResources().getDimension(R.dimen.spacing_normal),
                0, 0);
        viewPayType.setStateChangeListener(new PayTypeArrowListener());
        viewTime.setStateChangeListener(new TimeArrowListener());
        // When userCache.getOpId() is non-empty, the shop filter gets no arrow and no listener, so
        // it never opens the chooser. Otherwise ShopArrowListener opens it on expand.
        if (!TextUtils.isEmpty(userCache.getOpId())) {
            viewShop.setArrowVisible(false);
            viewShop.setStateChangeListener(null);
        } else {
            viewShop.setStateChangeListener(new ShopArrowListener());
        }
        resumeImages();
        showGuidance();
        return view;
    }

    /**
     * Sets two header controls from stored data. The statistic icon depends on a preference
     * string. The filter text is hidden when the cached app config is missing or has no trade
     * configs.
     */
    private void resumeImages() {
        statisticFlag = SpManager.getInstance(getContext()).getString("is_show_tradelist_statistic", "");
        if (!TextUtils.isEmpty(statisticFlag)) {
            ivStatistic.setVisibility(View.VISIBLE);
        } else {
            ivStatistic.setVisibility(View.GONE);
        }

        AppConfigModelCache appConfigModelCache = new AppConfigModelCache(getContext().getApplicationContext());
        AppConfigModel appConfigModel = appConfigModelCache.get();
        // The null checks come before getTradeConfigs().size(), so a missing config or config list
        // hides the control instead of throwing.
        if (appConfigModel == null || appConfigModel.getTradeConfigs() == null || appConfigModel.getTradeConfigs().size() == 0) {
            tvStatistics.setVisibility(View.GONE);
        } else {
            tvStatistics.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // intParam runs before the first loadTrades, so the presenter is set up before
        // initialDefault is called.
        presenter.intParam();
        loadTrades(false);
        customNotifyBar.setClickListener(this);
    }

    /**
     * Records whether this load came from the receiver and saves the current top trade code, then
     * asks the presenter for the default list. With a null or empty list, preOrderId keeps its old
     * value.
     */
    private void loadTrades(boolean fromRefresh) {
        this.fromRefresh = fromRefresh;
        if (tradeList != null && tradeList.size() > 0) {
            preOrderId = tradeList.get(0).getTradeCode();
        }
        presenter.initialDefault();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request code 5 with RESULT_OK reloads the default list and stops there.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            loadTrades(false);
            return;
        }
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            // Missing extras default to 0. The same two timestamps are formatted twice: as short
            // MM/dd HH:mm text on two lines for the indicator, and as full yyyy-MM-dd HH:mm:ss
            // strings for the query with time type 0.
            long startTime = data.getLongExtra("start_time", 0);
            long endTime = data.getLongExtra("end_time", 0);

            String startTimeText = DateUtil.longToStr(startTime, "MM/dd HH:mm");
            String endTimeText = DateUtil.longToStr(endTime, "MM/dd HH:mm");

            viewTime.setIndicatorText(startTimeText + "\n" + endTimeText);

            startTimeText = DateUtil.longToStr(startTime, "yyyy-MM-dd HH:mm:ss");
            endTimeText = DateUtil.longToStr(endTime, "yyyy-MM-dd HH:mm:ss");

            TradeTimeEntity selectTradeTimeEntity = new TradeTimeEntity();
            selectTradeTimeEntity.setTimeType(0);
            selectTradeTimeEntity.setStartTime(startTimeText);
            selectTradeTimeEntity.setEndTime(endTimeText);
            presenter.refreshList(selectTradeTimeEntity);
        } else if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            FilterShopAndOperatorPresenter.ChooseResultData chooseResultData = data.getParcelableExtra("arg_choose_result");
            presenter.refreshListByShopOrOperator(chooseResultData.getOperatorId(), chooseResultData.getShopId(),
                    chooseResultData.getOperatorName(), chooseResultData.getShopName());
            // The shop arrow folds on both OK and CANCELED, so it never stays expanded after the
            // chooser closes.
            viewShop.animArrowFold();
        } else if (requestCode == 17 && resultCode == Activity.RESULT_CANCELED) {
            viewShop.animArrowFold();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onCreateView. The banner animation is cleared, the receiver and pending
        // hide are removed, and ButterKnife.reset runs last, because the earlier steps still read
        // llNewTradePoint.
        super.onDestroyView();
        if (llNewTradePoint != null) {
            llNewTradePoint.clearAnimation();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(newTradeReceiver);
        adapter = null;
        if (handler2 != null && hideNewTradePointRunnable != null)
            handler2.removeCallbacks(hideNewTradePointRunnable);
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Drops cached sticky headers so they are rebuilt from the new rows. Does nothing before
     * onCreateView creates the decoration.
     */
    public void clearHeader() {
        if (headerDecoration != null)
            headerDecoration.clearHeaderCache();
    }

    private void showNewTradePoint() {
        if (llNewTradePoint != null) {
            llNewTradePoint.setVisibility(View.VISIBLE);
            // The Y offset goes from -1.0 to 0.0 of the banner's own height, so it slides down
            // into place. fillAfter keeps it at the end position.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(true);
            llNewTradePoint.startAnimation(translateAnimation);
            // Each call starts a new five-second countdown to the automatic hide.
            scheduleHideNewTradePoint();
        }
    }

    private void scheduleHideNewTradePoint() {
        // Each call replaces the previous handler and runnable. After 5000 ms the runnable hides
        // the banner without reloading.
        handler2 = new Handler();
        hideNewTradePointRunnable = () -> hideNewTradePoint(false);
        handler2.postDelayed(hideNewTradePointRunnable, 5000);
    }

    /**
     * Slides the banner up by its own height over 500 ms. Only when isImmediatelyLoad is true does
     * it set GONE and reload once the animation ends. The timed hide leaves the view VISIBLE but
     * moved out of place by fillAfter.
     */
    private void hideNewTradePoint(boolean isImmediatelyLoad) {
        if (llNewTradePoint != null) {
            if (llNewTradePoint.getVisibility() != View.GONE) {
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                llNewTradePoint.startAnimation(translateAnimation);
                if (isImmediatelyLoad) {
                    // Setting the listener after startAnimation still works, because a view
                    // animation only begins on the next drawn frame.
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            llNewTradePoint.setVisibility(View.GONE);
                            loadTrades(false);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }
        }
    }

    /**
     * @desc: 上拉加载回调
     */
    @Override
    protected void loadMoreData() {
        // Logs the pull-up event, then asks the presenter for the next page.
        NearStatistic.onSdkEvent(getContext(), "PULL_UP_VIEWMORE");
        presenter.loadMore();
    }

    /**
     * @desc: 下拉刷新回调
     */
    @Override
    protected void refreshData() {
        // Logs the pull-down event, then asks the presenter to refresh.
        NearStatistic.onSdkEvent(getContext(), "PULL_DOWN_REFRESH");
        presenter.refresh();
    }

    @Override
    public void navigateToRefundActivity(int refundType, Intent intent) {
        // refundType is used as the request code, so the result comes back through
        // onActivityResult. Code 5 with RESULT_OK reloads the list.
        startActivityForResult(intent, refundType);
    }

    @Override
    public void navigateToWebActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void initialRenderList(List<NewTradeModel> trades) {
        Timber.d("------initialRenderList");
        // Keeps the list for loadTrades, clears stale sticky headers, then gives the adapter the
        // rows along with the fromRefresh flag from the last loadTrades.
        this.tradeList = trades;
        clearHeader();
        adapter.initData(trades, fromRefresh);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDateChooseDialog(String startTime, String endTime) {
        // The dialog is built once and reused. startTime and endTime set it up only on the first
        // call; later calls reopen it with whatever state it kept. Dismissing it folds the time
        // arrow.
        if (dateChooseDialog == null) {
            dateChooseDialog = new DateChooseDialog(getContext(), R.style.publish_dialog);
            dateChooseDialog.setShowRecentButton(true);
            dateChooseDialog.setStartTime(startTime, endTime);
            dateChooseDialog.setDialogOkListener(this);
            dateChooseDialog.setOnDismissListener(dialogInterface -> viewTime.animArrowFold());
        }
        dateChooseDialog.show();
    }

    @Override
    public void showPayTypeChooseDialog(int selectIndex, List<String> tradeTypeList) {
        // A new wheel dialog is built on each call with selectIndex preselected. Confirming calls
        // onConfirm, and any dismissal folds the pay-type arrow.
        Dialog dialog = DialogFactory.getSingleSampleWheelDialogBuilder()
                .setData(tradeTypeList)
                .setMsg(getContext().getString(R.string.choose_trade_type))
                .setListener(this)
                .setSelectedIndex(selectIndex)
                .build(getActivity());
        dialog.setOnDismissListener(dialog1 -> {
            viewPayType.animArrowFold();
        });
        dialog.show();
    }

    @Override
    public void feedbackCondition(TradeListFilterCondition condition) {
        // Time type 1 shows the recent label with the plain empty tip. Any other type leaves the
        // time text unchanged and uses the filtered empty tip.
        if (condition.getTimeType() == 1) {
            viewTime.setIndicatorText(getString(R.string.trade_list_recent));
            setEmptyText(getString(R.string.trade_list_empty_tip));
        } else {
            setEmptyText(getString(R.string.trade_list_empty_tip_filter));
        }
        // A trade type named exactly like the localized R.string.all is shown with the longer
        // all-types label.
        if (getString(R.string.all).equals(condition.getTradeType().getTradeTypeName())) {
            viewPayType.setIndicatorText(getString(R.string.all_trade_types));
        } else {
            viewPayType.setIndicatorText(condition.getTradeType().getTradeTypeName());
        }

        // With no shop id, the all-shops label is shown. With a shop id but no opUid, the shop
        // name is shown. With both, the operator name is shown. Example: shopId set and opUid
        // empty shows getShopName().
        String shopName = TextUtils.isEmpty(condition.getShopId()) ? getContext().getString(R.string.common_all_shop) : TextUtils.isEmpty(condition.getOpUid()) ? condition.getShopName() : condition.getOpName();
        viewShop.setIndicatorText(shopName);
    }

    @Override
    public void showPermissionDialog() {
        PlayVoiceSetTipDialog.newInstance(getContext())
                .show();
    }


    @Override
    public void setNotify(String notifyMsg) {
        // A message is shown only when the bar is hidden and was never closed. While the bar is
        // visible, new messages are dropped rather than replacing the text.
        if (customNotifyBar.getVisibility() == View.GONE && !notifyClosed) {
            customNotifyBar.setNotifyText(notifyMsg);
            customNotifyBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChildClick(int position, View childView) {
        presenter.onChildClick(position);
    }

    @Override
    public void showPrepayDialog() {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(getString(R.string.trade_prepay_title))
                .setMsg(Html.fromHtml(getString(R.string.trade_prepay_content)))
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getActivity())
                .show();
    }

    @Override
    public void clickUserIcon(int position) {
        presenter.clickUserIcon(position);
    }

    @OnClick(R.id.trade_ll_newpoint)
    void clickNewTradePoint() {
        // Hides the banner and reloads the list once the slide-out finishes.
        hideNewTradePoint(true);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_statistics)
    void clickFilter() {
        presenter.clickFilter();
    }

    @OnClick(R.id.iv_statistic)
    void clickStatistic() {
        NearStatistic.onSdkEvent(getActivity(), "ORDERLIST_STATISTICS_COUNT");
        // Passes the preference value read by resumeImages to WebActivity.
        startActivity(WebActivity.getIntent(getContext(), statisticFlag, "", true));
    }

    /**
     * Accessors for the top trade code that loadTrades captures.
     */
    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getPreOrderId() {
        return this.preOrderId;
    }


    @Override
    public void onClickNotify() {
        presenter.clickNotify();
    }

    @Override
    public void onClickClose() {
        // notifyClosed is set together with the hide, so later setNotify calls keep the bar
        // hidden.
        hideNotifyBar();
        notifyClosed = true;
        presenter.closeNotify();
    }

    @Override
    public void setEmptyText(String emptyText) {
        super.setEmptyText(emptyText);
    }

    /**
     * @desc: 隐藏通知栏
     */
    private void hideNotifyBar() {
        customNotifyBar.setVisibility(View.GONE);
    }

    public void refreshListWithQueryCondition(TradeFilterCondition condition) {

        // Time text containing '-' is split into start and end. Only the first two pieces are
        // used. The start, in yyyy/MM/dd HH:mm, is shortened to MM/dd HH:mm and placed above the
        // unchanged end text. Any other text is shown as given.
        String originalTimeText = condition.getUiTime();
        if (originalTimeText.contains("-")) {
            String[] split = originalTimeText.split("-");
            String startTimeText = split[0];
            String endTimeText = split[1];

            originalTimeText = DateUtil.transferFormat(startTimeText, "yyyy/MM/dd HH:mm", "MM/dd HH:mm") + "\n" +
                    endTimeText;
            viewTime.setIndicatorText(originalTimeText);
        } else {
            viewTime.setIndicatorText(condition.getUiTime());
        }

        // Copies the outside query field by field into the presenter's condition type before
        // refreshing.
        TradeListFilterCondition filterCondition = new TradeListFilterCondition();
        filterCondition.setTradeType(condition.getTradeType());
        filterCondition.setTradeTimeEntity(condition.getTradeTimeEntity());
        filterCondition.setShopId(condition.getShopId());
        filterCondition.setOpUid(condition.getOpUid());
        filterCondition.setShopName(condition.getShopName());
        filterCondition.setOpName(condition.getOpName());
        presenter.refreshList(filterCondition);
    }

    @Override
    public void clickOkButton(TradeTimeEntity tradeTimeEntity) {
        viewTime.animArrowFold();
        // Text for time types other than 1 contains year and month characters. Text that also
        // contains the day string becomes yyyy/MM/dd; otherwise it becomes yyyy/MM. Type 1 text is
        // shown as given.
        if (tradeTimeEntity.getTimeType() != 1) {
            String originalTimeText = tradeTimeEntity.getOriginalTime();
            if (originalTimeText.contains(getContext().getString(R.string.day))) {
                originalTimeText = DateUtil.transferFormat(
                        originalTimeText, "yyyy年MM月dd日", "yyyy/MM/dd");
            } else {
                originalTimeText = DateUtil.transferFormat(
                        originalTimeText, "yyyy年MM月", "yyyy/MM");
            }
            viewTime.setIndicatorText(originalTimeText);
        } else {
            viewTime.setIndicatorText(tradeTimeEntity.getOriginalTime());
        }
        presenter.refreshList(tradeTimeEntity);
    }

    @Override
    public void clickCustomQuery(String startTime, String endTime) {
        // startTime and endTime are not used here. The arrow folds and the presenter handles the
        // custom query.
        viewTime.animArrowFold();
        presenter.clickCustomeTimeQuery();
    }

    @Override
    public void onConfirm(View view, int position) {
        presenter.selectPayType(position);
    }

    /**
     * Nothing to do on cancel, because the dismiss listener set in showPayTypeChooseDialog already
     * folds the arrow.
     */
    @Override
    public void onCancel(View view) {

    }

    /**
     * Inflates the guide unless the preference flag is set. Tapping its button hides the guide and
     * saves the flag, so it is not shown on later views.
     */
    public void showGuidance() {
        boolean hasShowed = SpManager.getInstance(getContext()).getBoolean("BOOLEAN_HAS_SHOWED_TRADE_GUIDE", false);
        if (vsGuidance != null && !hasShowed) {
            View inflatedView = vsGuidance.inflate();
            TextView tvComeToTry = (TextView) inflatedView.findViewById(R.id.btn_come_try);
            tvComeToTry.setOnClickListener(v -> {
                inflatedView.setVisibility(View.GONE);
                SpManager.getInstance(getContext()).save("BOOLEAN_HAS_SHOWED_TRADE_GUIDE", true);
            });
        }
    }

    /**
     * Each arrow listener acts only on expand. Folding is done by dialog dismissal or by
     * handleActivityResult and starts nothing here. This one passes the current pay-type text to
     * the presenter.
     */
    class PayTypeArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {

        @Override
        public void onArrowStateChanged(boolean isExpand) {
            if (isExpand) {
                String payChannel = viewPayType.getIndicatorText();
                presenter.showPayTypeChooseDialog(payChannel);
            }
        }
    }

    /**
     * Attached only when getOpId() is empty. Expanding asks the presenter to open the shop and
     * operator chooser, whose result comes back under request code 17.
     */
    class ShopArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {

        @Override
        public void onArrowStateChanged(boolean isExpand) {
            if (isExpand) {
                presenter.navigationFilterShopAndOperatorActivity();
            }
        }
    }

    /**
     * Expanding asks the presenter to open the date dialog, which comes back through
     * showDateChooseDialog.
     */
    class TimeArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {

        @Override
        public void onArrowStateChanged(boolean isExpand) {
            if (isExpand) {
                presenter.showDateChooseDialog();
            }
        }
    }
}
