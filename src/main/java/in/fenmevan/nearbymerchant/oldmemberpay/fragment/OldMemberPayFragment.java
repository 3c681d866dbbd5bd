/*
 * Shows the list of membership packages with prices, a daily-price hint and a list of package
 * descriptions, and passes back presses and price taps to its presenter. onAttach injects
 * dependencies and gives the presenter this view and the host activity as its listener;
 * onCreateView binds the views; onActivityCreated starts the presenter and sets the header text.
 * The three render methods fill the screen from presenter data. Each list is backed by a
 * BaseAdapter that inflates a new row on every getView call, and a tap on a price row's value
 * reaches presenter.clickPriceItem with that row's model.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;

import java.util.List;

public class OldMemberPayFragment extends BaseFragment<OldMemberPayPresenter> implements OldMemberPayView {


    @InjectView(R.id.lv_member_pay_info)
    NoScrollListView lvMemberPayInfo;
    @InjectView(R.id.tv_member_pay_everyday_price_hint)
    BoldTextView tvMemberPayEverydayPriceHint;
    @InjectView(R.id.lv_member_pay_service_des)
    NoScrollListView lvMemberPayServiceDes;
    @InjectView(R.id.member_pay_tv_head_title)
    TextView tvHeadTitle;

    /**
     * Both adapters outlive a view recreation: they stay on the fragment while onDestroyView
     * clears only the bound views, so the next render attaches the same adapter to the new list
     * view.
     */
    private PriceListAdapter priceListAdapter;
    private DescriptionAdapter descriptionAdapter;

    /**
     * No arguments are set, and presenter.init takes none.
     */
    public static OldMemberPayFragment createFragment() {
        OldMemberPayFragment memberPayFragment = new OldMemberPayFragment();
        return memberPayFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The app bar arrow and the system back key both go through presenter.handleBack.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_pay_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity, not the context, is cast, so the host activity must implement
        // OldMemberPayView.InteractionListener; without an activity, injection and presenter setup
        // are skipped.
        if(getActivity() != null) {
            ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((OldMemberPayView.InteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attachToRoot false lets layout params resolve against the
        // parent while the fragment framework adds the view itself.
        View view = inflater.inflate(R.layout.fragment_member_pay_old,container, false);
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so render calls made from init find the bound views; the header
        // text is set after init returns.
        presenter.init();
        tvHeadTitle.setText(getString(R.string.member_pay_layout_head_tile));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void renderPriceInfoList(List<OldMemberPayPriceModel> priceInfoList) {
        // The adapter is created only once, so later calls with a new list are ignored and the
        // first list stays displayed; the list view (a new one when the view is recreated) gets it each time.
        if(priceListAdapter == null) {
            priceListAdapter = new PriceListAdapter(priceInfoList, getContext());
            // The listener looks up position in the list captured here; an out-of-range position
            // is logged and the tap is ignored instead of crashing.
            priceListAdapter.setItemClickListener((view, position) -> {
                try {
                    presenter.clickPriceItem(priceInfoList.get(position));
                } catch (IndexOutOfBoundsException e) {
                    NearLogger.log(e);
                }
            });
        }
        lvMemberPayInfo.setAdapter(priceListAdapter);

    }

    @Override
    public void renderHint(String hint) {
        // The check skips the update once onDestroyView has cleared the field.
        if(tvMemberPayEverydayPriceHint != null) {
            tvMemberPayEverydayPriceHint.setText(hint);
        }

    }

    @Override
    public void renderDescriptionList(List<OldMemberPayModel.DescriptionModel> descriptionList) {
        // Built once from the first list and attached to the list view on every call, the same way
        // as the price adapter.
        if(descriptionAdapter == null) {
            descriptionAdapter = new DescriptionAdapter(descriptionList,getContext());
        }
        lvMemberPayServiceDes.setAdapter(descriptionAdapter);
    }

    /**
     * 套餐说明适配器
     */
    static class DescriptionAdapter extends BaseAdapter {
        private List<OldMemberPayModel.DescriptionModel> descriptions;
        private Context context;

        public DescriptionAdapter(List<OldMemberPayModel.DescriptionModel> descriptions, Context context) {
            this.descriptions = descriptions;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null description list throws NullPointerException here once the list view asks for
            // the count.
            return descriptions.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId both report only the row index; the model is read from the
            // list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }



        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and discards convertView, so no text or visibility from
            // an earlier row carries over and the non-empty branches need not reset visibility.
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_pay_service_des, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            OldMemberPayModel.DescriptionModel description = descriptions.get(position);
            // TextUtils.isEmpty treats null and "" alike, so either hides the description; a row
            // with a title and an empty description shows only the title.
            if(TextUtils.isEmpty(description.getDescription())) {
                viewHolder.tvVhMemberPayDesDescription.setVisibility(View.GONE);
            } else {
                viewHolder.tvVhMemberPayDesDescription.setText(description.getDescription());
            }

            // Same rule for the title: an empty title hides its view and leaves the description
            // alone.
            if(TextUtils.isEmpty(description.getTitle())) {
                viewHolder.tvVhMemberPayDesTitle.setVisibility(View.GONE);
            } else {
                viewHolder.tvVhMemberPayDesTitle.setText(description.getTitle());
            }
            return convertView;
        }



        /**
         * A holder lives for one getView call only; its constructor binds both fields from the row
         * just inflated.
         */
        class ViewHolder {
            @InjectView(R.id.tv_vh_member_pay_des_title)
            TextView tvVhMemberPayDesTitle;
            @InjectView(R.id.tv_vh_member_pay_des_description)
            TextView tvVhMemberPayDesDescription;

            ViewHolder(View view) {
                ButterKnife.inject(this,view);
            }
        }
    }

    /**
     * 套餐列表适配器
     */
    public static class PriceListAdapter extends BaseAdapter {
        private List<OldMemberPayPriceModel> prices;
        private Context context;
        /**
         * Optional; while null, getView attaches no click handler and price rows ignore taps.
         */
        private OnItemClickListener itemClickListener;

        public PriceListAdapter(List<OldMemberPayPriceModel> prices, Context context) {
            this.prices = prices;
            this.context = context;

        }

        /**
         * Must be set before rows are drawn, because getView reads it at row creation; the
         * fragment sets it right after construction, before setAdapter.
         */
        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getCount() {
            return prices.size();
        }

        @Override
        public Object getItem(int position) {
            // Like the description adapter, getItem returns the position, not the price model.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so the badge visibility set below always starts
            // from the layout's default.
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_pay_price_info, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            OldMemberPayPriceModel priceModel = prices.get(position);
            // The badge is shown only for a non-empty advice note and hidden otherwise; a null or
            // "" note leaves it GONE.
            if(!TextUtils.isEmpty(priceModel.getAdviceNote())) {
                viewHolder.tvVhMemberPayAdviceIcon.setVisibility(View.VISIBLE);
                viewHolder.tvVhMemberPayAdviceIcon.setText(priceModel.getAdviceNote());
            } else {
                viewHolder.tvVhMemberPayAdviceIcon.setVisibility(View.GONE);
            }

            viewHolder.tvVhMemberPayPriceTitle.setText(priceModel.getPriceTitle());
            viewHolder.tvVhMemberPayPriceSubtitle.setText(priceModel.getPriceSubTitle());
            // The price value is parsed as HTML, so markup in the model's string shows as styled
            // text.
            viewHolder.tvVhMemberPayPriceValue.setText(Html.fromHtml(priceModel.getPriceValueHtmlStr()));
            // Only the price value text takes the click, not the whole row; the lambda captures
            // this call's position, so the listener reports the row it was built for.
            if (itemClickListener != null) {
                viewHolder.tvVhMemberPayPriceValue.setOnClickListener(view -> itemClickListener.onClick(view,position));
            }
            return convertView;
        }


        class ViewHolder {
            @InjectView(R.id.ll_vh_member_pay)
            LinearLayout llVhMemberPay;
            @InjectView(R.id.tv_vh_member_pay_price_title)
            TextView tvVhMemberPayPriceTitle;
            @InjectView(R.id.tv_vh_member_pay_price_subtitle)
            TextView tvVhMemberPayPriceSubtitle;
            @InjectView(R.id.tv_vh_member_pay_price_value)
            TextView tvVhMemberPayPriceValue;
            @InjectView(R.id.tv_vh_member_pay_advice_icon)
            TextView tvVhMemberPayAdviceIcon;
            ViewHolder(View view) {
                ButterKnife.inject(this,view);
            }
        }


        /**
         * Reports the tapped view and its row position; the fragment maps the position back to a
         * price model.
         */
        public interface OnItemClickListener {
            void onClick(View view, int position);
        }

    }
}
