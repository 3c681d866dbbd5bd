/*
 * Looks up the points-row views in an inflated layout by resource id and casts them into the
 * matching MemberPointsChooseAdapter.ViewHolder fields when the holder calls ButterKnife.inject,
 * then nulls those fields again on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MemberPointsChooseAdapter$ViewHolder$$ViewInjector<T extends MemberPointsChooseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.tvHolderPointsNumber = finder.castView(finder.findRequiredView(source, R.id.tv_holder_points_number, "field 'tvHolderPointsNumber'"), R.id.tv_holder_points_number, "field 'tvHolderPointsNumber'");
    target.tvHolderPointsLabel = finder.castView(finder.findRequiredView(source, R.id.tv_holder_points_label, "field 'tvHolderPointsLabel'"), R.id.tv_holder_points_label, "field 'tvHolderPointsLabel'");
    target.ivHolderPointsBg = finder.castView(finder.findRequiredView(source, R.id.iv_holder_points_bg, "field 'ivHolderPointsBg'"), R.id.iv_holder_points_bg, "field 'ivHolderPointsBg'");
    // The gift image is fetched as optional, so a layout without iv_holder_points_gift leaves
    // ivHolderGift null instead of failing the lookup as the three required views above do.
    target.ivHolderGift = finder.castView(finder.findOptionalView(source, R.id.iv_holder_points_gift, null), R.id.iv_holder_points_gift, "field 'ivHolderGift'");
  }

  @Override public void reset(T target) {
    target.tvHolderPointsNumber = null;
    target.tvHolderPointsLabel = null;
    target.ivHolderPointsBg = null;
    target.ivHolderGift = null;
  }
}
