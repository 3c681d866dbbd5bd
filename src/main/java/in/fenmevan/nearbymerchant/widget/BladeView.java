/*
 * Draws a vertical strip of index letters and reports the letter under the finger as the user
 * presses or slides along it. onDraw splits the height, less 10 dp, into one equal slot per
 * letter, and dispatchTouchEvent maps the touch y to a slot with the same arithmetic. When the
 * slot changes, the listener receives that letter, the letter is highlighted, and a centred popup
 * shows it. On release the highlight clears, and the popup is dismissed 800 ms later through the
 * shared handler. The popup is only opened from notifyItemClick, so it never appears when no
 * listener is set.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

/**
 * Description : 侧滑选择控件
 */

public class BladeView extends View {
    /**
     * Letters drawn from top to bottom, one per slot, loaded from R.array.bank_alpha_sort by the
     * constructors unless setIndexLetterCollection replaces them.
     */
    String[] indexLetters;
    private TextView titleView;
    private PopupWindow popupWindow;

    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted letter; -1 means none. It is set on down or move and reset on up.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    /**
     * True between ACTION_DOWN and ACTION_UP, which paints the gray background behind the letters.
     */
    boolean isTouched = false;
    private Handler handler = new Handler();

    /**
     * Posted 800 ms after release, so the popup stays briefly visible after the finger lifts.
     */
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    public BladeView(Context context) {
        super(context);
        loadLetters(context);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadLetters(context);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadLetters(context);
    }

    private void loadLetters(Context context) {
        // The field is still null while a constructor runs, so each constructor loads the resource
        // array here.
        if (indexLetters == null) {
            indexLetters = context.getResources().getStringArray(R.array.bank_alpha_sort);
        }
    }

    /**
     * Only swaps the array without redrawing; slot height and hit-testing follow the new length
     * from the next draw or touch.
     */
    public void setIndexLetterCollection(String[] collection) {
        indexLetters = collection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouched) {
            canvas.drawColor(Color.parseColor("#AAAAAA"));
        }

        int height = getHeight();
        height -= ScreenUtil.dip2px(getContext(), 10);
        int width = getWidth();
        // Integer division, e.g. 400 px tall with 10 dp = 20 px gives 380, and 26 letters give 14
        // px slots; the 16 px remainder stays empty at the bottom.
        int singleHeight = height / indexLetters.length;
        for (int i = 0; i < indexLetters.length; i++) {
            paint.setColor(Color.parseColor("#ff2f2f2f"));
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bladeview_fontsize));
            paint.setFakeBoldText(true);
            paint.setAntiAlias(true);

            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
            }
            // Centres each letter horizontally by subtracting half its measured width.
            float xPox = width / 2 - paint.measureText(indexLetters[i])/2;
            // The text baseline sits at the bottom of slot i, so letter 0 is drawn in the band
            // from 0 to 14 px in the example above.
            float yPox = singleHeight * i + singleHeight;
            canvas.drawText(indexLetters[i], xPox, yPox, paint);
            // reset clears every setting, which is why colour, size, bold and anti-alias are set
            // again at the top of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        // Index uses the height shortened by 10 dp, as in onDraw, so hit slots match drawn
        // slots. A y above or below the letter area gives an out-of-range
        // index, which the checks below reject.
        int letterHeight = getHeight() - ScreenUtil.dip2px(getContext(), 10);
        // E.g. y = 190 with letterHeight 380 and 26 letters gives (int)(0.5 * 26) = 13.
        int clickIndex = (int) (y/letterHeight * indexLetters.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isTouched = true;
                // Fires only when the finger enters a new, valid slot, so holding still on one
                // letter does not repeat the callback.
                if (oldSelectedIndex != clickIndex && clickIndex >= 0 && clickIndex < indexLetters.length) {
                    notifyItemClick(clickIndex);
                    selectedIndex = clickIndex;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != clickIndex && clickIndex >= 0 && clickIndex < indexLetters.length) {
                    notifyItemClick(clickIndex);
                    selectedIndex = clickIndex;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the flag and index here, then invalidating, removes the gray background
                // and the highlight on the next draw.
                isTouched = false;
                selectedIndex = -1;
                scheduleDismiss();
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every event keeps MOVE and UP events coming to this view after the
        // DOWN.
        return true;
    }

    private void showPopup(int index) {
        //do init pop
        if (popupWindow == null) {
            handler.removeCallbacks(dismissRunnable);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.select_group_view, null);
            titleView = (TextView) view.findViewById(R.id.select_title);
            int dimension = getResources().getDimensionPixelSize(R.dimen.bladeview_popup_height);
            popupWindow = new PopupWindow(view, dimension, dimension);
        }
        String text = "";
        if (index >= 0 && index < indexLetters.length) {
            text = indexLetters[index];
        }

        titleView.setText(text);
        // Reuses the open window and only refreshes it with the new text; otherwise it opens it
        // centred over the root view.
        if (popupWindow.isShowing()) {
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    private void scheduleDismiss() {
        handler.postDelayed(dismissRunnable, 800);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    private void notifyItemClick(int index) {
        if (onItemClickListener != null) {
            // The listener gets the letter string, and the popup is updated after the callback
            // returns.
            onItemClickListener.onItemClick(indexLetters[index]);
            showPopup(index);
        }
    }
}
