/*
 * Lists the merchant's past member-service purchases in the RecyclerView that BaseListFragment
 * provides. onAttach injects the fragment from MemberComponent and wires the presenter to this
 * view and to the host activity as its listener. onActivityCreated asks the presenter to refresh,
 * and the presenter answers through initRenderList, which builds an adapter over the given list.
 * The adapter keeps that list object itself, so changes to it appear after notifyListDataChange.
 * Each row is bound through the nested holder, whose views are filled by its generated injector.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.custom.DividerItemDecoration;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

import java.util.List;

public class PurchaseHistoryFragment extends BaseListFragment<PurchaseHistoryPresenter> implements PurchaseHistoryView {

    /**
     * Null until initRenderList first runs, which is why notifyListDataChange checks it.
     */
    private PurchaseHistoryAdapter adapter;

    public static PurchaseHistoryFragment createFragment() {
        return new PurchaseHistoryFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> {
            presenter.handleBack();
        });
        appBar.setTitle(getString(R.string.purchase_history_title));
        // The title and back button are set here, and the right-hand action is hidden.
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The cast throws ClassCastException if the host activity does not implement
            // PurchaseHistoryView.InteractionListener.
            presenter.setInteractionListener((PurchaseHistoryView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_history_list, null);
        ButterKnife.inject(this, view);
        // tvEmpty and rvBaseListFragment are inherited fields bound by the ButterKnife.inject call
        // above, so these calls must come after it.
        tvEmpty.setText(R.string.purchase_history_not_records);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1, true);
        dividerItemDecoration.setDividerDrawable(R.drawable.shape_divider);
        rvBaseListFragment.addItemDecoration(dividerItemDecoration);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    @Override
    public void initRenderList(List<PurchaseHistoryModel> historyModelList) {
        // Each call builds a new adapter and replaces any earlier one on the RecyclerView, which
        // rebinds all rows.
        adapter = new PurchaseHistoryAdapter(getContext());
        adapter.setItems(historyModelList);
        rvBaseListFragment.setAdapter(adapter);
    }

    @Override
    public void notifyListDataChange() {
        if (adapter != null) {
            // Does nothing before initRenderList, because there is no adapter to notify yet.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An untyped RecyclerView.Adapter: the overrides delegate to helpers typed with
     * PurchaseHistoryViewHolder, and onBindViewHolder casts to that type.
     */
    class PurchaseHistoryAdapter extends RecyclerView.Adapter {

        private List<PurchaseHistoryModel> items;

        private Context context;

        PurchaseHistoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns the
            // PurchaseHistoryViewHolder built by inflateViewHolder.
            bindItem((PurchaseHistoryViewHolder) holder, position);
        }

        public void setItems(List<PurchaseHistoryModel> items) {
            this.items = items;
        }

        public PurchaseHistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with a null parent, so its root layout params are not resolved
            // against the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_purchase_history, null);
            return new PurchaseHistoryViewHolder(view);
        }

        public void bindItem(PurchaseHistoryViewHolder holder, int position) {
            // A null list or an out-of-range position binds nothing and leaves the holder's
            // previous texts in place. For example, position 5 on a list of 3 items leaves the row
            // unchanged.
            if (this.items != null && position < this.items.size()) {
                PurchaseHistoryModel historyModel = this.items.get(position);
                holder.tvVhPurchaseHistoryPrice.setText(historyModel.getPriceMoney());
                holder.tvVhPurchaseHistoryTitle.setText(historyModel.getGoodsName());
                holder.tvVhPurchaseHistoryTime.setText(historyModel.getTime());
                holder.tvVhPurchaseHistoryStatus.setText(historyModel.getPayStatusText());
                // setFlags replaces the paint's whole flag set with strike-through only. Both the
                // original price and its money label are drawn struck through.
                holder.tvVhPurchaseHistoryOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvVhPurchaseHistoryOriginPrice.setText(historyModel.getOriginPriceMoney());
                holder.tvVhPurchaseHistoryMoneyLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the list is empty until setItems gives it data.
            return this.items != null ? this.items.size() : 0;
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the fragment. Its six fields are filled
     * by the generated injector when the constructor calls ButterKnife.inject.
     */
    class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_vh_purchase_history_title)
        TextView tvVhPurchaseHistoryTitle;
        @InjectView(R.id.tv_vh_purchase_history_time)
        TextView tvVhPurchaseHistoryTime;
        @InjectView(R.id.tv_vh_purchase_history_price)
        TextView tvVhPurchaseHistoryPrice;
        @InjectView(R.id.tv_vh_purchase_history_status)
        TextView tvVhPurchaseHistoryStatus;
        @InjectView(R.id.tv_vh_purchase_history_origin_price)
        TextView tvVhPurchaseHistoryOriginPrice;
        @InjectView(R.id.tv_vh_purchase_history_money_label)
        TextView tvVhPurchaseHistoryMoneyLabel;

        PurchaseHistoryViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
