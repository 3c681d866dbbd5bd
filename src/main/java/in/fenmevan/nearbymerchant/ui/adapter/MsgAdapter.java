/*
 * Pages a fixed list of fragments with titles, sized to the shorter of the two lists.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.fenmevan.nearbymerchant.ui.BaseFragment;

import java.util.List;

public class MsgAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;
    private int count = 0;

    public MsgAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> list) {
        super(fm);
        // The count is fixed here: 3 fragments and 2 titles give 2 pages, and later changes to
        // either list are not seen.
        count = Math.min(fragments.size(), list.size());
        this.fragments = fragments;
        this.titles = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions fall back to the first fragment.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : fragments.get(0);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no title shows an empty string.
        return titles != null && titles.size() > position ? titles.get(position) : "";
    }
}
