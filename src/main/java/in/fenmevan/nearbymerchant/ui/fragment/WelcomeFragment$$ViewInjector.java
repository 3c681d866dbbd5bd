/*
 * Binds WelcomeFragment's layout views to its fields and wires its click handlers, then unbinds
 * them on reset. inject first runs the BaseFragment binder, then looks up each view by id in the
 * source, casts it into the matching field, and for four of the views attaches a debouncing
 * listener that calls the fragment's handler. reset clears the same eight fields after the
 * superclass reset, so the fragment keeps no view references once its view is torn down.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class WelcomeFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Delegates to the parent binder first, so whatever it binds is in place before this class
    // fills its own fields.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // removing or renaming an id breaks inject itself rather than a later click. The same view
    // object is then reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_login_guide_login, "field 'tvLoginGuideLogin' and method 'onLoginClick'");
    target.tvLoginGuideLogin = finder.castView(view, R.id.tv_login_guide_login, "field 'tvLoginGuideLogin'");
    // The listener captures the final target and calls onLoginClick on the fragment bound here.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLoginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.tv_login_guide_register, "field 'tvLoginGuideRegister' and method 'onLoginGuideRegister'");
    target.tvLoginGuideRegister = finder.castView(view, R.id.tv_login_guide_register, "field 'tvLoginGuideRegister'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLoginGuideRegister();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_register_guide, "field 'rlRegisterGuide'");
    target.rlRegisterGuide = finder.castView(view, R.id.rl_register_guide, "field 'rlRegisterGuide'");
    view = finder.findRequiredView(source, R.id.rl_start_page_layout, "field 'rlStartPageLayout'");
    target.rlStartPageLayout = finder.castView(view, R.id.rl_start_page_layout, "field 'rlStartPageLayout'");
    view = finder.findRequiredView(source, R.id.sdv_start_image, "field 'sdvStartImage' and method 'onImageClick'");
    target.sdvStartImage = finder.castView(view, R.id.sdv_start_image, "field 'sdvStartImage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onImageClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_register_hint, "field 'tvRegisterHint'");
    target.tvRegisterHint = finder.castView(view, R.id.tv_register_hint, "field 'tvRegisterHint'");
    // The field name btnSkip differs from the id btn_jump. The description strings name the field,
    // so a lookup or cast error points to it.
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'btnSkip' and method 'jumpNext'");
    target.btnSkip = finder.castView(view, R.id.btn_jump, "field 'btnSkip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpNext();
        }
      });
  }

  @Override public void reset(T target) {
    // Calls super first, then nulls every field set in inject. A field added to inject must also
    // be cleared here.
    super.reset(target);

    target.tvLoginGuideLogin = null;
    target.llLogin = null;
    target.tvLoginGuideRegister = null;
    target.rlRegisterGuide = null;
    target.rlStartPageLayout = null;
    target.sdvStartImage = null;
    target.tvRegisterHint = null;
    target.btnSkip = null;
  }
}
