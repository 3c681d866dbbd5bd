/*
 * A sort-order header: a label with up and down arrows whose selected states show ascending,
 * descending or unsorted. Each constructor inflates the layout into the view and, when XML
 * attributes are given, copies label text, size, colour and arrow images from the
 * SortIndicationView styleable onto the child views. Later calls to setSelectStatus only toggle
 * the selected state of the three child views.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * View to show sort indication, contains a flag TextView and arrow ImageView up and down.
 */

public class SortIndicationView extends FrameLayout {
    @InjectView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @InjectView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @InjectView(R.id.tv_sort_indicator)
    TextView tvSortIndicator;



    public SortIndicationView(Context context) {
        super(context);
        initView(context, null);
    }

    public SortIndicationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SortIndicationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public SortIndicationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        //inflate view
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_sort_indication, this));
        //style defined array
        if (attrs != null) {
            // The raw indexes below address this styleable array; by the reads used, 2 is text, 1
            // size, 0 colour list, and 3 and 4 the up and down drawables.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SortIndicationView);

            String textText = a.getString(2);
            tvSortIndicator.setText(textText);

            // getDimension returns pixels, falling back to typography_f15 when unset, so the unit
            // must stay COMPLEX_UNIT_PX; the default sp unit would scale the value twice.
            float textSize = a.getDimension(1, getResources().getDimension(R.dimen.typography_f15));
            tvSortIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            ColorStateList textColorStateList = a.getColorStateList(0);
                // Without a colour attribute the label gets a single palette_black colour, which
                // does not vary with the selected state.
                if (textColorStateList == null) {
                textColorStateList = ColorStateList.valueOf(ResourceUtil.getColor(getResources(), R.color.palette_black));
            }
            tvSortIndicator.setTextColor(textColorStateList);

            Drawable drawableUp = a.getDrawable(3);
            // An unset drawable attribute yields null here, which leaves the arrow with no image.
            ivArrowUp.setImageDrawable(drawableUp);

            Drawable drawableDown = a.getDrawable(4);
            ivArrowDown.setImageDrawable(drawableDown);

            // Recycling returns the TypedArray for reuse, so it must come after every read above.
            a.recycle();
        }
    }

    private void setTextSelected(boolean isSelected) {
        if (isSelected) {
            tvSortIndicator.setSelected(true);
        } else {
            tvSortIndicator.setSelected(false);
        }
    }

    // 1: ascending, 2: descending, 3: not sorted
    public void setSelectStatus(int selectStatus) {
        // Any value other than 1, 2 or 3 falls through without changing any selected state; for 2
        // the down arrow is selected, the up arrow cleared and the label marked selected.
        switch (selectStatus) {
            case 1:
                ivArrowUp.setSelected(true);
                ivArrowDown.setSelected(false);
                setTextSelected(true);
                break;
            case 2:
                ivArrowUp.setSelected(false);
                ivArrowDown.setSelected(true);
                setTextSelected(true);
                break;
            case 3:
                ivArrowUp.setSelected(false);
                ivArrowDown.setSelected(false);
                setTextSelected(false);
                break;

        }
    }


}
