/*
 * Binds the views of an SmsTemplateView's inflated layout into its package-visible fields, and
 * clears them again. inject looks up each id in source with findRequiredView, casts the result to
 * the field's type with castView and assigns it. reset nulls the same five fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SmsTemplateView$$ViewInjector<T extends SmsTemplateView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the error raised when the id is missing or the view has
    // the wrong type.
    view = (View) finder.findRequiredView(source, R.id.iv_radio, "field 'ivRadio'");
    target.ivRadio = (CheckBox) finder.castView(view, R.id.iv_radio, "field 'ivRadio'");
    view = (View) finder.findRequiredView(source, R.id.tv_sms_title, "field 'tvSmsTitle'");
    target.tvSmsTitle = (TextView) finder.castView(view, R.id.tv_sms_title, "field 'tvSmsTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_sms_content, "field 'tvSmsContent'");
    target.tvSmsContent = (TextView) finder.castView(view, R.id.tv_sms_content, "field 'tvSmsContent'");
    view = (View) finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // viewDivider is declared as a plain View, so no castView step is needed.
    target.viewDivider = view;
    view = (View) finder.findRequiredView(source, R.id.cv_content_container, "field 'cvContentContainer'");
    target.cvContentContainer = (CardView) finder.castView(view, R.id.cv_content_container, "field 'cvContentContainer'");
  }

  @Override public void reset(T target) {
    target.ivRadio = null;
    target.tvSmsTitle = null;
    target.tvSmsContent = null;
    target.viewDivider = null;
    target.cvContentContainer = null;
  }
}
