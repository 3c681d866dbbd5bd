/*
 * Binds the member list fragment's views and click handlers to its fields and methods, and clears
 * those fields again. inject first lets the base list injector bind its own views, then looks up
 * each required view by id in source. Each view is cast to its field's type and stored on target.
 * Five views also get a click listener that calls a method on target. reset undoes the field
 * assignments after the base reset, so the fragment holds no views once its layout is gone.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import in.fenmevan.nearbymerchant.R;

public class MemberListFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment> extends in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector<T> {
  /**
   * The quoted description in each lookup names the field or method the view is needed for, so a
   * failed lookup or cast reports which binding broke.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNewMember'");
    target.tvNewMember = finder.castView(view, R.id.tv_new, "field 'tvNewMember'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvMemberCount'");
    target.tvMemberCount = finder.castView(view, R.id.tv_total, "field 'tvMemberCount'");
    view = finder.findRequiredView(source, R.id.tv_total_member, "field 'tvMemberCountLabel'");
    target.tvMemberCountLabel = finder.castView(view, R.id.tv_total_member, "field 'tvMemberCountLabel'");
    // topView, layoutPopup and mListShade are declared as plain View, so the found view is stored
    // without a castView step.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.view_service_expire_tip, "field 'expireTipView'");
    target.expireTipView = finder.castView(view, R.id.view_service_expire_tip, "field 'expireTipView'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup' and method 'onPopupClick'");
    target.layoutPopup = view;
    // Clicks go through a debouncing listener, so rapid repeated taps on the popup layer are
    // filtered instead of each reaching onPopupClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPopupClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.view_sort, "field 'mSortView'");
    target.mSortView = finder.castView(view, R.id.view_sort, "field 'mSortView'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_shade, "field 'mListShade'");
    target.mListShade = view;
    // The same view is stored in the field and given a listener, so later code reads
    // llSearchMember and clicks still reach onClickSearchMember.
    view = finder.findRequiredView(source, R.id.ll_search_member, "field 'llSearchMember' and method 'onClickSearchMember'");
    target.llSearchMember = finder.castView(view, R.id.ll_search_member, "field 'llSearchMember'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSearchMember();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fab_real_name, "field 'ivRealName' and method 'onClickRealNameBtn'");
    target.ivRealName = finder.castView(view, R.id.fab_real_name, "field 'ivRealName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRealNameBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_filter_container, "field 'llFilterContainer'");
    target.llFilterContainer = finder.castView(view, R.id.ll_filter_container, "field 'llFilterContainer'");
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'clickSendSmsBtn'");
    target.tvSendSms = finder.castView(view, R.id.tv_send_sms, "field 'tvSendSms'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSendSmsBtn();
        }
      });
    // ic_qrscan is bound only to a method and has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ic_qrscan, "method 'onClickQrscan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickQrscan();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, after the base class clears its own. The click
   * listeners stay on the views themselves; only the fragment's references are dropped.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tvNewMember = null;
    target.tvMemberCount = null;
    target.tvMemberCountLabel = null;
    target.topView = null;
    target.expireTipView = null;
    target.layoutPopup = null;
    target.rlTitleBar = null;
    target.mSortView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.mListShade = null;
    target.llSearchMember = null;
    target.tvTitle = null;
    target.ivRealName = null;
    target.llFilterContainer = null;
    target.tvSendSms = null;
  }
}
