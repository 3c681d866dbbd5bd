/*
 * Binds the six view fields of MemberRealNameFragment to views looked up by id in the given
 * source, and clears them again on reset. inject runs the parent binding first, then for each
 * field finds the required view and casts it to the field's declared type. reset mirrors this:
 * after the parent's reset it nulls the same six fields, so they stay null until inject runs
 * again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

public class MemberRealNameFragment$$ViewInjector<T extends MemberRealNameFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description string names the target field, so the error raised for a missing id, or for
    // a view of the wrong type when castView runs, points at that field.
    view = finder.findRequiredView(source, R.id.progress_real_name, "field 'realNameProgress'");
    target.realNameProgress = finder.castView(view, R.id.progress_real_name, "field 'realNameProgress'");
    view = finder.findRequiredView(source, R.id.tv_percent_of_real_name, "field 'tvPercentOfRealName'");
    target.tvPercentOfRealName = finder.castView(view, R.id.tv_percent_of_real_name, "field 'tvPercentOfRealName'");
    view = finder.findRequiredView(source, R.id.tv_member_real_name_count, "field 'tvMemberRealNameCount'");
    target.tvMemberRealNameCount = finder.castView(view, R.id.tv_member_real_name_count, "field 'tvMemberRealNameCount'");
    view = finder.findRequiredView(source, R.id.tv_member_total_count, "field 'tvMemberTotalCount'");
    target.tvMemberTotalCount = finder.castView(view, R.id.tv_member_total_count, "field 'tvMemberTotalCount'");
    view = finder.findRequiredView(source, R.id.switch_real_name_auth, "field 'switchRealNameAuth'");
    target.switchRealNameAuth = finder.castView(view, R.id.switch_real_name_auth, "field 'switchRealNameAuth'");
    view = finder.findRequiredView(source, R.id.ll_real_name_desc, "field 'llRealNameDesc'");
    target.llRealNameDesc = finder.castView(view, R.id.ll_real_name_desc, "field 'llRealNameDesc'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView, so the fragment holds no
   * view references once its view is gone.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.realNameProgress = null;
    target.tvPercentOfRealName = null;
    target.tvMemberRealNameCount = null;
    target.tvMemberTotalCount = null;
    target.switchRealNameAuth = null;
    target.llRealNameDesc = null;
  }
}
