/*
 * Binds the views of MemberCardCreateFragment's layout to its fields and routes their click and
 * focus events to its handler methods. inject first lets the base injector bind its own views.
 * Then, for each id, it looks the view up in source, casts it into the target field where there is
 * one, and attaches listeners that call the target. reset clears only the fields and leaves the
 * listeners on the views. Every lookup is required, so a layout that lacks any of these ids makes
 * inject fail.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

/**
 * Typed on the fragment itself, so the listeners can call its package-private handlers directly
 * from this package.
 */
public class MemberCardCreateFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base injector first, so the fields BaseFragment binds exist before this class adds
    // its own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent, and the quoted text only names the field or
    // method in that error; castView checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.et_member_card_create_get_point_price, "field 'etMemberCardCreateGetPointPrice'");
    target.etMemberCardCreateGetPointPrice = finder.castView(view, R.id.et_member_card_create_get_point_price, "field 'etMemberCardCreateGetPointPrice'");
    // This EditText gets two listeners: a click listener and a focus listener. The focus listener
    // forwards the hasFocus flag, so the handler can ignore focus loss.
    view = finder.findRequiredView(source, R.id.et_member_card_create_present_name, "field 'etMemberCardCreatePresentName', method 'onClickPresetName', and method 'onFocusPresentName'");
    target.etMemberCardCreatePresentName = finder.castView(view, R.id.et_member_card_create_present_name, "field 'etMemberCardCreatePresentName'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // runs doClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPresetName();
        }
      });
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0,
          boolean p1
        ) {
          target.onFocusPresentName(p1);
        }
      });
    // The present price field has only a focus listener here; taps on it are handled through its
    // surrounding row, bound further down.
    view = finder.findRequiredView(source, R.id.et_member_card_create_present_price, "field 'etMemberCardCreatePresentPrice' and method 'onFocusPresentPrice'");
    target.etMemberCardCreatePresentPrice = finder.castView(view, R.id.et_member_card_create_present_price, "field 'etMemberCardCreatePresentPrice'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0,
          boolean p1
        ) {
          target.onFocusPresentPrice(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_member_card_create_expire_time, "field 'tvMemberCardCreateExpireTime'");
    target.tvMemberCardCreateExpireTime = finder.castView(view, R.id.tv_member_card_create_expire_time, "field 'tvMemberCardCreateExpireTime'");
    view = finder.findRequiredView(source, R.id.tv_member_card_create_start_time, "field 'tvMemberCardCreateStartTime'");
    target.tvMemberCardCreateStartTime = finder.castView(view, R.id.tv_member_card_create_start_time, "field 'tvMemberCardCreateStartTime'");
    // The complete button is kept in a field so the fragment can restyle it and change its text,
    // and its click runs onClickComplete.
    view = finder.findRequiredView(source, R.id.tv_member_card_create_complete, "field 'tvMemberCardCreateComplete' and method 'onClickComplete'");
    target.tvMemberCardCreateComplete = finder.castView(view, R.id.tv_member_card_create_complete, "field 'tvMemberCardCreateComplete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickComplete();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_member_card_create_points, "field 'gvMemberCardCreatePoints'");
    target.gvMemberCardCreatePoints = finder.castView(view, R.id.gv_member_card_create_points, "field 'gvMemberCardCreatePoints'");
    view = finder.findRequiredView(source, R.id.iv_member_card_create_more_points_check, "field 'ivMemberCardCreateMorePointsCheck'");
    target.ivMemberCardCreateMorePointsCheck = finder.castView(view, R.id.iv_member_card_create_more_points_check, "field 'ivMemberCardCreateMorePointsCheck'");
    view = finder.findRequiredView(source, R.id.tv_member_card_create_multiple_points_check_label, "field 'tvMemberCardCreateMultiplePointsCheckLabel'");
    target.tvMemberCardCreateMultiplePointsCheckLabel = finder.castView(view, R.id.tv_member_card_create_multiple_points_check_label, "field 'tvMemberCardCreateMultiplePointsCheckLabel'");
    // The start time row is stored as rlStartTime so the fragment can later turn off its clicks;
    // its click listener is still attached here.
    view = finder.findRequiredView(source, R.id.ll_member_card_crate_start_time, "field 'rlStartTime' and method 'onClickStartTimeChoose'");
    target.rlStartTime = finder.castView(view, R.id.ll_member_card_crate_start_time, "field 'rlStartTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickStartTimeChoose();
        }
      });
    view = finder.findRequiredView(source, R.id.member_card_create_tv_big_data_des, "field 'tvBigDataDes'");
    target.tvBigDataDes = finder.castView(view, R.id.member_card_create_tv_big_data_des, "field 'tvBigDataDes'");
    // Views bound only for a listener get no field, so reset has nothing to null for them.
    view = finder.findRequiredView(source, R.id.ll_member_card_crate_expire_time, "method 'onClickExpireTimeChoose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickExpireTimeChoose();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_member_card_create_present_price, "method 'onClickPresentPrice'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPresentPrice();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_member_card_create_present_name, "method 'onClickPresentName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPresentName();
        }
      });
    // This row toggles the gather-more-points option through the fragment, which forwards the
    // click to its presenter.
    view = finder.findRequiredView(source, R.id.rl_member_card_create_gather_multiple_check, "method 'onClickOncePayMorePointsGather'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOncePayMorePointsGather();
        }
      });
  }

  /**
   * Nulls every field bound by inject after the base reset; the listeners set above are not
   * removed from their views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.etMemberCardCreateGetPointPrice = null;
    target.etMemberCardCreatePresentName = null;
    target.etMemberCardCreatePresentPrice = null;
    target.tvMemberCardCreateExpireTime = null;
    target.tvMemberCardCreateStartTime = null;
    target.tvMemberCardCreateComplete = null;
    target.gvMemberCardCreatePoints = null;
    target.ivMemberCardCreateMorePointsCheck = null;
    target.tvMemberCardCreateMultiplePointsCheckLabel = null;
    target.rlStartTime = null;
    target.tvBigDataDes = null;
  }
}
