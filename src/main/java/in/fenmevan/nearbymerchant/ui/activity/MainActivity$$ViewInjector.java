/*
 * Binds MainActivity's view fields and tab click handlers from the inflated layout by resource id.
 * inject finds each required view in source, casts it to the field's type, assigns it straight to
 * the target and, for clickable tabs, attaches a debounced listener that calls the matching target
 * method. reset sets every bound field back to null. The fields must not be private, because they
 * are written directly.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.NearMsgView;
import in.fenmevan.nearbymerchant.widget.NotifyPointView;

/**
 * Class auto-generated from in.fenmevan.nearbymerchant.ui.activity.MainActivity
 */
public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings passed to the finder only name the field or method in the error raised
   * when a view is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_tab_home backs both a field and a click method, so the looked-up view is kept in view and
    // reused for the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onTabHomeClicked'");
    target.tvTabHome = (TextView) finder.castView(view, R.id.tv_tab_home, "field 'tvTabHome'");
    // DebouncingOnClickListener swallows clicks that arrive in quick succession, so a double tap
    // triggers only one tab switch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabHomeClicked();

        }
      });
    // Label-only tabs get a field but no listener; their clicks are handled by the surrounding
    // frame views bound further down.
    target.tvTabMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_message, "field 'tvTabMsg'"), R.id.tv_tab_message, "field 'tvTabMsg'");
    target.tvTabMe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_me, "field 'tvTabMe'"), R.id.tv_tab_me, "field 'tvTabMe'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvService' and method 'onTabServiceClicked'");
    target.tvService = (TextView) finder.castView(view, R.id.tv_tab_service, "field 'tvService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabServiceClicked();

        }
      });
    target.tvBusKing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_bus_king, "field 'tvBusKing'"), R.id.tv_tab_bus_king, "field 'tvBusKing'");
    target.llBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'llBottomLayout'"), R.id.ll_bottom_layout, "field 'llBottomLayout'");
    target.rlMainContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_main_container, "field 'rlMainContainer'"), R.id.rl_main_container, "field 'rlMainContainer'");
    // No cast is needed here because the target field is declared as a plain View.
    target.dfvNewMsgNum = (View) finder.findRequiredView(source, R.id.message_dfv, "field 'dfvNewMsgNum'");
    target.dfvTipPoint = (View) finder.findRequiredView(source, R.id.me_dfv, "field 'dfvTipPoint'");
    target.mNewMsgView = (NearMsgView) finder.castView((View) finder.findRequiredView(source, R.id.msg_dfv, "field 'mNewMsgView'"), R.id.msg_dfv, "field 'mNewMsgView'");
    target.notifyPointView = (NotifyPointView) finder.castView((View) finder.findRequiredView(source, R.id.view_notify, "field 'notifyPointView'"), R.id.view_notify, "field 'notifyPointView'");
    // The bus king frame is both stored and made clickable, so taps anywhere on it, including the
    // new tag, reach onTabBusKingClicked.
    view = (View) finder.findRequiredView(source, R.id.fl_tab_bus_king, "field 'flBusKing' and method 'onTabBusKingClicked'");
    target.flBusKing = (FrameLayout) finder.castView(view, R.id.fl_tab_bus_king, "field 'flBusKing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabBusKingClicked();

        }
      });
    target.tvBusKingNewTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bus_king_new, "field 'tvBusKingNewTag'"), R.id.tv_bus_king_new, "field 'tvBusKingNewTag'");
    // fl_tab_me and fl_tab_msg below get click handlers but no field, so reset has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.fl_tab_me, "method 'onTabMeClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMeClicked();

        }
      });
    view = (View) finder.findRequiredView(source, R.id.fl_tab_msg, "method 'onTabMessageClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMessageClicked();

        }
      });
  }

  /**
   * Clears only the stored field references; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.tvTabHome = null;
    target.tvTabMsg = null;
    target.tvTabMe = null;
    target.tvService = null;
    target.tvBusKing = null;
    target.llBottomLayout = null;
    target.rlMainContainer = null;
    target.dfvNewMsgNum = null;
    target.dfvTipPoint = null;
    target.mNewMsgView = null;
    target.notifyPointView = null;
    target.flBusKing = null;
    target.tvBusKingNewTag = null;
  }
}
