/*
 * Spaces the home list's items vertically and fills the gaps with a solid color. getItemOffsets
 * adds a top gap to every item from adapter position 2 on. The gap is small or large by position,
 * and for position 3 it depends on whether the item before it shows an indicator. onDraw fills a
 * band of largeSpacing height under most visible children, using the color drawable built in the
 * constructor. Both spacings are converted from dp to pixels once, at construction.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.HomeAdapter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

public class HomeRvDecoration extends RecyclerView.ItemDecoration {
    /**
     * One color drawable serves every band drawn in onDraw; its bounds are reset before each draw.
     */
    private Drawable divider;
    private int largeSpacing; //常规间隔 10dp
    private int smallSpacing; //特殊间隔 5.5dp

    public HomeRvDecoration(Context context) {
        largeSpacing = ScreenUtil.dip2px(context, 10f);
        smallSpacing = ScreenUtil.dip2px(context, 5.5f);

        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(ResourceUtil.getColor(context.getResources(), R.color.home_background_color));
        divider = colorDrawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) and positions 0 and 1 skip the branch below, so outRect is left as
        // passed in.
        int itemPosition = parent.getChildAdapterPosition(view);
        // Despite its name, this value is applied as the top inset.
        int itemBottom = smallSpacing;
        if (itemPosition > 1) {
            if (itemPosition == 2) {
                itemBottom = smallSpacing;
            } else if (itemPosition == 3) {
                // 查看前一条是否展示提示
                RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(itemPosition - 1);
                if (viewHolder instanceof HomeAdapter.DataViewHolder) {
                    if (((HomeAdapter.DataViewHolder) viewHolder).isShowIndicator()) {
                        itemBottom = largeSpacing;
                    } else {
                        itemBottom = smallSpacing;
                    }
                }
            } else {
                // Positions 4 and above get the large gap; for example, 10dp at density 2 gives
                // 20px.
                itemBottom = largeSpacing;
            }
            outRect.set(0, itemBottom, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Starts at 1 and stops before the last index, so no band is painted under the first or
        // last attached child.
        for (int i = 1; i < childCount - 1; ++i) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Adds the vertical translation so the band follows a child that is being animated.
            int top = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + largeSpacing;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
