/*
 * Binds the member detail fragment's thirteen view fields. inject finds each required view by id
 * in the source and assigns it to the matching target field, and reset sets every one back to
 * null. No click listeners are attached here, so the rows the fragment adds later set their own.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class MemberDetailFragment$$ViewInjector<T extends MemberDetailFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, and
    // castView throws if the view is not of the field's type. Layout changes must therefore keep
    // these ids and types.
    view = finder.findRequiredView(source, R.id.detail_sdv_icon, "field 'sdvIcon'");
    target.sdvIcon = finder.castView(view, R.id.detail_sdv_icon, "field 'sdvIcon'");
    view = finder.findRequiredView(source, R.id.ll_member_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_member_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.detail_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.detail_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.detail_iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.detail_iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.detail_tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.detail_tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.detail_tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.detail_tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.detail_tabv_name, "field 'tabvName'");
    target.tabvName = finder.castView(view, R.id.detail_tabv_name, "field 'tabvName'");
    view = finder.findRequiredView(source, R.id.detail_tabv_time, "field 'tabvTime'");
    target.tabvTime = finder.castView(view, R.id.detail_tabv_time, "field 'tabvTime'");
    view = finder.findRequiredView(source, R.id.detail_tabv_count, "field 'tabvCount'");
    target.tabvCount = finder.castView(view, R.id.detail_tabv_count, "field 'tabvCount'");
    view = finder.findRequiredView(source, R.id.detail_tabv_money, "field 'tabvMoney'");
    target.tabvMoney = finder.castView(view, R.id.detail_tabv_money, "field 'tabvMoney'");
    view = finder.findRequiredView(source, R.id.detail_tabv_money_total, "field 'tabvMoneyTotal'");
    target.tabvMoneyTotal = finder.castView(view, R.id.detail_tabv_money_total, "field 'tabvMoneyTotal'");
    view = finder.findRequiredView(source, R.id.detail_ll_title2, "field 'rightsRitle'");
    // rightsRitle is declared as a plain View, so the found view is assigned without a cast.
    target.rightsRitle = view;
    view = finder.findRequiredView(source, R.id.detail_ll_rights, "field 'rightsView'");
    // The cast target follows the field's type: rightsView must be a LinearLayout because the
    // fragment adds and removes rows in it.
    target.rightsView = finder.castView(view, R.id.detail_ll_rights, "field 'rightsView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Clearing the fields drops references to the destroyed view hierarchy. renderView does not
    // null-check them, so it must only run while the views are bound.
    target.sdvIcon = null;
    target.llService = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tabvName = null;
    target.tabvTime = null;
    target.tabvCount = null;
    target.tabvMoney = null;
    target.tabvMoneyTotal = null;
    target.rightsRitle = null;
    target.rightsView = null;
  }
}
