/*
 * Binds the text indicator and the two arrow images of a SortIndicationView into its fields by id,
 * failing if any id is absent or has the wrong type; reset sets all three fields back to null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SortIndicationView$$ViewInjector<T extends SortIndicationView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_sort_indicator, "field 'tvSortIndicator'");
    target.tvSortIndicator = (TextView) finder.castView(view, R.id.tv_sort_indicator, "field 'tvSortIndicator'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow_up, "field 'ivArrowUp'");
    // The up and down arrows are separate ImageViews, so setSelectStatus can select each on its
    // own.
    target.ivArrowUp = (ImageView) finder.castView(view, R.id.iv_arrow_up, "field 'ivArrowUp'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'");
    target.ivArrowDown = (ImageView) finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
  }

  @Override public void reset(T target) {
    target.tvSortIndicator = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
  }
}
