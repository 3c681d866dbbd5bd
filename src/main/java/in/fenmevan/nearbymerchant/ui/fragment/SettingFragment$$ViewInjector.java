/*
 * Binds the settings fragment's group container, swipe-refresh layout and bottom image after the
 * base class binds its own views, and hooks the logout row to onClickLogout. Each view is required
 * and is cast to its field's type. Reset clears the three field references but leaves the click
 * listener on the logout view in place.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class SettingFragment$$ViewInjector<T extends SettingFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_setting_tab_group_content, "field 'llSettingTabGroupContent'");
    target.llSettingTabGroupContent = (LinearLayout) finder.castView(view, R.id.ll_setting_tab_group_content, "field 'llSettingTabGroupContent'");
    view = finder.findRequiredView(source, R.id.srl_setting, "field 'srlSetting'");
    target.srlSetting = (SwipeRefreshLayout) finder.castView(view, R.id.srl_setting, "field 'srlSetting'");
    view = finder.findRequiredView(source, R.id.setting_iv_bottombg, "field 'ivBottomBg'");
    target.ivBottomBg = (ImageView) finder.castView(view, R.id.setting_iv_bottombg, "field 'ivBottomBg'");
    // The logout row is looked up only to attach a listener; the target keeps no reference to it.
    view = finder.findRequiredView(source, R.id.rl_logout, "method 'onClickLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickLogout();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.llSettingTabGroupContent = null;
    target.srlSetting = null;
    target.ivBottomBg = null;
  }
}
