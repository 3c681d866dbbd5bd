/*
 * FragmentPagerAdapter that keeps pages and tab titles in two parallel lists filled by
 * addFragment. Page i shows the i-th fragment under the i-th title, in the order they were added.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动管理的两个分页 (进行中 / 已结束), 按添加顺序排列, 标题即 tab 文字.
 */
public class CouponManagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public CouponManagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together so each index stays matched. notifyDataSetChanged lets an
        // attached ViewPager pick up the new count.
        fragments.add(fragment);
        titles.add(title);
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
