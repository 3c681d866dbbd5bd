/*
 * A PopupWindow whose content is built in code. A vertical LinearLayout holds a small upward
 * triangle, aligned right, above a rounded dark container of rows. setSimpleContent rebuilds the
 * rows from a list of models. Each row dismisses the window and then reports its index to the
 * listener registered with setListener. The window is 140dp wide, wraps its height and takes
 * focus, and the caller decides where it is shown.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.utils.ScreenUtil;

import java.util.List;

/**
 * 下拉菜单：顶部一个指向锚点的小箭头，下面是“图标 + 文字”的列表，点击一项后关闭
 */
public class SimplePopWindow extends PopupWindow {

    /**
     * The arrow and the row container share this color, so they read as one shape.
     */
    private static final int COLOR_BG = 0xE6333333;

    public interface PopWindowItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    private final Context context;
    private final LinearLayout root;
    private final View arrow;
    private final LinearLayout itemContainer;
    /**
     * This stays null until setListener is called. It is read at click time, so it may be set
     * before or after the rows are built.
     */
    private PopWindowItemClickListener listener;

    public SimplePopWindow(Context context) {
        super(context);
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        arrow = new View(context);
        arrow.setBackground(new ArrowUpDrawable(COLOR_BG));
        int arrowSize = ScreenUtil.dip2px(context, 8);
        // The arrow view is 16dp wide and 8dp tall, and the triangle fills it.
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize * 2, arrowSize);
        // RIGHT gravity puts the arrow at the menu's right edge, and setArrowRightMargin moves it
        // inward from there.
        arrowParams.gravity = Gravity.RIGHT;
        root.addView(arrow, arrowParams);

        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(COLOR_BG);
        bg.setCornerRadius(ScreenUtil.dip2px(context, 4));
        itemContainer.setBackground(bg);
        root.addView(itemContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // The width is fixed, and the container and rows use MATCH_PARENT to fill it.
        setWidth(ScreenUtil.dip2px(context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Combined with setFocusable(true), a touch outside the window dismisses it.
        setOutsideTouchable(true);
        // A transparent ColorDrawable gives the window a background without painting anything.
        // Older Android releases need a non-null background for outside touches and back to
        // dismiss a PopupWindow.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 菜单项：图标支持 res:///资源id 以及 file/content 地址
     */
    public void setSimpleContent(List<ListIconTextModel> items) {
        // Old rows are cleared first, so repeated calls replace the menu rather than append to it.
        // A null list leaves the menu empty.
        itemContainer.removeAllViews();
        if (items == null) {
            return;
        }
        int padding = ScreenUtil.dip2px(context, 12);
        int iconSize = ScreenUtil.dip2px(context, 20);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the index is captured by the row's click lambda.
            final int position = i;
            ListIconTextModel model = items.get(i);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            ImageView icon = new ImageView(context);
            // A null URI hides the icon, and the text keeps its left padding.
            setIcon(icon, model.getIconUri());
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView text = new TextView(context);
            text.setTextColor(0xFFFFFFFF);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setText(model.getText());
            text.setPadding(padding, 0, 0, 0);
            row.addView(text);

            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    // The row index is passed as both position and id.
                    listener.onItemClick(v, position, position);
                }
            });
            itemContainer.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void setIcon(ImageView icon, Uri uri) {
        if (uri == null) {
            icon.setVisibility(View.GONE);
            return;
        }
        if ("res".equals(uri.getScheme())) {
            String path = uri.getLastPathSegment();
            try {
                icon.setImageResource(Integer.parseInt(path));
            } catch (RuntimeException e) {
                icon.setVisibility(View.GONE);
            }
        } else {
            // Any other scheme, such as file or content, is left to ImageView.setImageURI.
            icon.setImageURI(uri);
        }
    }

    /**
     * 箭头距菜单右边的距离
     */
    public void setArrowRightMargin(int rightMargin) {
        // The cast holds because the arrow was added with LinearLayout.LayoutParams in the
        // constructor. Setting the params again triggers a new layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        params.rightMargin = rightMargin;
        arrow.setLayoutParams(params);
    }

    public void setListener(PopWindowItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 向上的三角
     */
    private static class ArrowUpDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * The paint keeps its default FILL style, so the triangle is solid.
         */
        ArrowUpDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            // The base runs along the bottom edge and the tip sits at the top center. For example,
            // 16×8dp bounds put the tip 8dp from the left.
            path.moveTo(b.left, b.bottom);
            path.lineTo(b.exactCenterX(), b.top);
            path.lineTo(b.right, b.bottom);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
