/*
 * Binds the member card preview fragment's seven views after the base bindings. The confirm text
 * view gets a field and a debounced click that calls onClickConfirm. The condition, time, present
 * detail, start hint, points grid and extra-points hint are bound as fields only. reset clears all
 * seven after the base reset, so any binding added to inject needs a matching null there.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;

public class MemberCardPreviewFragment$$ViewInjector<T extends MemberCardPreviewFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, matching reset, where the base reset also runs first.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_member_card_preview_confirm, "field 'tvMemberCardPreviewConfirm' and method 'onClickConfirm'");
    target.tvMemberCardPreviewConfirm = finder.castView(view, R.id.tv_member_card_preview_confirm, "field 'tvMemberCardPreviewConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickConfirm();
        }
      });
    // These views are display-only: each is looked up and cast in one step, and a missing id or a
    // wrong view type stops injection with this description in the error.
    target.tvMemberCardPreviewCondition = finder.castView(finder.findRequiredView(source, R.id.tv_member_card_preview_condition, "field 'tvMemberCardPreviewCondition'"), R.id.tv_member_card_preview_condition, "field 'tvMemberCardPreviewCondition'");
    target.tvMemberCardPreviewTime = finder.castView(finder.findRequiredView(source, R.id.tv_member_card_preview_time, "field 'tvMemberCardPreviewTime'"), R.id.tv_member_card_preview_time, "field 'tvMemberCardPreviewTime'");
    target.tvMemberCardPreviewPresentDetail = finder.castView(finder.findRequiredView(source, R.id.tv_member_card_preview_present_detail, "field 'tvMemberCardPreviewPresentDetail'"), R.id.tv_member_card_preview_present_detail, "field 'tvMemberCardPreviewPresentDetail'");
    target.tvMemberCardPreviewStartHint = finder.castView(finder.findRequiredView(source, R.id.tv_member_card_preview_start_hint, "field 'tvMemberCardPreviewStartHint'"), R.id.tv_member_card_preview_start_hint, "field 'tvMemberCardPreviewStartHint'");
    // Cast to the app's NoScrollGridView, the type declared for gvMemberPreviewPoints.
    target.gvMemberPreviewPoints = finder.castView(finder.findRequiredView(source, R.id.gv_member_preview_points, "field 'gvMemberPreviewPoints'"), R.id.gv_member_preview_points, "field 'gvMemberPreviewPoints'");
    target.tvMemberCardPreviewOncePayMorePoints = finder.castView(finder.findRequiredView(source, R.id.tv_member_card_preview_once_pay_more_points, "field 'tvMemberCardPreviewOncePayMorePoints'"), R.id.tv_member_card_preview_once_pay_more_points, "field 'tvMemberCardPreviewOncePayMorePoints'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the fields lets the destroyed views be collected while the fragment instance lives
    // on.
    target.tvMemberCardPreviewConfirm = null;
    target.tvMemberCardPreviewCondition = null;
    target.tvMemberCardPreviewTime = null;
    target.tvMemberCardPreviewPresentDetail = null;
    target.tvMemberCardPreviewStartHint = null;
    target.gvMemberPreviewPoints = null;
    target.tvMemberCardPreviewOncePayMorePoints = null;
  }
}
