/*
 * Copies the name, both price texts, the delete icon and the root layout of a specification row
 * into GoodsSpecificationListAdapter.ViewHolder fields by id, and nulls the same five fields in
 * reset. A missing id makes inject fail through findRequiredView.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class GoodsSpecificationListAdapter$ViewHolder$$ViewInjector<T extends GoodsSpecificationListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The field etSpecName is bound to R.id.tv_spec_name and cast to TextView, so that id must
    // name a TextView in the viewholder_goods_edit_spec_new layout.
    target.etSpecName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_spec_name, "field 'etSpecName'"), R.id.tv_spec_name, "field 'etSpecName'");
    target.tvOriginPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'"), R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvCheapPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cheap_price, "field 'tvCheapPrice'"), R.id.tv_cheap_price, "field 'tvCheapPrice'");
    target.ivSpecDel = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_spec_del, "field 'ivSpecDel'"), R.id.iv_spec_del, "field 'ivSpecDel'");
    target.rlRoot = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
  }

  public void reset(T target) {
    target.etSpecName = null;
    target.tvOriginPrice = null;
    target.tvCheapPrice = null;
    target.ivSpecDel = null;
    target.rlRoot = null;
  }
}
