/*
 * Binds the seven child views of a CommonItemView to its fields and releases them again.
 * ButterKnife runs this class when CommonItemView calls ButterKnife.inject. inject looks up each
 * id in the source and casts it to the type of its field. reset sets the same seven fields back to
 * null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CommonItemView$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.CommonItemView> implements ButterKnife.Injector<T>{
  /**
   * Each findRequiredView call fails with the quoted field name if the id is missing from the
   * inflated layout, so every id listed here must exist in that layout.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // lineTop and lineBottom are declared as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineTop = view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.et_right, "field 'etRight'");
    target.etRight = (EditText) finder.castView(view, R.id.et_right, "field 'etRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.ll_right_container, "field 'llRightContainer'");
    target.llRightContainer = (LinearLayout) finder.castView(view, R.id.ll_right_container, "field 'llRightContainer'");
  }

  /**
   * Clears every field that inject sets. After this, any CommonItemView method that reads a view
   * without a null check, such as setRightDraVisible with llRightContainer, would fail.
   */
  @Override public void reset(T target) {
    target.lineTop = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.etRight = null;
    target.ivRight = null;
    target.lineBottom = null;
    target.llRightContainer = null;
  }
}
