/*
 * Binds NewGoodsEditFragment's view fields to views found in an inflated layout, wires five click
 * handlers, and later clears those fields again. inject first lets the base injector bind its own
 * views. Then, for each id, it looks the view up with findRequiredView, casts it to the field's
 * type and stores it on the target. Ids that back an @OnClick method also get a debouncing
 * listener that calls that method. reset clears every field that inject assigned, so the fragment
 * must bind before touching a field and must null-check after a reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * T is bounded by NewGoodsEditFragment so the field assignments and handler calls compile against
 * its members, and the same T is passed up so the base injector can bind the inherited views on
 * the same target.
 */
public class NewGoodsEditFragment$$ViewInjector<T extends NewGoodsEditFragment> extends BaseFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound before this class's, so base fields are already set when
    // the fields below are assigned.
    super.inject(finder, target, source);
    // One scratch variable is reused: each lookup overwrites it before the cast, or before the
    // listener that follows reads it.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any of these views fails here at injection rather than later with a null
    // field.
    view = finder.findRequiredView(source, R.id.uploadIv_goods_head_image, "field 'uploadIvGoodsHeadImage'");
    target.uploadIvGoodsHeadImage = finder.castView(view, R.id.uploadIv_goods_head_image, "field 'uploadIvGoodsHeadImage'");
    view = finder.findRequiredView(source, R.id.rl_goods_img, "field 'rlGoodsImg'");
    target.rlGoodsImg = finder.castView(view, R.id.rl_goods_img, "field 'rlGoodsImg'");
    view = finder.findRequiredView(source, R.id.et_goods_title, "field 'etGoodsTitle'");
    target.etGoodsTitle = finder.castView(view, R.id.et_goods_title, "field 'etGoodsTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_title, "field 'rlGoodsTitle'");
    target.rlGoodsTitle = finder.castView(view, R.id.rl_goods_title, "field 'rlGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_type_name, "field 'tvGoodsTypeName'");
    target.tvGoodsTypeName = finder.castView(view, R.id.tv_goods_type_name, "field 'tvGoodsTypeName'");
    // This view backs both a field and a click method, which is why the description names both and
    // the listener below goes on the same view.
    view = finder.findRequiredView(source, R.id.rl_goods_type_choose, "field 'rlGoodsTypeChoose' and method 'onClickTypeChoose'");
    target.rlGoodsTypeChoose = finder.castView(view, R.id.rl_goods_type_choose, "field 'rlGoodsTypeChoose'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
    // doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is final so this anonymous listener can capture it; the clicked view p0 is
          // ignored because the handler takes no arguments.
          target.onClickTypeChoose();
        }
      });
    view = finder.findRequiredView(source, R.id.et_goods_description, "field 'etGoodsDescription'");
    target.etGoodsDescription = finder.castView(view, R.id.et_goods_description, "field 'etGoodsDescription'");
    view = finder.findRequiredView(source, R.id.rl_goods_description, "field 'rlGoodsDescription'");
    target.rlGoodsDescription = finder.castView(view, R.id.rl_goods_description, "field 'rlGoodsDescription'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_price, "field 'etGoodsPrice'");
    target.etGoodsPrice = finder.castView(view, R.id.et_goods_price, "field 'etGoodsPrice'");
    view = finder.findRequiredView(source, R.id.rl_goods_price, "field 'rlGoodsPrice'");
    target.rlGoodsPrice = finder.castView(view, R.id.rl_goods_price, "field 'rlGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_cheap_price, "field 'tvGoodsCheapPrice'");
    target.tvGoodsCheapPrice = finder.castView(view, R.id.tv_goods_cheap_price, "field 'tvGoodsCheapPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_cheap_price, "field 'etGoodsCheapPrice'");
    target.etGoodsCheapPrice = finder.castView(view, R.id.et_goods_cheap_price, "field 'etGoodsCheapPrice'");
    view = finder.findRequiredView(source, R.id.rl_goods_cheap_price, "field 'rlGoodsCheapPrice'");
    target.rlGoodsCheapPrice = finder.castView(view, R.id.rl_goods_cheap_price, "field 'rlGoodsCheapPrice'");
    view = finder.findRequiredView(source, R.id.ll_part_goods_base_info, "field 'llPartGoodsBaseInfo'");
    target.llPartGoodsBaseInfo = finder.castView(view, R.id.ll_part_goods_base_info, "field 'llPartGoodsBaseInfo'");
    view = finder.findRequiredView(source, R.id.rv_goods_specification, "field 'rvGoodsSpecification'");
    target.rvGoodsSpecification = finder.castView(view, R.id.rv_goods_specification, "field 'rvGoodsSpecification'");
    view = finder.findRequiredView(source, R.id.rv_goods_attr, "field 'rvGoodsAttr'");
    target.rvGoodsAttr = finder.castView(view, R.id.rv_goods_attr, "field 'rvGoodsAttr'");
    view = finder.findRequiredView(source, R.id.ll_goods_add_new_specification, "field 'llGoodsAddNewSpecification'");
    target.llGoodsAddNewSpecification = finder.castView(view, R.id.ll_goods_add_new_specification, "field 'llGoodsAddNewSpecification'");
    view = finder.findRequiredView(source, R.id.tv_goods_edit_save, "field 'tvSaveBtn' and method 'onClickSave'");
    target.tvSaveBtn = finder.castView(view, R.id.tv_goods_edit_save, "field 'tvSaveBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickSave();
        }
      });
    view = finder.findRequiredView(source, R.id.nsv_goods_edit_content, "field 'nsvGoodsEditContent'");
    target.nsvGoodsEditContent = finder.castView(view, R.id.nsv_goods_edit_content, "field 'nsvGoodsEditContent'");
    // The field is declared as a plain View, so the found view is stored without a castView call.
    view = finder.findRequiredView(source, R.id.iv_line_desc, "field 'viewDescLine'");
    target.viewDescLine = view;
    view = finder.findRequiredView(source, R.id.tv_del_goods, "field 'tvDel' and method 'onClickDelGoods'");
    target.tvDel = finder.castView(view, R.id.tv_del_goods, "field 'tvDel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickDelGoods();
        }
      });
    // Only a click method is bound to this id, with no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_add_spec, "method 'onClickAddNewSpec'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickAddNewSpec();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add_attr, "method 'onClickAddNewAttr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickAddNewAttr();
        }
      });
  }

  /**
   * Only fields are cleared; the click listeners stay attached to their views and still hold the
   * target.
   */
  @Override
  public void reset(T target) {
    // The base fields are cleared first, mirroring the order used in inject.
    super.reset(target);
    target.uploadIvGoodsHeadImage = null;
    target.rlGoodsImg = null;
    target.etGoodsTitle = null;
    target.rlGoodsTitle = null;
    target.tvGoodsTypeName = null;
    target.rlGoodsTypeChoose = null;
    target.etGoodsDescription = null;
    target.rlGoodsDescription = null;
    target.tvGoodPrice = null;
    target.etGoodsPrice = null;
    target.rlGoodsPrice = null;
    target.tvGoodsCheapPrice = null;
    target.etGoodsCheapPrice = null;
    target.rlGoodsCheapPrice = null;
    target.llPartGoodsBaseInfo = null;
    target.rvGoodsSpecification = null;
    target.rvGoodsAttr = null;
    target.llGoodsAddNewSpecification = null;
    target.tvSaveBtn = null;
    target.nsvGoodsEditContent = null;
    target.viewDescLine = null;
    target.tvDel = null;
  }
}
