/*
 * Binds the ten views of one shop-notice row to the matching fields of
 * ShopNoticeListAdapter.ViewHolder, and reset sets all ten back to null. inject finds each view by
 * its resource id in the source view. The eight text views are cast to TextView, while the title
 * area and the item container are stored as plain View.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class ShopNoticeListAdapter$ViewHolder$$ViewInjector<T extends ShopNoticeListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_tv_notify_time, "field 'tvNotifyTime'");
    target.tvNotifyTime = (TextView) finder.castView(view, R.id.market_tv_notify_time, "field 'tvNotifyTime'");
    // The status view's id is market_tv_notify_status but its field is tvStatus, so search by the
    // id when tracing it in the layout.
    view = finder.findRequiredView(source, R.id.market_tv_notify_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.market_tv_notify_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.market_tv_notify_content, "field 'tvNotifyContent'");
    target.tvNotifyContent = (TextView) finder.castView(view, R.id.market_tv_notify_content, "field 'tvNotifyContent'");
    view = finder.findRequiredView(source, R.id.market_tv_valid_time, "field 'tvValidTime'");
    target.tvValidTime = (TextView) finder.castView(view, R.id.market_tv_valid_time, "field 'tvValidTime'");
    view = finder.findRequiredView(source, R.id.market_tv_member_count, "field 'tvMemberCount'");
    target.tvMemberCount = (TextView) finder.castView(view, R.id.market_tv_member_count, "field 'tvMemberCount'");
    view = finder.findRequiredView(source, R.id.market_tv_trade_count, "field 'tvTradeCount'");
    target.tvTradeCount = (TextView) finder.castView(view, R.id.market_tv_trade_count, "field 'tvTradeCount'");
    view = finder.findRequiredView(source, R.id.market_tv_pay_count, "field 'tvPayCount'");
    target.tvPayCount = (TextView) finder.castView(view, R.id.market_tv_pay_count, "field 'tvPayCount'");
    view = finder.findRequiredView(source, R.id.market_tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) finder.castView(view, R.id.market_tv_delete, "field 'tvDelete'");
    // market_rl_title becomes vTitle, whose background the adapter replaces according to each
    // notice's theme.
    view = finder.findRequiredView(source, R.id.market_rl_title, "field 'vTitle'");
    target.vTitle = view;
    // The holder declares its own itemView, which hides RecyclerView.ViewHolder.itemView. This
    // line sets the holder's field to the notify_v_item view, while the inherited field keeps the
    // row's root view.
    view = finder.findRequiredView(source, R.id.notify_v_item, "field 'itemView'");
    target.itemView = view;
  }

  @Override public void reset(T target) {
    target.tvNotifyTime = null;
    target.tvStatus = null;
    target.tvNotifyContent = null;
    target.tvValidTime = null;
    target.tvMemberCount = null;
    target.tvTradeCount = null;
    target.tvPayCount = null;
    target.tvDelete = null;
    target.vTitle = null;
    target.itemView = null;
  }
}
