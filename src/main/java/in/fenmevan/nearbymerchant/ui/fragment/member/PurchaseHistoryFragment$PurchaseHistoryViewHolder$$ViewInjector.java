/*
 * Binds the six text views of a purchase-history row holder and clears them again in reset. It
 * implements ButterKnife.Injector directly, so there is no parent injector to call first. Every
 * lookup is required, so a row layout that lacks one of these ids, or holds a non-TextView under
 * one of them, fails when the holder is constructed.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PurchaseHistoryFragment$PurchaseHistoryViewHolder$$ViewInjector<T extends PurchaseHistoryFragment.PurchaseHistoryViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // source is the item view that the holder's constructor passes to ButterKnife.inject.
        view = finder.findRequiredView(source, R.id.tv_vh_purchase_history_title, "field 'tvVhPurchaseHistoryTitle'");
        target.tvVhPurchaseHistoryTitle = (TextView) finder.castView(view, R.id.tv_vh_purchase_history_title, "field 'tvVhPurchaseHistoryTitle'");
        view = finder.findRequiredView(source, R.id.tv_vh_purchase_history_time, "field 'tvVhPurchaseHistoryTime'");
        target.tvVhPurchaseHistoryTime = (TextView) finder.castView(view, R.id.tv_vh_purchase_history_time, "field 'tvVhPurchaseHistoryTime'");
        view = finder.findRequiredView(source, R.id.tv_vh_purchase_history_price, "field 'tvVhPurchaseHistoryPrice'");
        target.tvVhPurchaseHistoryPrice = (TextView) finder.castView(view, R.id.tv_vh_purchase_history_price, "field 'tvVhPurchaseHistoryPrice'");
        view = finder.findRequiredView(source, R.id.tv_vh_purchase_history_status, "field 'tvVhPurchaseHistoryStatus'");
        target.tvVhPurchaseHistoryStatus = (TextView) finder.castView(view, R.id.tv_vh_purchase_history_status, "field 'tvVhPurchaseHistoryStatus'");
        view = finder.findRequiredView(source, R.id.tv_vh_purchase_history_origin_price, "field 'tvVhPurchaseHistoryOriginPrice'");
        target.tvVhPurchaseHistoryOriginPrice = (TextView) finder.castView(view, R.id.tv_vh_purchase_history_origin_price, "field 'tvVhPurchaseHistoryOriginPrice'");
        view = finder.findRequiredView(source, R.id.tv_vh_purchase_history_money_label, "field 'tvVhPurchaseHistoryMoneyLabel'");
        target.tvVhPurchaseHistoryMoneyLabel = (TextView) finder.castView(view, R.id.tv_vh_purchase_history_money_label, "field 'tvVhPurchaseHistoryMoneyLabel'");
    }

    @Override
    public void reset(T target) {
        // Dropping the references leaves a discarded holder with no hold on its row views.
        target.tvVhPurchaseHistoryTitle = null;
        target.tvVhPurchaseHistoryTime = null;
        target.tvVhPurchaseHistoryPrice = null;
        target.tvVhPurchaseHistoryStatus = null;
        target.tvVhPurchaseHistoryOriginPrice = null;
        target.tvVhPurchaseHistoryMoneyLabel = null;
    }
}
