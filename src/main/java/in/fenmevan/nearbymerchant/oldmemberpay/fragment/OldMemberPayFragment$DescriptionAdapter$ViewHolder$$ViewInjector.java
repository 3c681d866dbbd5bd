/*
 * Binds the title and description text views of one package-description row; unlike the fragment
 * injectors it has no base injector to call first. The adapter's ViewHolder constructor triggers
 * inject for every row it inflates, and reset nulls both fields.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class OldMemberPayFragment$DescriptionAdapter$ViewHolder$$ViewInjector<T extends OldMemberPayFragment.DescriptionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_vh_member_pay_des_title, "field 'tvVhMemberPayDesTitle'");
    target.tvVhMemberPayDesTitle = finder.castView(view, R.id.tv_vh_member_pay_des_title, "field 'tvVhMemberPayDesTitle'");
    view = finder.findRequiredView(source, R.id.tv_vh_member_pay_des_description, "field 'tvVhMemberPayDesDescription'");
    target.tvVhMemberPayDesDescription = finder.castView(view, R.id.tv_vh_member_pay_des_description, "field 'tvVhMemberPayDesDescription'");
  }

  @Override
  public void reset(T target) {
    target.tvVhMemberPayDesTitle = null;
    target.tvVhMemberPayDesDescription = null;
  }
}
