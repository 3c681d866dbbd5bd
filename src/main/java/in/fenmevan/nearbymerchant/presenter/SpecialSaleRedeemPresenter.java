/*
 * Runs the page that lists redeemed special-sale orders, along with the redeem actions for it.
 * Paging comes from BaseListPresenter: generateRequestObservable builds the request for a given
 * offset, and onRefreshLoad and onLoadMore replace or extend the shared redeemOrders list that the
 * view renders. A typed code is redeemed through clickRedeemBtn, after which the first page is
 * reloaded. A scanned code goes through redeemScanResult and reports to a separate scan view. A
 * one-time explain dialog is remembered in preferences.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleScanRedeemActivity;
import in.fenmevan.nearbymerchant.view.QrcodeScanView;
import in.fenmevan.nearbymerchant.view.SpecialSaleRedeemOrdersView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SpecialSaleRedeemPresenter extends BaseListPresenter<SpecialSaleRedeemOrdersView, List<SsRedeemOrderViewModel>> {

    private SpManager spManager;
    /**
     * A single list instance rendered on every load; refresh replaces its content and load-more
     * appends to it.
     */
    private List<SsRedeemOrderViewModel> redeemOrders = new ArrayList<>();
    private Context context;
    private ManageRepository manageRepository;
    private ExecutorTransformer executorTransformer;
    private SsRedeemOrdersMapper mapper;
    private SpecialSaleRedeemOrdersView view;
    /**
     * View of the scan screen; only redeemScanResult uses it.
     */
    private QrcodeScanView scanView;

    @Inject
    SpecialSaleRedeemPresenter(
            Context context,
            ManageRepository manageRepository,
            ExecutorTransformer executorTransformer,
            SsRedeemOrdersMapper mapper,
            SpManager spManager) {
        super(context);

        this.context = context;
        this.manageRepository = manageRepository;
        this.executorTransformer = executorTransformer;
        this.mapper = mapper;
        this.spManager = spManager;

        setLoadType(2);
    }

    @Override public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context,"SALE_EXCHANGE_PAGE");
    }

    public void initParam() {
        view.startRefresh();
        refresh();
        showExplainDialogIfNeeded();
    }

    private void showExplainDialogIfNeeded() {
        // The flag key is a fixed string with no user id in it.
        boolean has = spManager.getBoolean("has_showed_special_sale_explain_dialog", false);
        if (!has) {
            view.showExplainDialog(dialog -> {
                // Saved from the dialog callback rather than when the dialog is shown, so the flag
                // is set only once that callback runs.
                spManager.save("has_showed_special_sale_explain_dialog", true);

            });
        }
    }

    @Override
    public SpecialSaleRedeemOrdersView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(SpecialSaleRedeemOrdersView view) {
        this.view = view;
    }

    public void setScanView(QrcodeScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void onRefreshLoad(List<SsRedeemOrderViewModel> ssRedeemOrderViewModels) {
        // Clearing before adding keeps the same list object that the view already holds.
        redeemOrders.clear();
        redeemOrders.addAll(ssRedeemOrderViewModels);
        view.renderList(redeemOrders);
    }

    @Override
    public void onLoadMore(List<SsRedeemOrderViewModel> ssRedeemOrderViewModels) {
        redeemOrders.addAll(ssRedeemOrderViewModels);
        view.renderList(redeemOrders);
    }

    /**
     * For example, pageSize 20 and curSize 40 pass 40 and page 3; integer division makes curSize
     * 45 give page 3 as well.
     */
    @Override
    public Observable<List<SsRedeemOrderViewModel>> generateRequestObservable(int pageSize, int curSize) {
        // Skip-count paging (load type 2): curSize is the rows already loaded, and the page number
        // (from 1) follows from it.
        return manageRepository
                .specialSaleRedeemOrders(curSize, curSize / pageSize + 1)
                .map(specialSaleRedeemOrderEntities -> mapper.map(specialSaleRedeemOrderEntities))
                .compose(executorTransformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        return redeemOrders.size();
    }


    public void clickRedeemBtn(String id) {
        // Codes shorter than 9 characters are rejected before any request, so an 8-character entry
        // only shows a toast.
        if (TextUtils.isEmpty(id) || id.length() < 9) {
            view.showToast(context.getString(R.string.common_please_input_crrect_code));
            return;
        }

        view.showLoading();
        addSubscription(manageRepository
                .specialSaleOrderRedeem(id)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleOrder>(context){
                    @Override
                    public void onNext(SpecialSaleOrder specialSaleOrder) {
                        super.onNext(specialSaleOrder);
                        // After a successful redeem, the first page is reloaded and replaces the
                        // list.
                        view.startRefresh();
                        // The refresh indicator starts first; reloadFirstPage stops it when its
                        // own request ends.
                        reloadFirstPage();

                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                }));

    }

    private void reloadFirstPage() {
        // An offset of 0 makes generateRequestObservable ask for page 1.
        int curSize = 0;
        // Brackets the request with the base class hooks, using the same offset that is passed to
        // the request.
        loadBefore(curSize);
        addSubscription(generateRequestObservable(getPageSize(), curSize)
                .subscribe(new DefaultSubscriber<List<SsRedeemOrderViewModel>>(context) {
                    @Override
                    public void onNext(List<SsRedeemOrderViewModel> orderViewModels) {
                        super.onNext(orderViewModels);
                        // The first page replaces the list as a refresh does, so paging continues
                        // from its size.
                        loadFinish(orderViewModels, QUERY_TYPE_REFRESH);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadError(e, QUERY_TYPE_REFRESH);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Both the refresh indicator and the loading overlay are cleared, which
                        // covers clickRedeemBtn, where refresh was started, and redeemSuc, where
                        // loading was shown.
                        view.stopRefresh();
                        view.hideLoading();
                    }
                }));
    }

    public void clickScanQrcodeBtn() {
        // Request code 1 identifies this scan when its result comes back.
        interaction.startNearActivityForResult(SpecialSaleScanRedeemActivity.getCallingIntent(context), 1);
    }

    public void redeemScanResult(String qrcode) {
        // setScanView must have been called first; progress and messages go to the scan screen,
        // not to the list.
        scanView.showLoading(context.getString(R.string.common_redeeming_please_waite));

        addSubscription(manageRepository
                .specialSaleOrderRedeem(qrcode)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleOrder>(context){
                    @Override
                    public void onNext(SpecialSaleOrder specialSaleOrder) {
                        super.onNext(specialSaleOrder);
                        scanView.showToast(context.getString(R.string.common_redeem_suc));
                        // The list itself is not reloaded here; redeemSuc does that.
                        scanView.redeemSuc();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        scanView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        scanView.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * Shows loading and reloads the first page; the loading is hidden when that reload ends.
     */
    public void redeemSuc() {
        view.showLoading();
        reloadFirstPage();
    }
}
