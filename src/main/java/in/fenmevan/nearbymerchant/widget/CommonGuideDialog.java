package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonGuideDialog extends Dialog {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @InjectView(R.id.tv_i_known)
    TextView tvIKnown;
    @InjectView(R.id.ll_indicator_container)
    LinearLayout llIndicatorContainer;

    private Context context;
    /**
     * Starts empty so the constructors that take no list still build a pager with zero pages and
     * no dots.
     */
    private List<Drawable> drawables = new ArrayList<>();
    private String title;

    /**
     * One dot per page, kept in page order so selectIndicator can index it by page position.
     */
    private List<View> indicatorViews;
    private int selectedIndicatorRes = R.drawable.banner_indicator_dot_selected_white;
    private int unselectedIndicatorRes = R.drawable.banner_indicator_circle_line_white;

    /**
     * These constructors leave drawables empty, so no pages are shown; only the
     * list-taking constructor supplies them before setup.
     */
    public CommonGuideDialog(Context context) {
        super(context);
        setupView(context);
    }

    public CommonGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupView(context);
    }

    public CommonGuideDialog(Context context, List<Drawable> drawables, String title) {
        super(context, R.style.theme_dialog_backgroundDimAmount_0_9);
        this.drawables = drawables;
        this.title = title;
        setupView(context);
    }

    protected CommonGuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupView(context);
    }

    public static CommonGuideDialog newInstance(Context context, List<Drawable> drawables, String title) {
        return new CommonGuideDialog(context, drawables, title);
    }

    private void setupView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_common_guide);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // content.
        ButterKnife.inject(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        // Full screen width in pixels and full height make the dialog cover the whole screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        // The title is still null in the constructors that take no title, and a null text shows as
        // empty.
        tvTitle.setText(title);

        List<View> imageViews = new ArrayList<>();
        for (Drawable drawable : drawables) {
            ImageView imageView = new ImageView(context);
            // CENTER_INSIDE scales an image down to fit its page but never up.
            imageView.setImageDrawable(drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageViews.add(imageView);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(imageViews);

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectIndicator(i);
                // The check reads the drawables field, so a later setDrawables changes which page
                // counts as last. Page 0 is selected without this callback, so the button on the
                // first page keeps the visibility set by the layout.
                if (i == drawables.size() - 1) {
                    tvIKnown.setVisibility(View.VISIBLE);
                } else {
                    tvIKnown.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The list is rebuilt here because buildIndicators fills it, and selectIndicator relies on
        // one entry per page.
        indicatorViews = new ArrayList<>(drawables.size());
        buildIndicators(drawables.size(), llIndicatorContainer);
    }

    public void setDrawables(List<Drawable> drawables) {
        this.drawables = drawables;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void buildIndicators(int count, LinearLayout container) {
        // Clearing the container and the list first stops dots from piling up if the row is built
        // again.
        container.removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i < count; i++) {
            ImageView indicatorView = new ImageView(context);
            // Each dot is 10 dp square with 3 dp on each side, so e.g. 4 pages make a row 52 dp
            // wide.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 10));
            lp.setMargins(ScreenUtil.dip2px(context, 3), 0, ScreenUtil.dip2px(context, 3), 0);
            indicatorView.setLayoutParams(lp);
            // The first dot starts filled to match the pager's initial page 0.
            if (i == 0) {
                indicatorView.setImageResource(selectedIndicatorRes);
            } else {
                indicatorView.setImageResource(unselectedIndicatorRes);
            }
            container.addView(indicatorView);
            indicatorViews.add(indicatorView);
        }
    }

    private void selectIndicator(int selectPos) {
        int count = indicatorViews.size();
        for (int i = 0; i < count; i++) {
            // Every dot is set on each change, so exactly one is filled, or none if the position
            // is past the last dot.
            if (i == selectPos) {
                ((ImageView) (indicatorViews.get(i))).setImageResource(selectedIndicatorRes);
            } else {
                ((ImageView) (indicatorViews.get(i))).setImageResource(unselectedIndicatorRes);
            }
        }
    }

    @OnClick(R.id.tv_i_known)
    public void clickIKnown() {
        this.dismiss();
    }
}
