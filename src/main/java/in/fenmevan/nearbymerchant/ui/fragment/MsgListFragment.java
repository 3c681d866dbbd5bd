/*
 * Base for message list screens. It shows MessageModel items in the inherited RecyclerView with
 * sticky headers and a custom item animator, and forwards item clicks to the presenter. Subclasses
 * supply the concrete MsgListPresenterImpl. onActivityCreated builds the adapter and header
 * decoration, then calls reload. reload starts the refresh indicator and asks the presenter to
 * refresh. The presenter answers through initialRenderList, onMoreDataRender and refreshItem.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MessageListAdapter;
import in.fenmevan.nearbymerchant.ui.anim.MsgListItemAnimator;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.view.MessageListView;

import java.util.List;

/**
 * 消息列表基本类
 */
public abstract class MsgListFragment<T extends MsgListPresenterImpl> extends BaseListFragment<T>
        implements MessageListAdapter.OnItemClickListener, MessageListView {

    /**
     * Created in onActivityCreated and nulled in onDestroy. The render callbacks use it unchecked,
     * so they must arrive between those two points.
     */
    private MessageListAdapter adapter;
    /**
     * Built on the same adapter. clearHeader empties its cached headers.
     */
    private StickyHeaderDecoration headerDecoration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_list, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new MessageListAdapter(getActivity());
        adapter.setItemClickListener(this);
        MsgListItemAnimator messageListItemAnimator = new MsgListItemAnimator();
        rvBaseListFragment.setItemAnimator(messageListItemAnimator);
        headerDecoration = new StickyHeaderDecoration(adapter);
        rvBaseListFragment.setAdapter(adapter);
        // Index 0 places the header decoration ahead of any other decorations on the list.
        rvBaseListFragment.addItemDecoration(headerDecoration, 0);
        reload();
    }

    @Override
    public void reload() {
        // Does nothing while the fragment is not attached to an activity.
        if(isAdded()){
            startRefresh();
            ((MsgListPresenterImpl) presenter).refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void clearHeader() {
        if(headerDecoration != null){
            headerDecoration.clearHeaderCache();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void initialRenderList(List<MessageModel> dataList) {
        // Replaces the whole data set and redraws every row.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataRender() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshItem(int pos) {
        // Redraws only the row at pos through the adapter.
        adapter.refreshItem(pos);
    }

    /**
     * The adapter reports only a position; the presenter maps it to the message that was clicked.
     */
    @Override
    public void onItemClick(int pos) {
        ((MsgListPresenterImpl)presenter).clickOneMsg(pos);
    }

}
