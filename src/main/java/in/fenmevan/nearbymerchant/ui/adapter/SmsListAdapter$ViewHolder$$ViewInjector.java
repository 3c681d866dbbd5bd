/*
 * Binds each view of an SMS record row to the matching field of SmsListAdapter.ViewHolder and
 * clears those fields again. inject looks up every required id under the source view, casts it to
 * the field's type and stores it, and reset sets the same seven fields back to null.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SmsListAdapter$ViewHolder$$ViewInjector<T extends SmsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
   * field text names the field in that error, so the row layout must hold all seven ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.tv_send_status, "field 'tvSendStatus'");
    target.tvSendStatus = finder.castView(view, R.id.tv_send_status, "field 'tvSendStatus'");
    view = finder.findRequiredView(source, R.id.tv_sms_content, "field 'tvSmsContent'");
    target.tvSmsContent = finder.castView(view, R.id.tv_sms_content, "field 'tvSmsContent'");
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'tvTemplateName'");
    target.tvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'tvTemplateName'");
    view = finder.findRequiredView(source, R.id.tv_send_count, "field 'tvSendCount'");
    target.tvSendCount = finder.castView(view, R.id.tv_send_count, "field 'tvSendCount'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.cv_root, "field 'cvRoot'");
    target.cvRoot = finder.castView(view, R.id.cv_root, "field 'cvRoot'");
  }

  /**
   * Drops every view reference set by inject, leaving the holder's fields null.
   */
  @Override public void reset(T target) {
    target.tvSendTime = null;
    target.tvSendStatus = null;
    target.tvSmsContent = null;
    target.tvTemplateName = null;
    target.tvSendCount = null;
    target.tvPayMoney = null;
    target.cvRoot = null;
  }
}
