/*
 * Spaces RecyclerView items: each item gets the view margin left and right and the item margin
 * below, the first also gets the view margin on top, and the last gets the view margin below in
 * place of the item margin. Defaults are 15dp and 10dp, which subclasses can override through the
 * getters and callers can change with the setters.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrabex.essential.utils.ScreenUtil;

public class CommonRvItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int viewMargin = 0;
    private int itemMargin = 0;

    public CommonRvItemDecoration(Context context) {
        this.context = context;
        viewMargin = getViewMargin();
        itemMargin = getItemMargin();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int l = viewMargin, t = 0, r = viewMargin, b = itemMargin;
        if (itemPosition == 0) {
            t = viewMargin;
        }
        // The pre-decrement turns the count into the last index; five items give 4, and a single
        // item gets the view margin both above and below.
        if (itemPosition == --itemCount) {
            b = viewMargin;
        }
        outRect.set(l, t, r, b);
    }

    protected int getViewMargin() {
        return ScreenUtil.dip2px(context, 15F);
    }

    protected int getItemMargin() {
        return ScreenUtil.dip2px(context, 10F);
    }

    public void setViewMargin(int margin) {
        viewMargin = margin;
    }

    public void setItemMargin(int margin) {
        itemMargin = margin;
    }
}
