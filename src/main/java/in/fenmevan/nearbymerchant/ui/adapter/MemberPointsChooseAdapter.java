/*
 * Lists points entries in a BaseAdapter whose row look depends on a mode chosen by one of three
 * static factories: create and modify share one layout, and preview uses another. getView reads
 * each PointsChooseModel for its number text and chosen flag, then picks the background drawable
 * from the mode and the flag. In preview the last row swaps its number for the gift image. setData
 * copies new items into the held list and leaves the redraw to the caller.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class MemberPointsChooseAdapter extends BaseAdapter {

    private Context context;
    private List<PointsChooseModel> points;
    private int mode; // 1 : create 2 : preview 3: modify

    /**
     * The constructor is private, so these factories are the only way to set mode from outside;
     * create passes 1, modify 3 and preview 2.
     */
    public static MemberPointsChooseAdapter cardCreateAdapter(Context context, List<PointsChooseModel> points) {
        return new MemberPointsChooseAdapter(context, points, 1);
    }

    public static MemberPointsChooseAdapter cardModifyAdapter(Context context, List<PointsChooseModel> points) {
        return new MemberPointsChooseAdapter(context, points, 3);
    }

    public static MemberPointsChooseAdapter cardPreviewAdapter(Context context, List<PointsChooseModel> points) {
        return new MemberPointsChooseAdapter(context, points, 2);
    }

    private MemberPointsChooseAdapter(Context context, List<PointsChooseModel> points, int mode) {
        this.context = context;
        this.points = points;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public Object getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row with its own holder is inflated on every call, so
        // padding or visibility set for one row never leaks into another.
        ViewHolder holder = null;
        if (mode == 3 || mode == 1) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_card_points, null);
            holder = new ViewHolder(convertView);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_card_points_preview, null);
            holder = new ViewHolder(convertView);
        }
        PointsChooseModel model = points.get(position);
        holder.tvHolderPointsNumber.setText(model.getNummber());

        // Modify mode shows the label and uses the gray ring for chosen items, while create mode
        // uses the selected ring and leaves the label as inflated; in both, an unchosen item gets
        // the dashed ring with dip2px(context, 3) padding on each side.
        if (mode == 3) {
            holder.tvHolderPointsLabel.setVisibility(View.VISIBLE);
            if (model.isChoosed()) {
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_gray);
            } else {
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_dash);
                int padding = ScreenUtil.dip2px(context, 3);
                holder.ivHolderPointsBg.setPadding(padding, padding, padding, padding);
            }
        } else if (mode == 1) {
            if (model.isChoosed()) {
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_sel);
            } else {
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_dash);
                int padding = ScreenUtil.dip2px(context, 3);
                holder.ivHolderPointsBg.setPadding(padding, padding, padding, padding);
            }
        } else {
            // Any other mode, which the factories only produce as 2 for preview, hides the label
            // and draws the same white icon on every row.
            holder.tvHolderPointsLabel.setVisibility(View.GONE);
            holder.ivHolderPointsBg.setImageResource(R.drawable.ic_gather_points_white);
            // Only the final row, for example position 4 of five items, hides its number and shows
            // the gift image; earlier rows hide the gift.
            if (position == points.size() - 1) {//最后一项
                holder.tvHolderPointsNumber.setVisibility(View.GONE);
                holder.ivHolderGift.setVisibility(View.VISIBLE);
            } else {
                holder.ivHolderGift.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Copies the given items into the adapter's existing list instead of keeping the new
     * reference, so the list handed to a factory is changed in place. It does not notify the view,
     * and a null argument fails in addAll.
     */
    public void setData(List<PointsChooseModel> points) {
        if (this.points == null) {
            this.points = new ArrayList<>();
        }
        // Passing the list already held returns early, because clearing it first would empty the
        // source before addAll reads from it.
        if (this.points == points) {
            return;
        }
        this.points.clear();
        this.points.addAll(points);
    }

    /**
     * Item shown by the adapter: number is the displayed text, and choosed selects the ring
     * drawable in create and modify modes.
     */
    public static class PointsChooseModel {
        private String number;
        private boolean choosed;

        public String getNummber() {
            return number;
        }

        public void setNummber(String number) {
            this.number = number;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }

    static class ViewHolder {
        @InjectView(R.id.tv_holder_points_number)
        TextView tvHolderPointsNumber;

        @InjectView(R.id.tv_holder_points_label)
        TextView tvHolderPointsLabel;

        @InjectView(R.id.iv_holder_points_bg)
        ImageView ivHolderPointsBg;

        @InjectView(R.id.iv_holder_points_gift)
        @Optional
        ImageView ivHolderGift;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
