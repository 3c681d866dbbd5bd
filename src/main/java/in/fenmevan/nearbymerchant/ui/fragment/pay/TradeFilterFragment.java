/*
 * Lets the user narrow the trade record list by time, shop, operator and trade type. Each choice
 * is handed to TradeFilterPresenter, which calls back through the TradeFilterView methods to fill
 * the operator and trade-type grids, show the chosen names and show or hide the shop and operator
 * rows. The host activity must implement TradeFilterInteraction and is passed to the presenter on
 * attach. onActivityCreated first builds the adapters and grids, then gives the presenter the view
 * and calls init, so any render callbacks find the adapters already in place. A lazily created
 * date dialog reports back through DialogOkListener. The public chooseAllShop, chooseShop and
 * chooseOperator methods let outside code hand selections to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.TradeFilterOperatorAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.TradeFilterPayTypeAdapter;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;
import in.fenmevan.nearbymerchant.widget.DateChooseDialog;

import java.util.List;

/**
 * 交易记录 筛选界面
 */

public class TradeFilterFragment extends BaseFragment<TradeFilterPresenter> implements TradeFilterView
        , DateChooseDialog.DialogOkListener {

    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.view_filter_time)
    CommonItemView viewFilterTime;
    @InjectView(R.id.rv_operator)
    RecyclerView rvOperator;
    @InjectView(R.id.rv_trade_type)
    RecyclerView rvTradeType;
    @InjectView(R.id.view_filter_shop)
    CommonItemView viewFilterShop;
    @InjectView(R.id.view_filter_operator)
    CommonItemView viewFilterOperator;

    private TradeFilterOperatorAdapter operatorAdapter;
    private TradeFilterPayTypeAdapter payTypeAdapter;

    /**时间选择提示框**/
    private DateChooseDialog dateDialog;

    public static TradeFilterFragment getInstance() {
        return new TradeFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // Injection happens only when an activity is present; with no activity the check below
            // still throws, because null fails instanceof.
            getComponent(UserComponent.class).inject(this);
        }
        if (!(getActivity() instanceof TradeFilterInteraction)) {
            throw new IllegalArgumentException("the host activity must be implement TradeFilterInteraction");
        }
        presenter.setInteraction((TradeFilterInteraction) getActivity());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a statistics event each time the fragment is created, keyed by a fixed page
        // name.
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_FILTER_PAGE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_trade_filter, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView must come first, because renderOperators and renderTradeTypes dereference the
        // adapters that initView creates.
        initPresenter();
    }

    private void initView() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            presenter.clickBackBtn();
        });
        appBar.setTitle(getString(R.string.pipeline_filter_page_choose_nav_title));
        operatorAdapter = new TradeFilterOperatorAdapter(getContext());
        // Each adapter reports only the tapped position, which goes to the presenter unchanged.
        operatorAdapter.setClickListener(position -> {
            presenter.chooseOperator(position);
        });
        payTypeAdapter = new TradeFilterPayTypeAdapter(getContext());
        payTypeAdapter.setClickListener( position ->{
            presenter.chooseTradeType(position);

        });
        // Both lists use a two-column grid; the trade-type list sets its adapter before its layout
        // manager, which RecyclerView accepts in either order.
        rvOperator.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvOperator.setAdapter(operatorAdapter);
        rvOperator.setItemAnimator(new DefaultItemAnimator());
        rvTradeType.setAdapter(payTypeAdapter);
        rvTradeType.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvTradeType.setItemAnimator(new DefaultItemAnimator());
    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.init();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.clickBackBtn();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to the presenter.
        presenter.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void showChosenShopName(String chosenShopName) {
        //UI 显示选择的门店
        viewFilterShop.setRightTvText(chosenShopName);
    }

    @Override
    public void showChosenOperatorName(String operatorName) {
        //UI 显示操作员
        viewFilterOperator.setRightTvText(operatorName);
    }

    @Override
    public void setFilterTime(String date) {
        //UI 显示时间
        viewFilterTime.setRightTvText(date);
    }

    @Override
    public void renderOperators(List<TradeFilterPresenter.OpModelWithSelectStatus> operatorModels) {
        //显示操作员列表列表
        operatorAdapter.setData(operatorModels);
    }

    @Override
    public void renderTradeTypes(List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> payTypes) {
        //显示交易类型列表
        payTypeAdapter.setData(payTypes);
    }

    @Override
    public void showDateChooseDialog(String startDate, String endData) {
        // The dialog is built once and reused, so startDate and endData seed it only on the first
        // call; later calls show it with whatever state it kept.
        if(dateDialog == null){
            dateDialog = new DateChooseDialog(getContext(), R.style.publish_dialog);
            dateDialog.setStartTime(startDate,endData);
            dateDialog.setDialogOkListener(this);
        }
        dateDialog.show();
    }

    @Override
    public void setShopChooseViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        viewFilterShop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpChooseViewVisible(boolean visible) {

        viewFilterOperator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clickOkButton(TradeTimeEntity tradeTimeEntity) {
        presenter.chooseQueryDate(tradeTimeEntity);
    }

    @Override
    public void clickCustomQuery(String startTime, String endTime) {
        presenter.clickCustomeTimeQuery();
    }

    /**
     * The confirm button has no view field; this click binding is its only link to the fragment.
     */
    @OnClick(R.id.btn_confirm)
    void onClickConfirmBtn() {

        presenter.clickConfirmBtn();
    }

    @OnClick(R.id.view_filter_time)
    void onClickFilterTime() {
        presenter.clickChooseDate();
    }

    @OnClick(R.id.view_filter_shop)
    void onClickFilterShop() {
        presenter.clickFilterShop();
    }

    @OnClick(R.id.view_filter_operator)
    void onClickFilterOperator() {
        presenter.clickFilterOperator();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so no destroyed views are referenced; the adapters and
        // dateDialog stay on the fragment.
        ButterKnife.reset(this);
    }

    /**
     * Public, so code outside the fragment can report a choice; it goes straight to the presenter
     * without touching the views.
     */
    public void chooseAllShop() {
        presenter.allShopChosen();
    }

    /**
     * The whole ShopModel is passed on, unlike the tap handlers above, which pass only positions.
     */
    public void chooseShop(ShopModel model) {

        presenter.oneShopChosen(model);
    }

    /**
     * The int is forwarded unchanged to presenter.oneOperatorChosen.
     */
    public void chooseOperator(int codeOfOperatorModel) {
        presenter.oneOperatorChosen(codeOfOperatorModel);

    }
}
