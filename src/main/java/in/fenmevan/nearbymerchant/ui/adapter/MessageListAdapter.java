/*
 * Feeds message rows to a RecyclerView and also serves as a StickyHeaderAdapter, using each
 * MessageModel's header id to group rows and its header content as the header text. setData swaps
 * in a new list and redraws all rows, while refreshItem redraws one. Binding a row sets the
 * divider indent from whether the next message starts a new group, fills in the icon, new tag,
 * reference title and content, and sends clicks to the listener by position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.MessageModel;

import java.util.List;

import timber.log.Timber;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder>
        implements StickyHeaderAdapter<MessageListAdapter.HeaderHolder> {


    private List<MessageModel> messages;
    private OnItemClickListener itemClickListener;
    private Context context;
    private LayoutInflater inflater;

    public MessageListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<MessageModel> models) {
        this.messages = models;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Logs the position and rebinds only that row, for when a single message object has been
     * changed in place.
     */
    public void refreshItem(int position) {
        Timber.d("List item %d changed", position);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params suited to
        // the parent and leaves attaching it to the RecyclerView.
        View view = inflater.inflate(R.layout.viewholder_messagelist_content, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The divider runs full width, with left margin 0, only when the next message has a
        // different header id and so closes a group. Otherwise, including on the last row, it is
        // indented by spacing_s67. Example: header ids [1, 1, 2] give indented, full, indented.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivLine.getLayoutParams();
        if (messages.size() > position + 1 &&
                messages.get(position).getHeaderId() != messages.get(position + 1).getHeaderId()) {
            lp.leftMargin = 0;
            holder.ivLine.setLayoutParams(lp);
        } else {
            lp.leftMargin = (int) context.getResources().getDimension(R.dimen.spacing_s67);
            holder.ivLine.setLayoutParams(lp);
        }
        bindMessage(holder, messages.get(position));
        // The click handler reports the position this row was bound at and does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    private void bindMessage(ViewHolder holder, MessageModel model) {
        Timber.d("head img url--" + model.getHeadImageUrl());
        // With an empty URL the image is cleared, so a recycled row does not keep the previous icon.
        if (!TextUtils.isEmpty(model.getHeadImageUrl())) {
            holder.ivMsg.setImageURI(Uri.parse(model.getHeadImageUrl()));
        } else {
            holder.ivMsg.setImageURI((Uri) null);
        }
        // The new tag and the action line are each set to visible or gone on every bind, so
        // recycled rows never keep a stale visibility.
        holder.tvNewMsgTag.setVisibility(model.isNew() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(model.getRef_title())) {
            holder.tvAction.setVisibility(View.VISIBLE);
            // The reference title is formatted into sharp_sign_placeholder before it is shown.
            holder.tvAction.setText(context.getString(R.string.sharp_sign_placeholder, model.getRef_title()));
        } else {
            holder.tvAction.setVisibility(View.GONE);
        }

        // Empty content is written as empty text, so a recycled row does not show the previous
        // message.
        if (!TextUtils.isEmpty(model.getContent())) {
            holder.tvContent.setText(model.getContent());
        } else {
            holder.tvContent.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public long getHeaderId(int position) {
        // Reads the list directly, so it may only be called with a position inside a non-null
        // list.
        return messages.get(position).getHeaderId();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_messagelist_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // The header text is taken from the message at the given position rather than from a
        // separate header list.
        holder.header.setText(messages.get(position).getHeaderContent());
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.message_iv_icon)
        SimpleDraweeView ivMsg;
        @InjectView(R.id.message_tv_content)
        TextView tvContent;
        @InjectView(R.id.message_tv_action)
        TextView tvAction;
        @InjectView(R.id.message_iv_line)
        ImageView ivLine;
        @InjectView(R.id.iv_new_msg_tag)
        ImageView tvNewMsgTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.message_tv_header)
        public TextView header;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
