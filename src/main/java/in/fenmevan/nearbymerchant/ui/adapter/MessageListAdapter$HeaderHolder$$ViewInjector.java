/*
 * Binds the required message_tv_header text view of a header layout to
 * MessageListAdapter.HeaderHolder.header on injection and clears it on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MessageListAdapter$HeaderHolder$$ViewInjector<T extends MessageListAdapter.HeaderHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.header = finder.castView(finder.findRequiredView(source, R.id.message_tv_header, "field 'header'"), R.id.message_tv_header, "field 'header'");
  }

  @Override public void reset(T target) {
    target.header = null;
  }
}
