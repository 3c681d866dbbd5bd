/*
 * Binds the five views of a message row to MessageListAdapter.ViewHolder by resource id on
 * injection, and nulls all of them on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MessageListAdapter$ViewHolder$$ViewInjector<T extends MessageListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // All five lookups are required: a row layout missing any of these ids fails injection with an
    // error naming the field.
    target.ivMsg = finder.castView(finder.findRequiredView(source, R.id.message_iv_icon, "field 'ivMsg'"), R.id.message_iv_icon, "field 'ivMsg'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.message_tv_content, "field 'tvContent'"), R.id.message_tv_content, "field 'tvContent'");
    target.tvAction = finder.castView(finder.findRequiredView(source, R.id.message_tv_action, "field 'tvAction'"), R.id.message_tv_action, "field 'tvAction'");
    target.ivLine = finder.castView(finder.findRequiredView(source, R.id.message_iv_line, "field 'ivLine'"), R.id.message_iv_line, "field 'ivLine'");
    // iv_new_msg_tag is cast to the type the tvNewMsgTag field declares, which is an ImageView in
    // the holder.
    target.tvNewMsgTag = finder.castView(finder.findRequiredView(source, R.id.iv_new_msg_tag, "field 'tvNewMsgTag'"), R.id.iv_new_msg_tag, "field 'tvNewMsgTag'");
  }

  @Override public void reset(T target) {
    target.ivMsg = null;
    target.tvContent = null;
    target.tvAction = null;
    target.ivLine = null;
    target.tvNewMsgTag = null;
  }
}
