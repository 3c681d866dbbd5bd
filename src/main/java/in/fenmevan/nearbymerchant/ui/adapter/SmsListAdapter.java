/*
 * Shows a list of bulk SMS send records in a RecyclerView. The adapter owns one list that reload
 * replaces and loadMore or insert extend, and each call sends the matching change notification so
 * only the affected rows are rebound. onBindViewHolder copies a record's time, status, template,
 * count and price into a holder whose views ButterKnife injected, and gives the last row extra
 * bottom space.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信群发记录适配器
 */

public class SmsListAdapter extends BaseRvAdapter<SmsListAdapter.ViewHolder> {
  /**
   * Never null: it is created empty in the constructor and only changed in place, so getItemCount
   * needs no null check.
   */
  private List<SmsPopular> items;
  private Context context;
  private LayoutInflater inflater;

  public SmsListAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    items = new ArrayList<>();
  }

  /**
   * A null list is ignored and keeps the current rows, while an empty list clears them.
   */
  public void reload(List<SmsPopular> newItems) {
    if (newItems != null) {
      items.clear();
      items.addAll(newItems);
      notifyDataSetChanged();
    }
  }

  /**
   * size is read before addAll so the notified range starts at the first new row; with 5 rows and
   * 3 new ones, rows 5 to 7 are reported as inserted.
   */
  public void loadMore(List<SmsPopular> newItems) {
    if (newItems != null) {
      int size = items.size();
      items.addAll(newItems);
      notifyItemRangeInserted(size, newItems.size());
    }
  }

  /**
   * pos must lie between 0 and the current size, or List.addAll throws; a null list is ignored.
   */
  public void insert(int pos, List<SmsPopular> newItems) {
    if (newItems != null) {
      items.addAll(pos, newItems);
      notifyItemRangeInserted(pos, newItems.size());
    }
  }

  @Override
  public SmsListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = inflater.inflate(R.layout.viewholder_sms_list_item, viewGroup, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(SmsListAdapter.ViewHolder holder, int position) {
    // A position outside the list leaves the holder with whatever it showed before.
    if (position < 0 || position >= items.size())
      return;

    SmsPopular sms = items.get(position);
    holder.tvSendTime.setText(sms.getSendTime());
    holder.tvSendStatus.setText(sms.getStatus());
    SmsPopularCreateModel.SmsTemplate template = sms.getSmsTemplate();
    // Without a template, the name and content views are cleared so a recycled holder shows no
    // stale text.
    if (template != null) {
      holder.tvTemplateName.setText(template.getTemplateName());
      holder.tvSmsContent.setText(template.getContent());
    } else {
      holder.tvTemplateName.setText(null);
      holder.tvSmsContent.setText(null);
    }
    holder.tvSendCount.setText(sms.getSendCount());
    holder.tvPayMoney.setText(sms.getSmsServicePrice());
    // The margin is set in both branches because holders are recycled: a holder last bound to the
    // final row would otherwise keep its 15 dp gap at another position.
    if (position == items.size() - 1) {//最后一项放开距离
      ((RecyclerView.LayoutParams) holder.cvRoot.getLayoutParams()).bottomMargin = ScreenUtil.dip2px(context, 15);
    } else {
      ((RecyclerView.LayoutParams) holder.cvRoot.getLayoutParams()).bottomMargin = ScreenUtil.dip2px(context, 0);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }


  static class ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.tv_send_time) TextView tvSendTime;
    @InjectView(R.id.tv_send_status) TextView tvSendStatus;
    @InjectView(R.id.tv_sms_content) TextView tvSmsContent;
    @InjectView(R.id.tv_template_name) TextView tvTemplateName;
    @InjectView(R.id.tv_send_count) TextView tvSendCount;
    @InjectView(R.id.tv_pay_money) TextView tvPayMoney;
    @InjectView(R.id.cv_root) CardView cvRoot;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.inject(this, itemView);
    }
  }
}
