/*
 * Message list contract on top of the raw BaseListView: initial render, appending more, reload and
 * single-item refresh.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.MessageModel;

import java.util.List;

public interface MessageListView extends BaseListView {
    void reload();

    void clearHeader();

    void initialRenderList(List<MessageModel> dataList);

    void onMoreDataRender();

    void refreshItem(int pos);
}
