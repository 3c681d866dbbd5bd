/*
 * Binds the six views of one shop row to the matching fields of ShopListAdapter.ViewHolder, and
 * reset sets each of them back to null. Each view is found by its resource id in the source view
 * and cast to its field type: the logo image view, four text views and the card at the root of the
 * row.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ShopListAdapter$ViewHolder$$ViewInjector<T extends ShopListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'");
    target.sdvShopLogo = (SimpleDraweeView) finder.castView(view, R.id.sdv_shop_logo, "field 'sdvShopLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_login_account, "field 'tvLoginAccount'");
    target.tvLoginAccount = (TextView) finder.castView(view, R.id.tv_login_account, "field 'tvLoginAccount'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    // The cv_root view is stored in the field named cardView, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.cv_root, "field 'cardView'");
    target.cardView = (CardView) finder.castView(view, R.id.cv_root, "field 'cardView'");
  }

  @Override public void reset(T target) {
    target.sdvShopLogo = null;
    target.tvShopName = null;
    target.tvLoginAccount = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.cardView = null;
  }
}
