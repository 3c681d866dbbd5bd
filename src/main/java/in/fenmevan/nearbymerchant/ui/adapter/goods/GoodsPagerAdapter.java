/*
 * Pages a list of fragments that are added one at a time, so page order is the order of the
 * addFragment calls.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理的分页 (商品 / 分类), 按添加顺序排列.
 */
public class GoodsPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        // Pages are only appended here, so earlier positions keep their place; notifying lets an
        // attached pager pick up the new page count.
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
