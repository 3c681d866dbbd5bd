/*
 * Pages through a list of prebuilt views, each page filling a set fraction of the pager's width so
 * the next page shows at the edge. Replacing the views and then calling notifyDataSetChanged
 * rebuilds every page, because getItemPosition reports each page as gone.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    public ArrayList<View> mViews = new ArrayList<>();

    private float childPagerWidthRatio = 0.98f;

    public ViewPagerAdapter(List<View> views) {
        mViews.addAll(views);
    }

    /**
     * Does nothing if views is null; it does not notify the pager itself, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void updateViewPagerViews(ArrayList<View> views) {
        if (mViews != null && views != null) {
            mViews.clear();
            mViews.addAll(views);
        }
    }

    public void setChildPagerWidthRatio(float ratio) {
        childPagerWidthRatio = ratio;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = mViews.get(position);
        container.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's own view, which may no longer be in the list after it has changed.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // With the default 0.98, each page takes 98% of the pager width, leaving 2% for the
        // neighbor.
        return childPagerWidthRatio;
    }
}
