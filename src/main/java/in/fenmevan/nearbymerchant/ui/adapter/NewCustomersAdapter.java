/*
 * Shows new customers in a RecyclerView, one row per NewCustomerModel with an avatar image and a
 * name. setData swaps in a whole list and refreshes every row. onCreateViewHolder inflates the row
 * layout, and ViewHolder wires its views through ButterKnife. onBindViewHolder then fills those
 * views for one position, and getItemCount reports zero until a list has been set.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;

import java.util.List;

public class NewCustomersAdapter extends RecyclerView.Adapter<NewCustomersAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list reference itself, so later changes to that list show
     * only after a notify call such as the one in setData.
     */
    private List<NewCustomerModel> customers = null;
    private Context context;

    public NewCustomersAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NewCustomerModel> customers){
        this.customers = customers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_new_customers, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position at or past the list size is skipped, and the recycled row then keeps whatever
        // it showed before.
        if (customers.size() > position){
            final NewCustomerModel customer = customers.get(position);
            holder.dvCutomerAvatar.setImageURI(customer.getCustomerAvatar());
            holder.tvCustomerName.setText(customer.getCustomerName());
            // Each bind replaces the listener from the row's previous binding; a click only writes
            // a log entry.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("NewCustomersAdapter", "onBindViewHolder: ");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.dv_customer_avatar)
        SimpleDraweeView dvCutomerAvatar;
        @InjectView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @InjectView(R.id.ll_root)
        LinearLayout llRoot;
        /**
         * ButterKnife.inject fills the annotated fields from itemView, so they are non-null once
         * this constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
