/*
 * Wires the edit screen's views into a GoodsEditFragment. inject looks up each view by id in the
 * source, stores it in the matching target field and attaches listeners that pass focus and click
 * events to the target's handler methods; reset clears those fields again. The base class's inject
 * and reset run first, so inherited bindings are in place before these. Every lookup uses
 * findRequiredView, so a layout lacking any of these ids fails during inject instead of later.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class GoodsEditFragment$$ViewInjector<T extends GoodsEditFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_pohto_gallery, "field 'llPohtoGallery'");
    target.llPohtoGallery = finder.castView(view, R.id.ll_pohto_gallery, "field 'llPohtoGallery'");
    view = finder.findRequiredView(source, R.id.tv_upload_pic_num, "field 'tvUploadPicNum'");
    target.tvUploadPicNum = finder.castView(view, R.id.tv_upload_pic_num, "field 'tvUploadPicNum'");
    view = finder.findRequiredView(source, R.id.et_food_name, "field 'etFoodName'");
    target.etFoodName = finder.castView(view, R.id.et_food_name, "field 'etFoodName'");
    // The price field gets both a field binding and a focus listener; only the focus flag is
    // passed on, and the view argument is dropped.
    view = finder.findRequiredView(source, R.id.et_food_price, "field 'etFoodPrice' and method 'onFoodPriceFocusChange'");
    target.etFoodPrice = finder.castView(view, R.id.et_food_price, "field 'etFoodPrice'");
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0,
          boolean p1
        ) {
          target.onFoodPriceFocusChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm' and method 'onAddFoodConfrimClick'");
    target.tvAddfoodConfirm = finder.castView(view, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on confirm
    // reaches onAddFoodConfrimClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAddFoodConfrimClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_upload_1, "field 'ivUpload1'");
    target.ivUpload1 = finder.castView(view, R.id.iv_upload_1, "field 'ivUpload1'");
    view = finder.findRequiredView(source, R.id.iv_upload_2, "field 'ivUpload2'");
    target.ivUpload2 = finder.castView(view, R.id.iv_upload_2, "field 'ivUpload2'");
    view = finder.findRequiredView(source, R.id.iv_upload_3, "field 'ivUpload3'");
    target.ivUpload3 = finder.castView(view, R.id.iv_upload_3, "field 'ivUpload3'");
    view = finder.findRequiredView(source, R.id.iv_upload_4, "field 'ivUpload4'");
    target.ivUpload4 = finder.castView(view, R.id.iv_upload_4, "field 'ivUpload4'");
    // The fifth upload slot id is stored in ivAddPicBtn, not in a numbered ivUpload field.
    view = finder.findRequiredView(source, R.id.iv_upload_5, "field 'ivAddPicBtn'");
    target.ivAddPicBtn = finder.castView(view, R.id.iv_upload_5, "field 'ivAddPicBtn'");
    view = finder.findRequiredView(source, R.id.tv_edit_description, "field 'tvEditDescription'");
    target.tvEditDescription = finder.castView(view, R.id.tv_edit_description, "field 'tvEditDescription'");
    view = finder.findRequiredView(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'");
    target.tvMoneySymbol = finder.castView(view, R.id.tv_money_symbol, "field 'tvMoneySymbol'");
    // This view is looked up only to attach the click handler. No field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_decription, "method 'onDescribeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDescribeClick();
        }
      });
  }

  /**
   * Nulls every field set in inject, so the fragment keeps no views once its view is gone; the
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.llPohtoGallery = null;
    target.tvUploadPicNum = null;
    target.etFoodName = null;
    target.etFoodPrice = null;
    target.tvAddfoodConfirm = null;
    target.ivUpload1 = null;
    target.ivUpload2 = null;
    target.ivUpload3 = null;
    target.ivUpload4 = null;
    target.ivAddPicBtn = null;
    target.tvEditDescription = null;
    target.tvMoneySymbol = null;
  }
}
