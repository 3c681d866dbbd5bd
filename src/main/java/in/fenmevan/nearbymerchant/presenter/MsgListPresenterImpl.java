/*
 * Shows system messages page by page through BaseListPresenter. generateRequestObservable maps
 * each page into MessageModels, using the stored last-read time to mark newer ones. A refresh
 * replaces `messages`, renders it and advances that stored time; load-more pages are appended
 * without touching it. The same `messages` list is handed to the view, sized by
 * provideListDataSize and read by clickOneMsg, which clears the new flag and opens any web or
 * native jump target.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.model.MessageModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.MessageListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 消息中心：分页加载系统消息，上次查看之后的消息标记为新消息
 */
public class MsgListPresenterImpl extends BaseListPresenter<MessageListView, List<MessageModel>> {

    /**
     * 最近一次看过的系统消息时间（秒），首页据此计算新消息数
     */
    public static final String SP_LATEST_SYSTEM_MSG = "long_timestamp_latest_system_msg";

    private Context context;
    private MessageDataRepository messageDataRepository;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private MessageListView view;
    /**
     * This exact list object is handed to view.initialRenderList, so later appends and clears
     * change what the view shows.
     */
    private List<MessageModel> messages = new ArrayList<>();

    @Inject
    MsgListPresenterImpl(Context context, MessageDataRepository messageDataRepository,
                         ExecutorTransformer executorTransformer, SpManager spManager) {
        super(context);
        this.context = context;
        this.messageDataRepository = messageDataRepository;
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
    }

    @Override
    public void setView(MessageListView view) {
        this.view = view;
    }

    @Override
    public MessageListView onGetLogicView() {
        return view;
    }

    @Override
    public Observable<List<MessageModel>> generateRequestObservable(int pageSize, int pageNum) {
        // The last-read time is captured when each request is built. A refresh that has already
        // stored a newer time therefore affects the pages requested after it.
        long lastReadTime = spManager.getLong(SP_LATEST_SYSTEM_MSG, 0);
        return messageDataRepository.getSystemMessages(pageSize, pageNum)
                .map((MessageListEntity entity) -> MessageModelMapper.transferToList(lastReadTime, entity.getMessages()))
                .compose(executorTransformer.<List<MessageModel>>transformer());
    }

    @Override
    public void onRefreshLoad(List<MessageModel> data) {
        messages.clear();
        messages.addAll(data);
        // The header is cleared before the new first page is rendered.
        view.clearHeader();
        view.initialRenderList(messages);
        // Only refreshes advance the stored time; load-more pages never do.
        markRead(data);
    }

    @Override
    public void onLoadMore(List<MessageModel> data) {
        messages.addAll(data);
        view.onMoreDataRender();
    }

    @Override
    public int provideListDataSize() {
        return messages.size();
    }

    /**
     * 第一页的最新一条即为已看到的最新消息
     */
    private void markRead(List<MessageModel> data) {
        // Starting from the stored value and taking the maximum means the time never moves
        // backwards. Timestamps are parsed as milliseconds and divided by 1000, so 5,250 ms is
        // stored as 5 seconds. Empty timestamps are skipped.
        long latest = spManager.getLong(SP_LATEST_SYSTEM_MSG, 0);
        for (MessageModel model : data) {
            if (!TextUtils.isEmpty(model.getTimestamp())) {
                latest = Math.max(latest, DateUtil.strToLong(model.getTimestamp(), "yyyy-MM-dd HH:mm:ss") / 1000);
            }
        }
        spManager.save(SP_LATEST_SYSTEM_MSG, latest);
    }

    public void clickOneMsg(int pos) {
        // Out-of-range positions are ignored.
        if (pos < 0 || pos >= messages.size()) {
            return;
        }
        MessageModel model = messages.get(pos);
        // The new flag is cleared only in memory, and just that row is redrawn.
        if (model.isNew()) {
            model.setNew(false);
            view.refreshItem(pos);
        }
        // A web jump takes priority. A native jump also needs a non-empty URL, which is then
        // opened as an ACTION_VIEW intent.
        if (model.isJumpWebView()) {
            interaction.startNearActivity(WebActivity.getIntent(context, model.getJumpUrl(), model.getTitle(), false));
        } else if (model.isJumpNativeActivity() && !TextUtils.isEmpty(model.getJumpUrl())) {
            interaction.startNearActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getJumpUrl())));
        }
    }
}
