/*
 * Binds the special-sale edit screen's extra views onto a SpecialSaleEditFragment and clears them
 * again, on top of the bindings that the create-screen parent injector makes. inject finds each
 * view by id in the source, casts it to the field's declared type and stores it on the target.
 * reset nulls those same fields so the fragment keeps no view references after teardown. Both
 * methods call the parent first, so inherited fields are bound, or cleared, together with these.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleEditFragment$$ViewInjector<T extends SpecialSaleEditFragment> extends SpecialSaleCreateFragment$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so inherited fields such as etTitle and etOriginPrice, which the
    // fragment's initView uses, are set as well.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price_unit, "field 'tvOriginPriceUnit'");
    target.tvOriginPriceUnit = finder.castView(view, R.id.tv_origin_price_unit, "field 'tvOriginPriceUnit'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price_unit, "field 'tvDiscountPriceUnit'");
    target.tvDiscountPriceUnit = finder.castView(view, R.id.tv_discount_price_unit, "field 'tvDiscountPriceUnit'");
    view = finder.findRequiredView(source, R.id.specialsale_tv_checkerror, "field 'tvCheckError'");
    target.tvCheckError = finder.castView(view, R.id.specialsale_tv_checkerror, "field 'tvCheckError'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.specialsale_v_progress, "field 'vProgress'");
    // Plain View fields need no cast, so the found view is assigned directly.
    target.vProgress = view;
    view = finder.findRequiredView(source, R.id.common_v_content, "field 'vContent'");
    target.vContent = view;
    view = finder.findRequiredView(source, R.id.common_v_error, "method 'clickError'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap on the error view sends one
    // detail request through clickError.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickError();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Only the field references are cleared here; the click listener stays attached to the error
    // view itself.
    target.tvTitle = null;
    target.tvOriginPrice = null;
    target.tvOriginPriceUnit = null;
    target.tvDiscountPrice = null;
    target.tvDiscountPriceUnit = null;
    target.tvCheckError = null;
    target.tvQuantity = null;
    target.vProgress = null;
    target.vContent = null;
  }
}
