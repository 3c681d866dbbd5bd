/*
 * A cell that shows one statistic as value, unit and description, and can put a tappable icon
 * after the description. The constructors chain into the three-argument one. That constructor
 * inflates the cell's layout into this RelativeLayout and binds the text views before any setter
 * is used. The text setters pass their strings straight to the views.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

public class HomeCardStatisticsDataView extends RelativeLayout {

    @InjectView(R.id.tv_data)
    BoldMoreTextView tvData;

    @InjectView(R.id.tv_unit)
    TextView tvUnit;

    @InjectView(R.id.tv_data_desc)
    TextView tvDataDesc;

    public HomeCardStatisticsDataView(Context context) {
        this(context, null);
    }

    public HomeCardStatisticsDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCardStatisticsDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View container = layoutInflater.inflate(R.layout.include_home_card_statistics_data, this, true);
        ButterKnife.inject(this, container);
    }

    public void setData(String data){
        tvData.setText(data);

    }

    public void setDataDesc(String dataDesc){
        tvDataDesc.setText(dataDesc);
    }

    public void setUnit(String unit){
        tvUnit.setText(unit);
    }

    /**
     * Places the drawable at the right end of the description text and makes the whole description
     * view respond to taps; a later call replaces both the icon and the listener.
     */
    public void setDataDescDrawable(int resId, OnClickListener listener){
        Drawable drawable = ResourceUtil.getDrawable(getResources(), resId);
        // setCompoundDrawables draws a drawable within its current bounds, so without this line
        // the icon would have empty bounds. Bounds of 0,0 to the minimum width and height give it
        // its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDataDesc.setCompoundDrawables(null, null, drawable, null);
        tvDataDesc.setOnClickListener(listener);
    }

}
