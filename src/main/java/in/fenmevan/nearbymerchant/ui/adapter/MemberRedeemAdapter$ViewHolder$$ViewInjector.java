/*
 * Finds the redeem-row views of an inflated layout by resource id and assigns them to
 * MemberRedeemAdapter.ViewHolder when its constructor injects, then clears them on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MemberRedeemAdapter$ViewHolder$$ViewInjector<T extends MemberRedeemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Every lookup here is required, so a layout missing any of these ids fails injection with a
    // message naming the field.
    target.tvCurPoint = finder.castView(finder.findRequiredView(source, R.id.tv_curr_point, "field 'tvCurPoint'"), R.id.tv_curr_point, "field 'tvCurPoint'");
    target.userAvator = finder.castView(finder.findRequiredView(source, R.id.user_avator, "field 'userAvator'"), R.id.user_avator, "field 'userAvator'");
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.tvTotalPoint = finder.castView(finder.findRequiredView(source, R.id.tv_total_point, "field 'tvTotalPoint'"), R.id.tv_total_point, "field 'tvTotalPoint'");
    target.tvExchangeNum = finder.castView(finder.findRequiredView(source, R.id.tv_exchange_num, "field 'tvExchangeNum'"), R.id.tv_exchange_num, "field 'tvExchangeNum'");
    // rootView needs no cast because its field is declared as a plain View.
    target.rootView = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override public void reset(T target) {
    target.tvCurPoint = null;
    target.userAvator = null;
    target.tvNickname = null;
    target.tvTotalPoint = null;
    target.tvExchangeNum = null;
    target.rootView = null;
  }
}
