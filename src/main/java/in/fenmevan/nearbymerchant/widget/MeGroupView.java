/*
 * Shows a vertical list of rows, one MeTabView per MeTabModel, in a RecyclerView inflated from
 * layout_me_group, with optional lines above and below. setData copies the models into this view's
 * list, hands that list to the adapter, which keeps its own copy, and then refreshes. The adapter
 * counts rows from this view's list but binds from its own copy. Row taps go to the listener held
 * by the adapter and switch toggles go to the one held by this view; setMeTabClickListener sets
 * both. findViewByTag maps a model tag back to a row view that is currently laid out.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;

import java.util.ArrayList;
import java.util.List;

public class MeGroupView extends LinearLayout {

    /**
     * Receives row events: onClick for a tap on a row's root layout, with the row's adapter
     * position and model, and onSwitchChanged when a row's switch flips.
     */
    public interface MeTabClickListener {
        void onClick(MeTabView meTabView, int position, MeTabModel model);

        void onSwitchChanged(MeTabView meTabView, MeTabModel model, boolean isCheck);
    }

    /**
     * Read on each switch toggle rather than captured at bind time, so setting it later also
     * reaches rows that are already bound.
     */
    private MeTabClickListener clickListener;

    @InjectView(R.id.rv_me_item)
    RecyclerView rvMeItem;
    @InjectView(R.id.view_top_line)
    View viewTopLine;
    @InjectView(R.id.view_bottom_line)
    View viewBottomLine;

    /**
     * Builds one MeTabView per model and sets its text, remote icon, divider, red dot, right text
     * or switch, arrow and a drawable to the right of the label.
     */
    public class MeGroupAdapter extends RecyclerView.Adapter {

        /**
         * Same listener as the outer view's, passed in through setTabClickListener; row taps read
         * it when they fire.
         */
        private MeTabClickListener clickListener;
        /**
         * The adapter's own copy of the models; bindTabViewHolder reads from it, while
         * getItemCount reads the outer view's list.
         */
        private List<MeTabModel> tabModels = new ArrayList<MeTabModel>(0);

        private Context context;

        MeGroupAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies the elements, so later changes to the caller's list don't reach the adapter. It
         * does not notify; setData does that afterwards.
         */
        public void setTabModels(List<MeTabModel> models) {
            tabModels.clear();
            tabModels.addAll(models);
        }

        public void setTabClickListener(MeTabClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Each row is a fresh MeTabView built in code, so parent and viewType are unused; the
         * holder binds its fields from that view's children.
         */
        public ViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
            MeTabView itemView = new MeTabView(context);
            ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;
        }

        public void bindTabViewHolder(ViewHolder holder, int position) {
            // Uses the holder's adapter position rather than position. When that index is not
            // inside the adapter's copy, the size check skips binding and the row keeps whatever
            // it showed before.
            final int index = holder.getAdapterPosition();
            if (index < tabModels.size()) {
                final MeTabView itemView = (MeTabView) holder.itemView;
                final MeTabModel model = tabModels.get(index);

                holder.metabTvInfo.setText(model.getText());
                // An empty or null icon URL hides the drawee; otherwise the drawee loads the
                // parsed URI.
                if (TextUtils.isEmpty(model.getIconUrl())) {
                    holder.metabSdvIcon.setVisibility(View.GONE);
                } else {
                    holder.metabSdvIcon.setVisibility(View.VISIBLE);
                    holder.metabSdvIcon.setImageURI(Uri.parse(model.getIconUrl()));
                }

                // index and model are captured at bind time, so a tap reports the values from this
                // binding until the row is bound again.
                holder.metabRlRoot.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onClick((MeTabView) holder.itemView, index, model);
                    }
                });

                // Only the last row drops its divider: with three models, index 2 hides it and
                // indexes 0 and 1 show it. Both branches are needed because rows are reused.
                if (index == tabModels.size() - 1) {
                    holder.metabIvDivide.setVisibility(GONE);
                } else {
                    holder.metabIvDivide.setVisibility(VISIBLE);
                }

                itemView.setNewViewVisibility(model.isAddRedDot());
                // Right text shows only when it is non-empty; otherwise it is hidden, and any
                // older text stays in the view, unseen.
                if (!TextUtils.isEmpty(model.getTabRightText())) {
                    itemView.setRightText(model.getTabRightText());

                    // -1 means no color resource. When a color is given, it is resolved from
                    // resources and the size is also set to typography_f13 in pixels; without a
                    // color, the size stays as before.
                    if (model.getTabRightTextColor() != -1) {
                        itemView.setRightTextColor(getResources().getColor(model.getTabRightTextColor()));
                        itemView.setRightTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.typography_f13));
                    }

                    itemView.showRightText(true);
                } else {
                    itemView.showRightText(false);
                }

                // Switch mode hides the right text-and-arrow group and shows the model's on state.
                // The arrow's own visibility is set only in arrow mode.
                if (model.isShowRightAsSWitch()) {
                    itemView.showRightAsSwitch();
                    itemView.setSwitchChecked(model.isSwitchOpen());
                } else {
                    itemView.showRightAsArrow();

                    if(!model.isShowArrow()){
                        holder.ivArrow.setVisibility(View.GONE);
                    }else{
                        holder.ivArrow.setVisibility(View.VISIBLE);
                    }
                }

                // Calls the outer view's listener, so a switch toggled before
                // setMeTabClickListener is ignored.
                itemView.setSWitchListener((buttonView, isChecked) -> {
                    if (MeGroupView.this.clickListener != null) {
                        MeGroupView.this.clickListener.onSwitchChanged(itemView, model, isChecked);
                    }
                });

                // -1 means no drawable resource. setCompoundDrawables uses the drawable's current
                // bounds, hence the explicit 16dp square; the else branch clears a drawable left
                // behind by a reused row.
                if (model.getTextRightIcon() != -1) {
                    Drawable image;
                    // From API 21 the two-argument overload is used, with a null theme.
                    if (Build.VERSION.SDK_INT >= 21) {
                        image = getResources().getDrawable(model.getTextRightIcon(), null);
                    } else {
                        image = getResources().getDrawable(model.getTextRightIcon());
                    }
                    image.setBounds(0, 0, ScreenUtil.dip2px(getContext(), 16), ScreenUtil.dip2px(getContext(), 16));
                    holder.metabTvInfo.setCompoundDrawables(null, null, image, null);
                } else {
                    holder.metabTvInfo.setCompoundDrawables(null, null, null, null);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTabViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindTabViewHolder((ViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return MeGroupView.this.tabModels.size();
        }
    }

    /**
     * Holds one row's child views, bound by ButterKnife from the item view in the constructor. The
     * shared ids are also bound inside MeTabView, so both point at the same child views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.metab_sdv_icon)
        SimpleDraweeView metabSdvIcon;
        @InjectView(R.id.metab_tv_info)
        TextView metabTvInfo;
        @InjectView(R.id.view_holder)
        View viewHolder;
        @InjectView(R.id.metab_iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.metab_tv_right)
        TextView metabTvRight;
        @InjectView(R.id.view_new)
        View viewNew;
        @InjectView(R.id.metab_iv_divide)
        ImageView metabIvDivide;
        @InjectView(R.id.metab_rl_root)
        RelativeLayout metabRlRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    private MeGroupAdapter adapter;

    /**
     * Backs getItemCount and findViewByTag, and is the list handed to the adapter on each setData.
     */
    private List<MeTabModel> tabModels = new ArrayList<MeTabModel>(0);

    public MeGroupView(Context context) {
        super(context);
        initView(context);
    }

    public MeGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MeGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MeGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout attached to this view and binds the injected fields, then gives the list
     * a vertical linear layout manager and the adapter. Fixed size tells the RecyclerView that
     * adapter changes do not alter its own size.
     */
    private void initView(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_me_group, this, true);
        ButterKnife.inject(this, parent);
        rvMeItem.setLayoutManager(new LinearLayoutManager(context));
        rvMeItem.setHasFixedSize(true);
        adapter = new MeGroupAdapter(context);
        rvMeItem.setAdapter(adapter);
    }

    /**
     * Compares tags without regard to case, in model order. A match whose row is not currently
     * laid out is skipped and the search goes on; null comes back when no laid-out row matches.
     */
    public MeTabView findViewByTag(String tag) {
        for (int i = 0; i < tabModels.size(); i++) {
            if (tabModels.get(i).getTag().equalsIgnoreCase(tag)) {
                RecyclerView.ViewHolder holder = rvMeItem.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    return (MeTabView) holder.itemView;
                }
            }
        }
        return null;
    }

    public void setTopLineVisible(boolean isVisible) {
        viewTopLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setBottomLineVisible(boolean isVisible){
        viewBottomLine.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    /**
     * Stores the listener for switch toggles and gives the adapter the same one for row taps.
     */
    public void setMeTabClickListener(MeTabClickListener clickListener) {
        this.clickListener = clickListener;
        adapter.setTabClickListener(this.clickListener);
    }

    /**
     * Copies models into this view's list, passes that list to the adapter, which copies it again,
     * then rebinds every row. A null list throws at addAll.
     */
    public void setData(List<MeTabModel> models) {
        tabModels.clear();
        tabModels.addAll(models);
        adapter.setTabModels(tabModels);
        notifyDataChanged();
    }

    /**
     * adapter is set in initView; the null check skips notifying while it is still unset.
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
