/*
 * Binds the password fragment's app bar and new-password item from the layout after the base
 * injector runs, and sends taps on the save button to clickSaveBtn. reset clears only the two
 * fields; the click listener stays on the button view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ChildShopUpdatePwFragment$$ViewInjector<T extends ChildShopUpdatePwFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.item_view_new_passwd, "field 'itemViewNewPasswd'");
    target.itemViewNewPasswd = finder.castView(view, R.id.item_view_new_passwd, "field 'itemViewNewPasswd'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'clickSaveBtn'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps reach
    // clickSaveBtn only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSaveBtn();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.appBar = null;
    target.itemViewNewPasswd = null;
  }
}
