/*
 * Binds the list screen's header, exchange link, question icon, create button, progress and
 * content views onto SpecialSaleListFragment, on top of the base list injector's bindings. It also
 * connects taps on four views to the fragment's click handlers. Where a view is both a field and a
 * click target, one lookup serves both. reset clears the six fields after the parent's reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;

public class SpecialSaleListFragment$$ViewInjector<T extends SpecialSaleListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // NotifyListHeaderView needs castView, which fails with the field description if the view has
    // another type.
    view = finder.findRequiredView(source, R.id.list_v_header, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.list_v_header, "field 'headerView'");
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvExchange' and method 'clickExchange'");
    target.tvExchange = finder.castView(view, R.id.tv_right, "field 'tvExchange'");
    // Each listener is debounced, so a burst of taps reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickExchange();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'clickQuestion'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickQuestion();
        }
      });
    view = finder.findRequiredView(source, R.id.list_tv_create, "field 'tvCreate' and method 'clickCreate'");
    target.tvCreate = finder.castView(view, R.id.list_tv_create, "field 'tvCreate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCreate();
        }
      });
    view = finder.findRequiredView(source, R.id.specialsale_v_progress, "field 'vProgress'");
    // Plain View fields are assigned without a cast.
    target.vProgress = view;
    view = finder.findRequiredView(source, R.id.specialsale_v_content, "field 'vContent'");
    target.vContent = view;
    // The back icon is only a click target, not stored, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      });
  }

  @Override public void reset(T target) {
    // The parent's reset runs first and clears the base list fields.
    super.reset(target);

    target.headerView = null;
    target.tvExchange = null;
    target.ivQuestion = null;
    target.tvCreate = null;
    target.vProgress = null;
    target.vContent = null;
  }
}
