/*
 * Fills and clears the four view fields of a MchtServiceAdapter.ServiceViewHolder through
 * ButterKnife's Injector contract. inject finds the icon, name, tip and root views by id in the
 * source view and assigns them to the holder. reset nulls the same four fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MchtServiceAdapter$ServiceViewHolder$$ViewInjector<T extends MchtServiceAdapter.ServiceViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if an id is missing from the layout, and castView casts the view to
    // the field's type, such as SimpleDraweeView for the icon.
    view = finder.findRequiredView(source, R.id.dv_service_icon, "field 'dvServiceIcon'");
    target.dvServiceIcon = finder.castView(view, R.id.dv_service_icon, "field 'dvServiceIcon'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override public void reset(T target) {
    target.dvServiceIcon = null;
    target.tvServiceName = null;
    target.tvTip = null;
    target.llRoot = null;
  }
}
