// Stand-in for the Android Support Library's PagerAdapter (com.android.support:support-core-ui),
// which no registry serves here.
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of a {@link ViewPager}. A page is any object; {@link #isViewFromObject}
 * tells which child view of the pager belongs to it.
 */
public abstract class PagerAdapter {

    /** From {@link #getItemPosition}: the page keeps its position. */
    public static final int POSITION_UNCHANGED = -1;
    /** From {@link #getItemPosition}: the page is gone and is destroyed. */
    public static final int POSITION_NONE = -2;

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Called before a pager changes its pages. */
    public void startUpdate(ViewGroup container) {
    }

    /** Makes the page at this position, adding its view to the container, and returns its key. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page's view from the container. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** Tells which page the user now sees. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /** Called once a pager has finished changing its pages. */
    public void finishUpdate(ViewGroup container) {
    }

    /** The page's new position after a data change, or one of the POSITION_ constants. */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** The page's width as a fraction of the pager's. */
    public float getPageWidth(int position) {
        return 1.f;
    }

    /** Tells the pager (and any other observer) that the pages changed. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
