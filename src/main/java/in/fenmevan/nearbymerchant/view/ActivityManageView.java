/*
 * List view contract of T that adds tab selection and exposes its Fragment.
 */
package in.fenmevan.nearbymerchant.view;

import android.support.v4.app.Fragment;

import unnamed.BaseListView;

public interface ActivityManageView<T> extends BaseListView<T> {

    void onTabChoose(int position);

    Fragment getFragment();
}
