/*
 * Displays a shift summary for one account: account name, start and end time, pay type, deal and
 * order amounts, trade count, and a print button that can be hidden. The presenter is injected in
 * onAttach. In onActivityCreated it receives this view and the fragment's arguments, and it then
 * fills the screen through the ShiftClassView setters. Clicks on the start time, change account
 * and print go straight back to the presenter. The two getters let it read the times exactly as
 * they are currently shown.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.ShiftClassView;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ShiftClassFragment extends BaseFragment<ShiftClassPresenter> implements ShiftClassView {

    @InjectView(R.id.tv_account_name)
    LabelTextView tvAccountName;
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_pay_type_name)
    LabelTextView tvPayTypeName;
    @InjectView(R.id.tv_deal_money)
    BoldTextView tvDealMoney;
    @InjectView(R.id.tv_order_money)
    BoldTextView tvOrderMoney;
    @InjectView(R.id.tv_trade_count)
    BoldTextView tvTradeCount;
    @InjectView(R.id.btn_print)
    Button btnPrint;

    /**
     * Attaches no arguments bundle, so presenter.init receives whatever bundle the caller later
     * sets with setArguments, or null if none is set.
     */
    public static ShiftClassFragment newInstance() {
        return new ShiftClassFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent component = (ManageComponent) getComponent(ManageComponent.class);
        // The presenter must be injected here, before onActivityCreated calls it.
        component.inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shift_class, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.setView(this);
        // init runs after onCreateView, so every bound view exists by the time the presenter first
        // calls the setters.
        presenter.init(getArguments());
    }

    @Override
    public void setAccount(String accountName) {
        // A null value leaves the previous text in place rather than clearing it; the other string
        // setters below behave the same way.
        if (accountName != null) tvAccountName.setText(accountName);
    }

    @Override
    public void setStartAndEndTime(String startTime, String endTime) {
        if (startTime != null) tvStartTime.setText(startTime);
        if (endTime != null) tvEndTime.setText(endTime);
    }

    @Override
    public void setPrintReceiptBtnVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        btnPrint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayTypeName(String payTypeName) {
        if (payTypeName != null) tvPayTypeName.setText(payTypeName);
    }

    @Override
    public void setStatData(String dealMoney, String orderMoney, long tradeCount) {
        if (dealMoney != null) tvDealMoney.setText(dealMoney);
        if (orderMoney != null) tvOrderMoney.setText(orderMoney);
        // The count is always written, so zero shows as "0".
        tvTradeCount.setText(String.valueOf(tradeCount));
    }

    @Override
    public String getStatStartUiTime() {
        // Returns an empty string instead of throwing once onDestroyView has nulled the views;
        // otherwise the shown text is returned without surrounding whitespace.
        return tvStartTime != null ? tvStartTime.getText().toString().trim() : "";
    }

    @Override
    public String getStatEndUiTime() {
        return tvEndTime != null ? tvEndTime.getText().toString().trim() : "";
    }

    @OnClick(R.id.tv_start_time)
    public void onClickStartTime() {
        // Passes the host activity, which is null when the fragment is not attached.
        presenter.clickChangeStartTime(getActivity());
    }

    @OnClick(R.id.tv_change_account)
    public void onClickChangeAccount() {
        presenter.clickChangeAccount();
    }

    @OnClick(R.id.btn_print)
    public void onClickPrint() {
        presenter.printClearingReceipt();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released here, since the fragment itself can outlive its view; the getters
        // above guard against the nulls this leaves.
        ButterKnife.reset(this);
    }


}
