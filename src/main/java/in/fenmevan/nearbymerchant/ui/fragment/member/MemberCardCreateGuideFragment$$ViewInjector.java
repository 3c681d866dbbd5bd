/*
 * Binds the create-guide fragment's views and click handlers to the fragment once its base
 * bindings are done. inject looks up three text views and a back container in the inflated layout.
 * It stores the text views in the fragment's fields and routes each view's clicks to the matching
 * fragment method through debounced listeners. reset clears those same fields when the view is
 * torn down.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberCardCreateGuideFragment$$ViewInjector<T extends MemberCardCreateGuideFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base class bindings first, so the shared fields are set before this screen's own
    // ones.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with an error quoting this description if the id is missing from the
    // layout, so the layout and the fragment's fields must stay in step.
    view = finder.findRequiredView(source, R.id.tv_member_card_create_guide_free_try, "field 'tvMemberCardCreateGuideFreeTry' and method 'clickFreeTry'");
    target.tvMemberCardCreateGuideFreeTry = finder.castView(view, R.id.tv_member_card_create_guide_free_try, "field 'tvMemberCardCreateGuideFreeTry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickFreeTry();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_member_card_create_guide_know_detail, "field 'tvMemberCardCreateGuideKnowDetail' and method 'clickKnowDetail'");
    target.tvMemberCardCreateGuideKnowDetail = finder.castView(view, R.id.tv_member_card_create_guide_know_detail, "field 'tvMemberCardCreateGuideKnowDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickKnowDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_member_card_create_guide_other_case, "field 'tvOtherCase' and method 'clickOtherCase'");
    target.tvOtherCase = finder.castView(view, R.id.tv_member_card_create_guide_other_case, "field 'tvOtherCase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickOtherCase();
        }
      });
    // The back container has no field, only a click binding, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_member_create_guide_form_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tvMemberCardCreateGuideFreeTry = null;
    target.tvMemberCardCreateGuideKnowDetail = null;
    target.tvOtherCase = null;
  }
}
