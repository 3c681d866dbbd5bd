/*
 * Binds the shop-info form's views to the fields of ShopInfoUpdateFragment and wires its click
 * handlers, then clears those fields on reset. inject first runs the base injector. For each field
 * it then looks up the view by id with Butter Knife's findRequiredView and casts it to the field's
 * type. Five views also get a DebouncingOnClickListener that forwards to a fragment method. Four
 * of them are also stored in fields, and the shop-name row is held only by its listener. reset
 * nulls every field inject assigned, and the fragment's render methods check for that null.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class ShopInfoUpdateFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment> extends BaseFragment$$ViewInjector<T> {
  /**
   * The superclass's inject runs first so that base-class fields are bound before these. target is
   * final because each anonymous listener captures it and calls it later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is not in the layout, and the text argument only names the
    // binding in that error. castView fails the same way if the view's class does not match the
    // field type.
    view = finder.findRequiredView(source, R.id.tv_additional_info_hint, "field 'tvAdditionalInfoHint'");
    target.tvAdditionalInfoHint = finder.castView(view, R.id.tv_additional_info_hint, "field 'tvAdditionalInfoHint'");
    view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.tv_shop_type, "field 'tvShopType'");
    // The description names both the field and the method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_set_shop_type, "field 'rlSetShopType' and method 'onSetShopTypeClicked'");
    target.rlSetShopType = finder.castView(view, R.id.rl_set_shop_type, "field 'rlSetShopType'");
    // The listener goes on the same view object that was just stored in the field. The debouncing
    // listener drops further clicks until the current one is posted through, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onSetShopTypeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_region_name, "field 'tvRegionName'");
    target.tvRegionName = finder.castView(view, R.id.tv_region_name, "field 'tvRegionName'");
    view = finder.findRequiredView(source, R.id.rl_region_choose, "field 'rlRegionChoose' and method 'onRegionChoose'");
    target.rlRegionChoose = finder.castView(view, R.id.rl_region_choose, "field 'rlRegionChoose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onRegionChoose();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.rl_shop_detail_address, "field 'rlShopDetailAddress' and method 'onShopDetailAddressClick'");
    target.rlShopDetailAddress = finder.castView(view, R.id.rl_shop_detail_address, "field 'rlShopDetailAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onShopDetailAddressClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_part_additional_info, "field 'llPartAdditionalInfo'");
    target.llPartAdditionalInfo = finder.castView(view, R.id.ll_part_additional_info, "field 'llPartAdditionalInfo'");
    view = finder.findRequiredView(source, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'");
    target.tvDetailAddressHint = finder.castView(view, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'");
    view = finder.findRequiredView(source, R.id.tv_title_logo, "field 'tvTitleLogo'");
    target.tvTitleLogo = finder.castView(view, R.id.tv_title_logo, "field 'tvTitleLogo'");
    view = finder.findRequiredView(source, R.id.uploadIv_shop_photo, "field 'uploadIvShopPhoto'");
    target.uploadIvShopPhoto = finder.castView(view, R.id.uploadIv_shop_photo, "field 'uploadIvShopPhoto'");
    view = finder.findRequiredView(source, R.id.rl_shop_photo, "field 'rlShopPhoto'");
    target.rlShopPhoto = finder.castView(view, R.id.rl_shop_photo, "field 'rlShopPhoto'");
    view = finder.findRequiredView(source, R.id.ll_part_shop_photo, "field 'llPartShopPhoto'");
    target.llPartShopPhoto = finder.castView(view, R.id.ll_part_shop_photo, "field 'llPartShopPhoto'");
    // The commit button is debounced too, so a double tap triggers only one onCommitClicked and
    // one presenter.clickConfirm.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onCommitClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onCommitClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // This row is looked up only to attach its click listener. No field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_set_shop_name, "method 'onSetShopName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onSetShopName();
        }
      });
  }

  /**
   * reset undoes inject in the same order: base class first, then this class's fields. The
   * fragment calls it from onDestroyView.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // Each field set in inject is nulled, which drops the references to the destroyed view tree.
    // The click listeners stay on the views themselves and go away with them.
    target.tvAdditionalInfoHint = null;
    target.tvShopType = null;
    target.rlSetShopType = null;
    target.tvRegionName = null;
    target.rlRegionChoose = null;
    target.tvDetailAddress = null;
    target.rlShopDetailAddress = null;
    target.llPartAdditionalInfo = null;
    target.tvDetailAddressHint = null;
    target.tvTitleLogo = null;
    target.uploadIvShopPhoto = null;
    target.rlShopPhoto = null;
    target.llPartShopPhoto = null;
    target.tvCommit = null;
    target.tvShopName = null;
  }
}
