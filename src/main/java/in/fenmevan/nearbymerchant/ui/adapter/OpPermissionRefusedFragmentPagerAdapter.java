/*
 * Makes one pager page per title, each a list fragment built from its position and the same
 * operator list, so the number of titles sets the number of pages.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedListFragment;

import java.util.List;

/**
 * 收银员退款权限管理的分页: 每个标题一页, 页的位置即列表的筛选类型, 各页共用同一份收银员列表.
 */
public class OpPermissionRefusedFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<OperatorModel> operators;

    public OpPermissionRefusedFragmentPagerAdapter(FragmentManager fm, List<String> titles,
                                                   List<OperatorModel> operators) {
        super(fm);
        this.titles = titles;
        this.operators = operators;
    }

    @Override
    public Fragment getItem(int position) {
        // The page position is passed as the list's filter type, and every page gets the same
        // operator list reference.
        return OpPermissionRefusedListFragment.getInstance(position, operators);
    }

    @Override
    public int getCount() {
        // A null title list gives a pager with no pages.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
