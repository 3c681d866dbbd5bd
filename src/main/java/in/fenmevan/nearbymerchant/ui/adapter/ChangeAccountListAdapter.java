/*
 * RecyclerView adapter for the accounts that can be switched to. It keeps its own list:
 * onDataSetChanged replaces it with a full refresh, and onDataInsert appends a page and notifies
 * only the new range. Each row shows the name and then the account line; clicks are reported by
 * position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换账号: 可切换的账号列表. 第一行为账号名, 第二行为登录账号 (收银员另带编号).
 */
public class ChangeAccountListAdapter extends BaseRvAdapter<ChangeAccountListAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter owns this list. Callers' items are copied in, so later changes to their lists do
     * not reach the adapter.
     */
    private final List<OperatorModel> accounts = new ArrayList<>();

    public ChangeAccountListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 替换全部数据
     */
    public void onDataSetChanged(List<OperatorModel> list) {
        accounts.clear();
        // A null list leaves the adapter empty, and the view is still refreshed.
        if (list != null) {
            accounts.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void onDataInsert(List<OperatorModel> list) {
        // An empty or null page returns early and sends no notification.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: with 20 rows shown and a page of 10, start is 20 and
        // notifyItemRangeInserted(20, 10) announces rows 20 to 29 only.
        int start = accounts.size();
        accounts.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_letter_index_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OperatorModel model = accounts.get(position);
        holder.name.setText(model.getName());
        String account = model.getBelongAccountMobile();
        // A non-empty id marks a cashier account. The line then becomes the mobile, two spaces,
        // the cashier label, one space and the id; otherwise it is the mobile alone.
        if (!TextUtils.isEmpty(model.getId())) {
            account = account + "  " + context.getString(R.string.common_cashier) + " " + model.getId();
        }
        holder.account.setText(account);
        // Reads the position when the click happens, so moved rows report their current index;
        // NO_POSITION is ignored.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                notifyItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both are set once in the constructor from the two lines of the shared row layout.
         */
        TextView name;
        TextView account;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_title);
            account = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
