/*
 * Drives a paged list of payment trades. It keeps one filter condition (recent, a chosen month or
 * a start–end range, plus trade type, shop and operator), builds a request for each page, turns
 * each response into list rows with daily stats, pay-type icons and customer info, and hands the
 * accumulated rows to the view. intParam must run before initialDefault, because initialDefault
 * reads the first loaded trade type and creates the condition that every other refresh method
 * changes. In recent mode the current month is queried first using the server's clock; when a page
 * comes back short, a flag sends later recent queries to the previous month. Tapping a row fetches
 * the trade's details and opens the refund screen.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.ShopAndOperatorCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.NewTradeModel;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.model.pay.TradeListFilterCondition;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.ChooseTimeActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.FilterShopAndOperatorActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.PayRefundActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeFilterActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.pay.TradeListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class TradeListPresenter extends BaseListPresenter<TradeListView<NewTradeModel>, List<NewTradeModel>> {

    /**
     * Request code sent with the refund screen intent, next to 256 for the custom time screen and
     * 17 for the shop and operator filter.
     */
    public static final int REQUEST_CODE_REFUND_SUCCESS = 5;

    private  Context context;
    private PayDataRepository payDataRepository;
    private TradeListView<NewTradeModel> view;
    private NotifyMsgModel pageNotify;
    private AppConfigModelCache appConfigModelCache;
    private SpManager spManager;
    private ExecutorTransformer executorTransformer;
    private EnvironmentDataRepo environmentDataRepo;
    /**
     * Rows shown so far: cleared on refresh, appended on load more, and looked up by index in
     * clickUserIcon and onChildClick.
     */
    private List<NewTradeModel> trades = new ArrayList<>();
    private TradeListFilterCondition filterCondition;
    private List<TradeConfigEntity> tradeConfigs;
    /**
     * Server time in "yyyy-MM-dd HH:mm:ss", set only by the recent current-month request;
     * previousMonthString, the date dialog and the custom time screen read it, so it is null until
     * that request has run.
     */
    private String serverTime;
    private List<TradeType> tradeTypes;
    private TradeTypeMapper tradeTypeMapper;
    /**
     * Set once a recent-mode current-month page comes back shorter than the page size; from then
     * on recent queries go to the previous month, until reloadFirstPage clears it.
     */
    private boolean useMonthFallback = false;
    /**
     * Names for the pay type dialog, filled from tradeTypes the first time the dialog opens and
     * reused after that.
     */
    private List<String> payTypeNames = new ArrayList<>();

    @Inject
    TradeListPresenter(Context context,
                               PayDataRepository payDataRepository,
                               EnvironmentDataRepo environmentDataRepo,
                               ExecutorTransformer executorTransformer,
                               AppConfigModelCache appConfigModelCache,
                               TradeTypeMapper tradeTypeMapper,
                               SpManager spManager) {
        super(context);
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.appConfigModelCache = appConfigModelCache;
        this.spManager = spManager;
        this.executorTransformer = executorTransformer;
        this.environmentDataRepo = environmentDataRepo;
        this.tradeTypeMapper = tradeTypeMapper;
        // The page size of 20 is also the threshold onLoadFinish uses to decide whether to fall
        // back to the previous month.
        setLoadType(1);
        setPageSize(20);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_PAGE");
    }

    @Override
    public void setView(TradeListView<NewTradeModel> view) {
        this.view = view;
    }

    @Override
    public TradeListView<NewTradeModel> onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<NewTradeModel> data) {
        // A refresh result replaces the held rows instead of adding to them.
        renderTrades(data, true);
    }

    public void intParam() {
        tradeConfigs = appConfigModelCache.getTradeConfigModels();
        loadTradeTypes();
        showKeepLivePermissionDialogIfNeeded();
    }

    private void showKeepLivePermissionDialogIfNeeded() {
        // Shows the dialog at most once, because the preference flag is written right after the
        // first showing.
        if (!spManager.getBoolean("boolean_has_showed_keep_live_permission_set_dialog", false)) {
            view.showPermissionDialog();
            spManager.save("boolean_has_showed_keep_live_permission_set_dialog", true);
        }
    }

    public void clickNotify() {
        // Does nothing when showPageNotify loaded no notification or the notification has no click
        // URL.
        if (pageNotify == null || TextUtils.isEmpty(pageNotify.getClickUrl())) {
            return;
        }
        Intent intent = HybridUtil.getIntent(context, pageNotify.getClickUrl(), "", true);
        view.navigateToWebActivity(intent);
    }

    public void closeNotify() {
        // Saves the dismissed notification's id; showPageNotify hides a notification whose id
        // matches it.
        spManager.save("trade_list_notify_id", pageNotify.getId());
    }

    public void clickFilter() {
        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_FILTER_COUNT");
        interaction.startNearActivity(TradeFilterActivity.getCallingIntent(context));
    }


    public void clickUserIcon(int index) {
        if(trades == null || trades.size() <= index) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        String customerId = trades.get(index).getCustomerId();
        // A trade with no real customer id (empty, or "None" in any case) opens the trade detail
        // instead of the member page.
        if(TextUtils.isEmpty(customerId) || customerId.equalsIgnoreCase("None")) {
            onChildClick(index);
            return;
        }
        interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context, customerId));

    }

    /**
     * 默认显示近期所有流水
     */

    public void initialDefault() {
        // Creates a new condition whose trade type is the first loaded type, so intParam must
        // already have filled tradeTypes.
        this.filterCondition = new TradeListFilterCondition(context);
        filterCondition.setTradeType(tradeTypes.get(0));
        view.feedbackCondition(filterCondition);
        refreshList();
        showPageNotify();
    }

    /**
     * Each refreshList overload changes one part of the shared condition, sends the condition back
     * to the view, then reloads from the first page.
     */
    public void refreshList() {
        view.feedbackCondition(filterCondition);
        reloadFirstPage();
    }

    public void refreshList(TradeTimeEntity timeEntity) {
        filterCondition.setTradeTimeEntity(timeEntity);
        view.feedbackCondition(filterCondition);
        reloadFirstPage();
    }

    public void refreshList(TradeType tradeType) {
        filterCondition.setTradeType(tradeType);
        view.feedbackCondition(filterCondition);
        reloadFirstPage();
    }

    public void refreshList(TradeListFilterCondition condition) {
        // Replaces the condition object, so later single-field refreshes change this instance.
        this.filterCondition = condition;
        view.feedbackCondition(condition);
        reloadFirstPage();
    }

    public void refreshListByShopOrOperator(String opUid, String shopId, String opName, String shopName) {

        filterCondition.setOpUid(opUid);
        filterCondition.setShopId(shopId);
        filterCondition.setShopName(shopName);
        filterCondition.setOpName(opName);

        view.feedbackCondition(filterCondition);
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        // Clearing the flag makes every fresh load start again from the current month in recent
        // mode.
        useMonthFallback = false;
        refresh(1);
        // Puts the view into its refresh state once the first-page request has started.
        view.startRefresh();
    }

    private void showPageNotify() {
        AppConfigModelCache appConfigModelCache = new AppConfigModelCache(context);
        AppConfigModel appConfigModel = appConfigModelCache.get();
        if (appConfigModel == null || appConfigModel.getHomeAppConfigModel() == null) {
            return;
        }
        pageNotify = appConfigModel.getHomeAppConfigModel().getPageNotify();
        if (pageNotify == null || !pageNotify.isDisplayable() || TextUtils.isEmpty(pageNotify.getContent())) {
            return;
        }
        String enabledId = pageNotify.getId();
        String cancelledId = spManager.getString("trade_list_notify_id", "");
        // The notification is shown unless its non-empty id equals the id saved by closeNotify; a
        // notification with an empty id is always shown.
        if (TextUtils.isEmpty(enabledId) || !enabledId.equals(cancelledId)) {
            String content = pageNotify.getContent();
            // When there is a click URL, the common "click to check" text is added after a space.
            String notifyText = !TextUtils.isEmpty(pageNotify.getClickUrl())
                    ? content + " " + context.getString(R.string.common_click_check)
                    : content;
            view.setNotify(notifyText);
        }
    }

    @Override
    public void refresh() {
        reloadFirstPage();
    }

    @Override
    public void onLoadMore(List<NewTradeModel> data) {
        renderTrades(data, false);
    }

    private void renderTrades(List<NewTradeModel> data, boolean isRefresh) {
        // A refresh replaces the rows and load more appends to them; either way the whole list
        // goes to the view.
        if(isRefresh) {
            trades.clear();
        }
        trades.addAll(data);
        view.initialRenderList(trades);
    }

    /**
     * Picks the query by time type. Type 1 without fallback first fetches the server time and
     * queries the current month; type 1 with fallback queries the month before; type 2 queries the
     * condition's month; any other type queries the start–end range.
     */
    @Override
    public Observable<List<NewTradeModel>> generateRequestObservable(int pageSize, int pageNum) {
        //近期数据
        if (filterCondition.getTimeType() == 1
                && !useMonthFallback) {

            //先获取系统时间
            return environmentDataRepo.getCurrentServerTime().flatMap(serverTime -> {
                // Saved for previousMonthString and the time pickers; the current month is this
                // time reformatted to "yyyyMM".
                TradeListPresenter.this.serverTime = serverTime.getSysdt();
                //直接获取本月数据
                return queryTradesForMonth(pageNum, pageSize,
                        DateUtil.transferFormat(this.serverTime, "yyyy-MM-dd HH:mm:ss", "yyyyMM"));
            });
            //近期数据  切换降级查询方案，查询上个月
        } else if (filterCondition.getTimeType() == 1
                && useMonthFallback) {
            // This branch is reached only after a recent current-month load has set the flag, so
            // serverTime is already set.
            return queryTradesForMonth(pageNum, pageSize, previousMonthString());

            //月份查询，
        } else if (filterCondition.getTimeType() == 2){
            return queryTradesForMonth(pageNum, pageSize, filterCondition.getMonthTime());
        } else {
            return queryTradesBetween(pageNum, pageSize, filterCondition.getStartTime(), filterCondition.getEndTime());
        }
    }

    private Observable<List<NewTradeModel>> queryTradesForMonth(int pageNum, int pageSize, String month) {
        return queryTrades(pageNum, pageSize, month, null, null);
    }

    private Observable<List<NewTradeModel>> queryTradesBetween(int pageNum, int pageSize, String beginTime, String endTime) {
        return queryTrades(pageNum, pageSize, null, beginTime, endTime);
    }

    private Observable<List<NewTradeModel>> queryTrades(int pageNum,
                                                        int pageSize,
                                                        String month,
                                                        String beginTime,
                                                        String endTime) {
        Observable<TradeListEntity> ob;
        // An empty month selects the range overload; otherwise the month overload is used and the
        // begin and end times are ignored. Both pass the current trade type code, shop id and
        // operator uid.
        if (TextUtils.isEmpty(month)) {
            ob = payDataRepository.getTradeList(beginTime,
                    endTime,
                    pageSize,
                    pageNum,
                    filterCondition.getTradeType().getTradeTypeCode(),
                    filterCondition.getShopId(),
                    filterCondition.getOpUid());
        } else {
            ob = payDataRepository.getTradeList(month,
                    pageSize,
                    pageNum,
                    filterCondition.getTradeType().getTradeTypeCode(),
                    filterCondition.getShopId(),
                    filterCondition.getOpUid());
        }



        // Maps the rows first. When any row has a customer id, one getTxMore call for all of them
        // merges user info into rows 0 to size; with no ids the rows pass through unchanged.
        return ob.map(tradeListEntity -> mapToTradeModels(tradeListEntity, tradeConfigs))
                .flatMap(tradeModels -> {
                    String customerIds = joinCustomerIds(tradeModels);
                    if(!TextUtils.isEmpty(customerIds)) {
                        return payDataRepository.getTxMore(customerIds)
                                .map(userInfoEntity->
                                        TradeModelMapper.transferByUserInfo(tradeModels, userInfoEntity, 0, tradeModels.size()));
                    } else {
                        return Observable.just(tradeModels);
                    }
                })
                .compose(executorTransformer.transformer());
    }

    private String joinCustomerIds(List<NewTradeModel> tradeModels) {
        // Joins ids with commas, leaves a trailing comma and skips empty ids: "a", "" and "b" give
        // "a,b,", and no ids give an empty string.
        String customerIds = "";
        for(NewTradeModel trade: tradeModels) {
            String cusId = trade.getCustomerId();
            if(!TextUtils.isEmpty(cusId)) {
                customerIds += cusId + ",";
            }
        }
        return customerIds;
    }

    @Override
    public int provideListDataSize() {
        // Reports 1 instead of 0 while recent mode has not yet switched to the previous month and
        // no rows are held; otherwise it reports the real row count.
        if (isRecent() && !useMonthFallback && trades.size() == 0) {
            return 1;
        } else {
            return trades.size();
        }
    }

    private List<NewTradeModel> mapToTradeModels(TradeListEntity tradeListEntity, List<TradeConfigEntity> tradeConfigEntities) {
        List<NewTradeModel> result = new ArrayList<>();
        // Observable.from with forEach and subscribe runs synchronously here, so result is
        // complete when it is returned.
        Observable.from(tradeListEntity.getTradeItems()).forEach(tradeItem -> {
            NewTradeModel newTradeModel = new NewTradeModel(tradeItem);
            result.add(newTradeModel);
            // Attaches the first stat item whose date is a prefix of the trade's system time. If
            // none matches, it attaches a new stat item dated with that time as "yyyy-MM-dd".
            Observable.from(tradeListEntity.getStatItems())
                    .firstOrDefault(null,
                            statItem -> tradeItem.getSystemTime().startsWith(statItem.getDate()))
                    .subscribe(statItem -> {
                        if (statItem == null) {
                            statItem = new TradeListEntity.StatItem();
                            statItem.setDate(DateUtil.transferFormat(tradeItem.getSystemTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        }
                        newTradeModel.setStatItem(statItem);
                    });
            // Of the configs whose pay type contains the business code, the first match is skipped
            // and each later match overwrites the user name and logo, so the last match wins. With
            // one match or none, nothing is set.
            Observable.from(tradeConfigEntities)
                    .filter(tradeConfigEntity -> tradeConfigEntity.getPayType().indexOf(tradeItem.getBusinessCode()) != -1)
                    .skip(1)
                    .subscribe(tradeConfigEntity -> {
                        newTradeModel.setUserName(tradeConfigEntity.getUser_type());
                        // Canceled trades use the second pay icon and all others use the first.
                        if(newTradeModel.isTradeCanceled()) {
                            newTradeModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(1)));
                        } else {
                            newTradeModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(0)));
                        }
                    });
        });
        return result;
    }

    public void onChildClick(int index) {
        if(trades == null || trades.size() <= index) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        NearStatistic.onSdkEvent(context, "ORDERLIST_LIST_COUNT");
        view.showLoading();
        NewTradeModel tradeModel = trades.get(index);
        String tradeCode = tradeModel.getTradeCode();

        // Builds the detail model from row fields already held (icon, logo, name, cancel state,
        // customer id) together with fields from the trade info response.
        Subscription subscription = payDataRepository.getTradeInfo(tradeCode)
                .map(tradeInfo -> {
                    TradeModel response = new TradeModel();
                    response.setUserIcon(tradeModel.getUserIcon());
                    response.setPayTypeLogo(tradeModel.getPayTypeLogo());
                    response.setUserName(tradeModel.getUserName());
                    response.setTradeCanceled(tradeModel.isTradeCanceled());
                    response.setPayTypeId(tradeModel.getBusinessCode());
                    response.setCustomerId(tradeModel.getCustomerId());
                    response.setTradeListFormatOrderId(lastFourOrderId(tradeModel.getTradeCode()));
                    response.setPayTypeName(tradeInfo.getDescription());
                    response.setOriginMoney(String.valueOf(tradeInfo.getPrepayAmt()));
                    response.setActualMoney( String.valueOf(tradeInfo.getTxAmt()) );
                    response.setOrderId(tradeInfo.getTradeCode());
                    response.setOrderTime(tradeInfo.getSystemTime());
                    response.setOperatorName(tradeInfo.getOperator());
                    response.setShopName(tradeInfo.getNickName());
                    response.setMerchantCoupon(tradeInfo.getShopCouponAmt());
                    response.setNearSubsidy(tradeInfo.getQfCouponAmt());
                    response.setSupportRefund(tradeInfo.isAllowRefund());
                    response.setPayTypeRefund(tradeInfo.getRefundBusinessCode());
                    response.setDiscountInfo(tradeInfo.getSettleMemo());
                    response.setPayNamePrint(tradeModel.getDescription());
                    response.setClisn(tradeInfo.getClientSn());
                    response.setTxdtm(tradeInfo.getSystemTime());
                    response.setChannelSn(tradeInfo.getChannelSn());
                    response.setMemo(tradeInfo.getNote());
                    return response;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TradeModel>(context) {
                    @Override
                    public void onNext(TradeModel tradeModel) {
                        // Passes the model through the base onNext, then opens the refund screen
                        // with REQUEST_CODE_REFUND_SUCCESS.
                        navigateToRefund(tradeModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(context.getString(R.string.data_error_please_retry));
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Hides the loading indicator that was shown before the request.
                        view.hideLoading();
                    }

                    public void navigateToRefund(TradeModel tradeModel) {
                        super.onNext(tradeModel);
                        view.navigateToRefundActivity(REQUEST_CODE_REFUND_SUCCESS, PayRefundActivity.getIntent(context, tradeModel));
                    }
                });

        addSubscription(subscription);
    }

    private String previousMonthString() {
        // Parses serverTime and steps back one calendar month, so a January time gives December of
        // the year before, formatted as "yyyyMM".
        Date currentDate = DateUtil.strToDate(this.serverTime, "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MONTH, -1);
        return DateUtil.dateToStr(calendar.getTime(), "yyyyMM");
    }

    public void showDateChooseDialog() {
        // The range runs from earliestQueryTime to serverTime, which is null before a recent
        // current-month load.
        view.showDateChooseDialog(earliestQueryTime(), serverTime);
    }

    public void showPayTypeChooseDialog(String tradeTypeName){
        if(tradeTypes == null) return;
        // Builds the names once and replaces the "all" type's name with the "all trade types"
        // label. The index given to the view is the position of tradeTypeName in this list, or -1
        // if it is absent.
        if(payTypeNames.isEmpty()) {
            for(TradeType type : tradeTypes) {
                String name = type.getTradeTypeName();
                if(context.getString(R.string.all).equals(name)) {
                    name = context.getString(R.string.all_trade_types);
                }
                payTypeNames.add(name);
            }
        }
        view.showPayTypeChooseDialog(payTypeNames.indexOf(tradeTypeName), payTypeNames);
    }

    private String earliestQueryTime() {
        // The cached join time is the earliest point a query may reach. An empty join time, or one
        // for which DateUtil.compareTime against the fixed floor does not return 1, is replaced by
        // that floor.
        String earliestTime = UserCache.getInstance(context).getJoinTime();
        if (TextUtils.isEmpty(earliestTime)) {
            earliestTime = "2016-01-01 00:00:01";
        }
        if (DateUtil.compareTime(earliestTime,
                "2016-01-01 00:00:01",
                "yyyy-MM-dd HH:mm:ss") != 1) {
            earliestTime = "2016-01-01 00:00:01";
        }
        return earliestTime;
    }

    public void clickCustomeTimeQuery() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_DATE_CUSTOM_COUNT");
        Bundle bundle = new Bundle();
        bundle.putString("start_time", earliestQueryTime() );
        bundle.putString("end_time", serverTime);
        // Request code 256 marks the custom time result; the picker is bounded by the earliest
        // query time and serverTime.
        interaction.startNearActivityForResult(ChooseTimeActivity.getCallingIntent(context, bundle), 256);
    }

    private void loadTradeTypes() {
        // Emits the cached trade configs once and completes. No scheduler is applied, so
        // tradeTypes is stored before loadTradeTypes returns.
        Observable<List<TradeConfigEntity>> tradeConfigs = Observable.unsafeCreate(subscriber -> {
            subscriber.onNext(appConfigModelCache.getTradeConfigModels());
            subscriber.onCompleted();
        });

        Subscription subscription = tradeConfigs.map(tradeConfigEntities -> tradeTypeMapper.transfer(tradeConfigEntities))
                .subscribe(new DefaultSubscriber<List<TradeType>>(context) {
                    @Override
                    public void onNext(List<TradeType> tradeTypes) {
                        storeTradeTypes(tradeTypes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    // Passes the list through the base onNext, then keeps the mapped types for
                    // initialDefault, selectPayType and the pay type dialog.
                    public void storeTradeTypes(List<TradeType> tradeTypes){
                        super.onNext(tradeTypes);
                        TradeListPresenter.this.tradeTypes = tradeTypes;
                    }
                });
        addSubscription(subscription);
    }

    public void selectPayType(int index) {
        // Uses the index as given, so it must be a position in tradeTypes; payTypeNames is built
        // in that same order.
        if(tradeTypes != null ) {
            refreshList(tradeTypes.get(index));
        }
    }

    public void navigationFilterShopAndOperatorActivity() {
        // Request code 17 marks the shop and operator filter result; the bottom-in animation is
        // applied right after the screen starts.
        interaction.startNearActivityForResult(FilterShopAndOperatorActivity.getCallingIntent(context,null),17);
        interaction.startActivityWithAnim(R.anim.dialog_bottom_in, 0);
    }

    public boolean isRecent() {
        return filterCondition.getTimeType() == 1;
    }

    @Override
    protected void onLoadFinish(List<NewTradeModel> data, int loadType) {
        super.onLoadFinish(data, loadType);
        // In recent mode without fallback, a page shorter than the page size means the current
        // month is used up, so later queries switch to the previous month.
        if (this.isRecent() && !useMonthFallback && data.size() < getPageSize()) {
            //当前月切换到上个月降级查询
            useMonthFallback = true;
            //当前月没有查询到数据直接查询上个月
            if (trades.size() == 0) {
                // With no rows yet, the previous month loads as a fresh first page. Otherwise the
                // page number is reset to 1 and loadMore adds previous-month rows after the
                // current-month ones; for example, 12 current-month rows leave trades non-empty,
                // so loadMore runs.
                refresh(1);
                //当前月查询到数据并且尝试继续上拉加载
            } else {
                //设置pageNum
                setPageNum(1);
                //加载更多
                loadMore();
            }
        }
    }

    /**
     * Keeps only the last four characters: "12345678" gives "5678", and an empty id or one shorter
     * than four gives an empty string.
     */
    private String lastFourOrderId(String orderId) {
        if (!TextUtils.isEmpty(orderId) && orderId.length() >= 4) {
            return orderId.substring(orderId.length() - 4, orderId.length());
        }
        return "";
    }

    @Override
    public void destroy() {
        super.destroy();
        // Also clears the shared shop and operator cache when the list is destroyed.
        ShopAndOperatorCache.getInstance().clearAllCache();
    }

    @Override
    protected String getNoMoreText() {
        return context.getString(R.string.trade_list_no_more_data);
    }
}
