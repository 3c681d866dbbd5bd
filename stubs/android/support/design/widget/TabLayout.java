// Stand-in for the Android Design Support Library's TabLayout (com.android.support:design), which
// no registry serves here. A plain HorizontalScrollView holding a row of text tabs.
package android.support.design.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs. Set up with a ViewPager, it shows one tab per page titled with the page's title,
 * a tap on a tab turns the pager to its page, and turning the pager selects the page's tab.
 */
public class TabLayout extends HorizontalScrollView {

    private static final int INDICATOR_HEIGHT_DP = 2;
    private static final int TAB_PADDING_DP = 12;
    private static final int TAB_MIN_HEIGHT_DP = 48;

    private final TabStrip strip;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver pagerAdapterObserver;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int selectedPosition = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The colour of the line under the selected tab. */
    public void setSelectedTabIndicatorColor(int color) {
        strip.indicatorPaint.setColor(color);
        strip.invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /**
     * Takes the tabs from the pager's adapter and keeps the two in step.
     *
     * @param autoRefresh whether the tabs are made again when the adapter's data changes
     */
    public void setupWithViewPager(final ViewPager viewPager, boolean autoRefresh) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null && pagerAdapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }
        this.viewPager = viewPager;
        pagerAdapter = null;
        pagerAdapterObserver = null;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            // The indicator and the tab row move only when a page is selected in this stub, so
            // nothing follows a drag between pages. The library's TabLayout uses onPageScrolled to
            // slide the indicator with the scroll offset and to scroll the row along.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null && autoRefresh) {
            pagerAdapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter();
                }
            };
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void removeAllTabs() {
        strip.removeAllViews();
        selectedPosition = -1;
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            float density = getResources().getDisplayMetrics().density;
            int padding = (int) (TAB_PADDING_DP * density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setMinHeight((int) (TAB_MIN_HEIGHT_DP * density));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setClickable(true);
            tab.setOnClickListener(v -> selectTab(position, true));
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (count > 0) {
            selectTab(viewPager.getCurrentItem(), false);
        }
    }

    private void selectTab(int position, boolean fromUser) {
        if (position < 0 || position >= strip.getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        strip.invalidate();
        if (fromUser && viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    /** The row of tab views; it draws the indicator under the selected one. */
    private class TabStrip extends LinearLayout {
        final Paint indicatorPaint = new Paint();

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            // The indicator starts black here, and this stub reads no tab attributes from the
            // layout. The library's TabLayout takes the indicator colour from its
            // tabIndicatorColor attribute, which defaults to the theme's accent colour.
            indicatorPaint.setColor(Color.BLACK);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
                View tab = getChildAt(selectedPosition);
                int height = (int) (INDICATOR_HEIGHT_DP * getResources().getDisplayMetrics().density);
                canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
            }
        }
    }
}
