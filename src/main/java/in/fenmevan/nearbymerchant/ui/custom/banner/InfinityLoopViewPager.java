/*
 * Banner pager that shows one image per URI in a drawee view. It makes scrolling seem endless by
 * giving the adapter many more pages than images and mapping each page back to an image with a
 * modulo. setUrls rebuilds every page and jumps to the middle of that range. startLoop and
 * stopLoop drive a runnable on the main looper that moves forward one page per interval while the
 * looping flag is set, and touches, detaching and reattaching cancel or restart it so pages do not
 * move under a finger or while off screen. setRatio ties the height to the width.
 */
package in.fenmevan.nearbymerchant.ui.custom.banner;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图: 无限循环, 可自动翻页, 高度 = 宽度 / ratio.
 */
public class InfinityLoopViewPager extends ViewPager {

    /**
     * 自动翻页间隔 (ms)
     */
    private static final long LOOP_INTERVAL = 3000;
    /**
     * 多于一张图时, 虚拟页数为真实页数的这么多倍, 从中间开始, 左右都可以一直滑
     */
    private static final int LOOP_MULTIPLE = 1000;

    /**
     * The adapter reads this copy directly, so the pages change only through setUrls.
     */
    private final List<String> urls = new ArrayList<>();
    private OnBannerClickListener clickListener;
    private final LoopAdapter loopAdapter = new LoopAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float ratio = 0;
    /**
     * Set by startLoop and cleared by stopLoop; loopTask reposts itself only while it is true, and
     * touch and attach handling check it too.
     */
    private boolean looping = false;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (looping) {
                // With one image or none it does not move but keeps rescheduling itself.
                if (getRealCount() > 1) {
                    setCurrentItem(getCurrentItem() + 1, true);
                }
                handler.postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public InfinityLoopViewPager(Context context) {
        super(context);
    }

    public InfinityLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 宽高比; 大于 0 时高度按宽度 / ratio 计算, 例如 4 为 4:1
     */
    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    /**
     * 设置图片地址及点击回调, 并回到第一张
     */
    public void setUrls(List<String> imageUrls, OnBannerClickListener listener) {
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        this.clickListener = listener;
        // Setting the adapter again and notifying makes POSITION_NONE drop every old page, so
        // pages showing old URLs are rebuilt.
        setAdapter(loopAdapter);
        loopAdapter.notifyDataSetChanged();
        int realCount = getRealCount();
        // With 4 images there are 4000 pages and the start is 4 * 500 = 2000, which is image 0
        // with 2000 pages on each side; with one image or none the pager starts at 0.
        setCurrentItem(realCount > 1 ? realCount * (LOOP_MULTIPLE / 2) : 0, false);
    }

    public int getRealCount() {
        return urls.size();
    }

    /**
     * 当前显示的真实位置
     */
    public int getRealCurrentItem() {
        int realCount = getRealCount();
        // Page 2005 with 4 images gives 2005 % 4 = 1.
        return realCount == 0 ? 0 : getCurrentItem() % realCount;
    }

    public void startLoop() {
        if (!looping) {
            looping = true;
            // The first move comes one interval after starting; calling again while looping does
            // not start a second chain.
            handler.postDelayed(loopTask, LOOP_INTERVAL);
        }
    }

    public void stopLoop() {
        looping = false;
        // Removing callbacks cancels a waiting post, and the cleared flag stops a run already
        // under way from posting again.
        handler.removeCallbacks(loopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停自动翻页, 松开后重新计时
        if (looping) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Touching down cancels the waiting move; lifting or cancelling starts a full new
                // interval, so a page never moves while held.
                handler.removeCallbacks(loopTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(loopTask);
                handler.postDelayed(loopTask, LOOP_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; looping stays set, so onAttachedToWindow restarts the
        // timer.
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, LOOP_INTERVAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A width of 1080 px with ratio 2.5 gives an exact height of 432 px.
            int height = (int) (width / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnBannerClickListener {
        /**
         * @param position 真实位置 (0 到图片数 - 1)
         */
        void onClick(int position, View view);
    }

    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int realCount = getRealCount();
            // One image makes a single page that cannot be swiped; no images make no pages.
            return realCount > 1 ? realCount * LOOP_MULTIPLE : realCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The modulo maps the virtual page to its image, e.g. page 2001 with 4 images shows
            // image 1.
            final int realPosition = position % getRealCount();
            SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
            imageView.setImageURI(Uri.parse(urls.get(realPosition)));
            // The listener captures realPosition, so clicks report the image's index rather than
            // the virtual page.
            imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(realPosition, v);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view itself is the page's key, matched in isViewFromObject and removed in
            // destroyItem.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 换了图片地址后所有页重建
            return POSITION_NONE;
        }
    }
}
