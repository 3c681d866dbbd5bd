/*
 * ButterKnife view injector for SpecialSaleCreate2Fragment. After the base class binding, it finds
 * each required view by id, casts it to the type of the matching fragment field and stores it
 * there. The time and preview views also get debouncing click listeners that call
 * onClickChosenTime and onClickPreviewBtn. reset clears the same seven fields after the base
 * reset, so the fragment keeps no view references once its view is gone.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.SeekBarCustom;

public class SpecialSaleCreate2Fragment$$ViewInjector<T extends SpecialSaleCreate2Fragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    // castView fails with the given description if the view found is not a SeekBarCustom.
    target.seekBar = (SeekBarCustom) finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tv_max_days, "field 'tvMaxDays'");
    target.tvMaxDays = (TextView) finder.castView(view, R.id.tv_max_days, "field 'tvMaxDays'");
    view = finder.findRequiredView(source, R.id.tv_redeem_days, "field 'tvRedeemDays'");
    target.tvRedeemDays = (TextView) finder.castView(view, R.id.tv_redeem_days, "field 'tvRedeemDays'");
    view = finder.findRequiredView(source, R.id.tv_redeem_duration, "field 'tvRedeemDuration'");
    target.tvRedeemDuration = (TextView) finder.castView(view, R.id.tv_redeem_duration, "field 'tvRedeemDuration'");
    // This view is stored in a field and also given a click listener, so the lookup description
    // names both uses.
    view = finder.findRequiredView(source, R.id.tv_redeem_time, "field 'tvRedeemTime' and method 'onClickChosenTime'");
    target.tvRedeemTime = (TextView) finder.castView(view, R.id.tv_redeem_time, "field 'tvRedeemTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickChosenTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClickPreviewBtn'");
    target.tvPreview = (TextView) finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickPreviewBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_note, "field 'llNote'");
    target.llNote = (LinearLayout) finder.castView(view, R.id.ll_note, "field 'llNote'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.seekBar = null;
    target.tvMaxDays = null;
    target.tvRedeemDays = null;
    target.tvRedeemDuration = null;
    target.tvRedeemTime = null;
    target.tvPreview = null;
    target.llNote = null;
  }
}
