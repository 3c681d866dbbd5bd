/*
 * Connects the SMS-creation fragment to its layout. It fills fields for the attention note, the
 * count and price rows, the template chooser row, and the header, arrow, list and container views
 * of the activity and common template groups. It also sets up the buy-and-send button. Three views
 * get debounced click listeners: the buy button and the two group title rows. reset clears every
 * field it set, after the superclass has done the same for base bindings.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class SmsCreateFragment$$ViewInjector<T extends SmsCreateFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is absent from the inflated
    // layout, so every one of these views must exist in it.
    view = finder.findRequiredView(source, R.id.tv_attention_note, "field 'tvAttentionNote'");
    target.tvAttentionNote = finder.castView(view, R.id.tv_attention_note, "field 'tvAttentionNote'");
    view = finder.findRequiredView(source, R.id.civ_real_member_count, "field 'civRealMemberCount'");
    target.civRealMemberCount = finder.castView(view, R.id.civ_real_member_count, "field 'civRealMemberCount'");
    view = finder.findRequiredView(source, R.id.civ_sms_send_count, "field 'civSmsSendCount'");
    target.civSmsSendCount = finder.castView(view, R.id.civ_sms_send_count, "field 'civSmsSendCount'");
    view = finder.findRequiredView(source, R.id.civ_sms_unit_price, "field 'civSmsUnitPrice'");
    target.civSmsUnitPrice = finder.castView(view, R.id.civ_sms_unit_price, "field 'civSmsUnitPrice'");
    view = finder.findRequiredView(source, R.id.civ_choose_sms_template, "field 'civChooseSmsTemplate'");
    target.civChooseSmsTemplate = finder.castView(view, R.id.civ_choose_sms_template, "field 'civChooseSmsTemplate'");
    view = finder.findRequiredView(source, R.id.sms_template_group_name, "field 'smsTemplateGroupName'");
    target.smsTemplateGroupName = finder.castView(view, R.id.sms_template_group_name, "field 'smsTemplateGroupName'");
    view = finder.findRequiredView(source, R.id.iv_activity_template_arrow, "field 'ivActivityTemplateArrow'");
    target.ivActivityTemplateArrow = finder.castView(view, R.id.iv_activity_template_arrow, "field 'ivActivityTemplateArrow'");
    view = finder.findRequiredView(source, R.id.ll_activity_template_list, "field 'llActivityTemplateList'");
    target.llActivityTemplateList = finder.castView(view, R.id.ll_activity_template_list, "field 'llActivityTemplateList'");
    view = finder.findRequiredView(source, R.id.ll_activity_template, "field 'llActivityTemplate'");
    target.llActivityTemplate = finder.castView(view, R.id.ll_activity_template, "field 'llActivityTemplate'");
    view = finder.findRequiredView(source, R.id.sms_common_template_group_name, "field 'smsCommonTemplateGroupName'");
    target.smsCommonTemplateGroupName = finder.castView(view, R.id.sms_common_template_group_name, "field 'smsCommonTemplateGroupName'");
    view = finder.findRequiredView(source, R.id.iv_common_template_arrow, "field 'ivCommonTemplateArrow'");
    target.ivCommonTemplateArrow = finder.castView(view, R.id.iv_common_template_arrow, "field 'ivCommonTemplateArrow'");
    view = finder.findRequiredView(source, R.id.ll_common_template_list, "field 'llCommonTemplateList'");
    target.llCommonTemplateList = finder.castView(view, R.id.ll_common_template_list, "field 'llCommonTemplateList'");
    view = finder.findRequiredView(source, R.id.ll_common_template, "field 'llCommonTemplate'");
    target.llCommonTemplate = finder.castView(view, R.id.ll_common_template, "field 'llCommonTemplate'");
    // This view is both a field and a click target, so one lookup serves both. The description
    // names both uses for the error message.
    view = finder.findRequiredView(source, R.id.tv_buy_and_send, "field 'tvBuyAndSend' and method 'onClickBuyAndSend'");
    target.tvBuyAndSend = finder.castView(view, R.id.tv_buy_and_send, "field 'tvBuyAndSend'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat taps, so one tap starts a single payAndSend
        // through the fragment.
        @Override public void doClick(
          View view) {
          target.onClickBuyAndSend();
        }
      });
    // The title rows have no field; only their listeners are attached, and they toggle the
    // matching template list open or closed.
    view = finder.findRequiredView(source, R.id.ll_member_template_title, "method 'onClickMemberTemplateTitle'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onClickMemberTemplateTitle();
        }
      });
    // Same pattern for the common group title, routed to onClickCommonTemplateTitle.
    view = finder.findRequiredView(source, R.id.ll_common_template_title, "method 'onClickCommonTemplateTitle'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onClickCommonTemplateTitle();
        }
      });
  }

  /**
   * Runs from the fragment's onDestroyView via ButterKnife.reset. It releases each of the fourteen
   * view fields set in inject.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tvAttentionNote = null;
    target.civRealMemberCount = null;
    target.civSmsSendCount = null;
    target.civSmsUnitPrice = null;
    target.civChooseSmsTemplate = null;
    target.smsTemplateGroupName = null;
    target.ivActivityTemplateArrow = null;
    target.llActivityTemplateList = null;
    target.llActivityTemplate = null;
    target.smsCommonTemplateGroupName = null;
    target.ivCommonTemplateArrow = null;
    target.llCommonTemplateList = null;
    target.llCommonTemplate = null;
    // The two title rows need no clearing here because no field refers to them.
    target.tvBuyAndSend = null;
  }
}
