/*
 * Shows a full-width drop-down list of BasePopWindowModel items with an arrow indicator, and keeps
 * a single selected item. The adapter reports taps through the AdapterView.OnItemClickListener
 * interface, with a null parent, to onItemClick. onItemClick dismisses the popup, tells the
 * OperationListener the position and marks only that item as selected. The items list is shared by
 * reference with the adapter, so selection flags are written onto the caller's models. Dismissal
 * by any route also reaches the listener's onDismiss.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;

import java.util.List;

public class SingleListSelectPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    @InjectView(R.id.rl_list)
    RecyclerView rlList;
    @InjectView(R.id.view_indicator)
    MemberPopWindowIndicatorView indicatorView;
    private List<BasePopWindowModel> items;
    private OperationListener operationListener;
    private LinearLayoutManager layoutManager;
    private MyAdapter adapter;

    public SingleListSelectPopWindow(Context context, List<BasePopWindowModel> items) {
        this.items = items;

        initView(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection flags are updated only when an OperationListener is set; without one, the tap
        // just closes the popup.
        dismiss();
        if (operationListener != null) {
            operationListener.clickItem(position);
            int count = adapter.getItemCount();
            // Example: with three items and position 1, items 0 and 2 become unselected and item 1
            // becomes selected; notifyDataSetChanged then redraws every row.
            for (int i = 0; i < count; i++) {
                BasePopWindowModel model = adapter.getData().get(i);
                boolean isSelected = (i == position);
                model.setSelected(isSelected);
            }

            adapter.notifyDataSetChanged();
        }

    }


    //指示箭头左偏移量
    public void setArrowX(int x) {
        indicatorView.setArrowX(x);
    }

    //指示箭头显示控制
    public void setArrowVisible(boolean visiable) {
        // GONE also removes the indicator's space from the popup layout.
        indicatorView.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    public void setArrowHeight(int marginTop) {
        indicatorView.setArrowHeight(marginTop);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_member_list, null, false);
        ButterKnife.inject(this, view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup, and being focusable lets it take key events such as
        // Back.
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(() -> {
            if (operationListener != null) {
                operationListener.onDismiss();
            }
        });

        // A background drawable, here transparent, is set so that touches outside the content can
        // dismiss the popup on platform versions that need one.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.palette_transparent)));

        //adapter rv item
        layoutManager = new LinearLayoutManager(context);
        rlList.setLayoutManager(layoutManager);

        // The adapter gets the same list object that was passed to the constructor.
        adapter = new MyAdapter(context, items);
        adapter.setOnItemClickListener(this);

        rlList.setAdapter(adapter);


    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private Context                   context;
        private List<BasePopWindowModel>  data;
        private AdapterView.OnItemClickListener itemClickListener;

        public MyAdapter(Context context, List<BasePopWindowModel> data) {
            this.context = context;
            this.data = data;

        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_popwindow, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A position past the current list size leaves the row's previous contents.
            if (position < data.size()) {
                BasePopWindowModel model = data.get(position);
                holder.tvItem.setText(model.getText());

                boolean isSelected = model.isSelected();
                holder.tvItem.setSelected(isSelected);

                // The click listener is installed at bind time, so it must be set before the
                // adapter is attached, as initView does; the lambda keeps the bound position and
                // passes the root view's id as the id.
                if (itemClickListener != null) {
                    holder.rlRoot.setOnClickListener(v -> itemClickListener.onItemClick(null, holder.rlRoot, position,
                            holder.rlRoot.getId()));
                }


            }
        }

        public List<BasePopWindowModel> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so onBindViewHolder is not reached with null data.
            return (data == null) ? 0 : data.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView       tvItem;
            public RelativeLayout rlRoot;

            public ViewHolder(View itemView) {
                super(itemView);
                // Both ids must exist in the item layout; otherwise findViewById leaves a field
                // null and binding would then throw.
                tvItem = (TextView) itemView.findViewById(R.id.tv_item);
                rlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);

            }
        }
    }


    public interface OperationListener {
        void clickItem(int position);
        void onDismiss();
    }
}
