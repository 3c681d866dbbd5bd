/*
 * Binds MemberExchangeAdapter.HeaderViewHolder's date text, deal-count text and income layout to
 * views found by id in the header layout, and clears them again. inject looks each id up with
 * findRequiredView and then castView, so a missing view or one of the wrong type fails during
 * injection; reset nulls the same three fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MemberExchangeAdapter$HeaderViewHolder$$ViewInjector<T extends MemberExchangeAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.tvDateStr = finder.castView(finder.findRequiredView(source, R.id.tv_dateStr, "field 'tvDateStr'"), R.id.tv_dateStr, "field 'tvDateStr'");
        target.todayDealCount = finder.castView(finder.findRequiredView(source, R.id.today_deal_count, "field 'todayDealCount'"), R.id.today_deal_count, "field 'todayDealCount'");
        target.rlTodayIncome = finder.castView(finder.findRequiredView(source, R.id.rl_today_income, "field 'rlTodayIncome'"), R.id.rl_today_income, "field 'rlTodayIncome'");
    }

    @Override
    public void reset(T target) {
        target.tvDateStr = null;
        target.todayDealCount = null;
        target.rlTodayIncome = null;
    }
}
