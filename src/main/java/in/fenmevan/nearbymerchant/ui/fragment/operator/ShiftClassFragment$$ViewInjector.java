/*
 * Binds the shift-summary fragment's text views and print button by id, and wires three click
 * handlers: start time, print and change account. Each listener is a DebouncingOnClickListener,
 * which drops repeated clicks that arrive before the previous one is handled, and calls the
 * matching method on the fragment. reset nulls the eight bound fields after the base reset. The
 * change-account view is looked up only for its click, so it has no field to clear.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class ShiftClassFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T>      {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
        target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
        // One lookup serves both the field and the click target, and its description names both.
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClickStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls onClickStartTime on the fragment, which forwards the click to the
                // presenter with the host activity.
                target.onClickStartTime();
            }
        });
        // Unlike the start time, the end-time view gets no click handler.
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'");
        target.tvPayTypeName = finder.castView(view, R.id.tv_pay_type_name, "field 'tvPayTypeName'");
        view = finder.findRequiredView(source, R.id.tv_deal_money, "field 'tvDealMoney'");
        target.tvDealMoney = finder.castView(view, R.id.tv_deal_money, "field 'tvDealMoney'");
        view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
        target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
        view = finder.findRequiredView(source, R.id.tv_trade_count, "field 'tvTradeCount'");
        target.tvTradeCount = finder.castView(view, R.id.tv_trade_count, "field 'tvTradeCount'");
        view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClickPrint'");
        target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrint();
            }
        });
        // Looked up only to attach onClickChangeAccount; nothing is stored on the fragment for
        // this view.
        view = finder.findRequiredView(source, R.id.tv_change_account, "method 'onClickChangeAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChangeAccount();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Runs the base reset first, then nulls the eight fields bound in inject.
        super.reset(target);

        target.tvAccountName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvPayTypeName = null;
        target.tvDealMoney = null;
        target.tvOrderMoney = null;
        target.tvTradeCount = null;
        target.btnPrint = null;
    }
}
