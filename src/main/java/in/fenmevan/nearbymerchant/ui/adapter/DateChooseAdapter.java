/*
 * Shows a list of date strings as TextViews, one per position, and highlights exactly one of them,
 * the selected index, which starts at the first entry. Each row view stores its TextView as a tag,
 * so a reused view is restyled and refilled without another lookup. Clicking a date makes it the
 * selected one, redraws every row and reports the position to an optional DateClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;

/**
 * 日期选择adapter
 */
public class DateChooseAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> dateList;
    /**
     * A view index, not a date; setDateList does not reset it, so it can point past the end of a
     * shorter new list and then highlight nothing.
     */
    private int selectedIndex = 0;
    private int itemWidth;
    private DateClickListener dateClickListener;
    public DateChooseAdapter(Context context,  ArrayList<String> dateList) {
        this.context = context;
        this.dateList = dateList;
        // Integer pixels for a third of the screen width less 40dp, minus 20dp. At 1080px wide and
        // density 3: (1080 - 120) / 3 - 60 = 260.
        itemWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 40.0F)) / 3 - ScreenUtil.dip2px(context, 20.0F);
    }

    public void setOnDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dateList != null ? dateList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for a null list.
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Outside the list nothing is built, and convertView is returned as given, which may be
        // null.
        if (dateList.size() > position) {
            final TextView holderTvDate;
            if(convertView == null) {
                // Inflated without a parent, so the layout's root params are not applied. The
                // fixed width is set only here, since reused views keep it.
                convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_date_choose, null);
                holderTvDate = (TextView) convertView.findViewById(R.id.holder_tv_date);
                holderTvDate.setWidth(itemWidth);
                convertView.setTag(holderTvDate);
            }else {
                holderTvDate = (TextView)convertView.getTag();
            }
            // Both styles set background, size and color, so a reused view never keeps the other
            // style.
            if(position == selectedIndex) {
                setSelectDate(holderTvDate);
            }else {
                setUnSelectDate(holderTvDate);
            }
            holderTvDate.setText(dateList.get(position));
            // The view is restyled at once, and then the full redraw sets every other row to the
            // unselected style.
            holderTvDate.setOnClickListener(v -> {
                selectedIndex = position;
                setSelectDate(holderTvDate);
                notifyDataSetChanged();
                if(dateClickListener != null) {
                    dateClickListener.clickDate(position);
                }
            });
        }
        return convertView;
    }

    public void setUnSelectDate(TextView tv) {
        tv.setBackgroundColor(context.getResources().getColor(R.color.palette_white));
        tv.setTextSize(17.0F);
        tv.setTextColor(context.getResources().getColor(R.color.palette_black));
    }

    public void setSelectDate(TextView tv) {
        tv.setBackgroundResource(R.drawable.shape_graylight_corner_solid);
        tv.setTextSize(20.0F);
        tv.setTextColor(context.getResources().getColor(R.color.palette_orange));
    }

    public interface DateClickListener {
        void clickDate(int position);
    }
}
