/*
 * Binds the title text and the root layout of a goods type row to
 * GoodsTypeChooseListAdapter.ViewHolder fields by id, and nulls both in reset. A missing id makes
 * inject fail through findRequiredView.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class GoodsTypeChooseListAdapter$ViewHolder$$ViewInjector<T extends GoodsTypeChooseListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.tvTypeTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'"), R.id.tv_type_title, "field 'tvTypeTitle'");
    // The field llGoodsTypeRoot is cast to RelativeLayout, so the view with this id must be a
    // RelativeLayout.
    target.llGoodsTypeRoot = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'"), R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'");
  }

  public void reset(T target) {
    target.tvTypeTitle = null;
    target.llGoodsTypeRoot = null;
  }
}
