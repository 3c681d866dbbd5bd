/*
 * Fills and clears the nine view fields of a FoodManagerListAdapter.ViewHolder through
 * ButterKnife's Injector contract. inject resolves each id in the source view and assigns the
 * typed view to the holder. reset later sets every one of those fields back to null.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class FoodManagerListAdapter$ViewHolder$$ViewInjector<T extends FoodManagerListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails at injection
    // instead of leaving a null field. castView then casts the view to the field's declared type:
    // RelativeLayout, SimpleDraweeView, TextView or ImageView.
    view = finder.findRequiredView(source, R.id.rl_food_list_item, "field 'rlFoodListItem'");
    target.rlFoodListItem = finder.castView(view, R.id.rl_food_list_item, "field 'rlFoodListItem'");
    view = finder.findRequiredView(source, R.id.dv_food_img, "field 'dvFoodImg'");
    target.dvFoodImg = finder.castView(view, R.id.dv_food_img, "field 'dvFoodImg'");
    view = finder.findRequiredView(source, R.id.tv_food_description, "field 'tvFoodDescription'");
    target.tvFoodDescription = finder.castView(view, R.id.tv_food_description, "field 'tvFoodDescription'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_food_id, "field 'tvFoodId'");
    target.tvFoodId = finder.castView(view, R.id.tv_food_id, "field 'tvFoodId'");
    view = finder.findRequiredView(source, R.id.tv_edit_food, "field 'tvEditFood'");
    target.tvEditFood = finder.castView(view, R.id.tv_edit_food, "field 'tvEditFood'");
    view = finder.findRequiredView(source, R.id.tv_delete_food, "field 'tvDeleteFood'");
    target.tvDeleteFood = finder.castView(view, R.id.tv_delete_food, "field 'tvDeleteFood'");
    view = finder.findRequiredView(source, R.id.rl_food_item_menu, "field 'rlFoodItemMenu'");
    target.rlFoodItemMenu = finder.castView(view, R.id.rl_food_item_menu, "field 'rlFoodItemMenu'");
    view = finder.findRequiredView(source, R.id.iv_more_btn, "field 'ivMoreBtn'");
    target.ivMoreBtn = finder.castView(view, R.id.iv_more_btn, "field 'ivMoreBtn'");
  }

  /**
   * Nulls exactly the nine fields that inject assigned, so the holder no longer refers to its old
   * views.
   */
  @Override public void reset(T target) {
    target.rlFoodListItem = null;
    target.dvFoodImg = null;
    target.tvFoodDescription = null;
    target.tvPrice = null;
    target.tvFoodId = null;
    target.tvEditFood = null;
    target.tvDeleteFood = null;
    target.rlFoodItemMenu = null;
    target.ivMoreBtn = null;
  }
}
