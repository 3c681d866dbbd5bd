/*
 * Lists member redemption records for one activity inside the shared list-fragment layout.
 * newInstance stores the activity id in the arguments; onAttach injects dependencies and attaches
 * this view to the presenter. onActivityCreated sets up the app bar and the empty page, passes the
 * id to the presenter, installs the adapter and starts the first refresh. The presenter then
 * pushes rows through renderList and toggles the empty and error pages, and item clicks go back to
 * it by position.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberRedeemAdapter;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRedeemView;

import java.util.List;

/**
 * 会员管理 -> 兑换列表
 */

public class MemberRedeemFragment extends BaseListFragment<MemberRedeemPresenter>
        implements MemberRedeemAdapter.OnRecycleViewListener,
        MemberRedeemView {

    /**
     * Stays null until onActivityCreated creates it; renderList writes into it.
     */
    private MemberRedeemAdapter adapter = null;
    public static MemberRedeemFragment newInstance(String activityId) {
        MemberRedeemFragment fragment = new MemberRedeemFragment();
        Bundle args = new Bundle();
        // Uses the same "activityId" key that onActivityCreated reads back.
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        // The view is attached at attach time, before onActivityCreated starts any refresh.
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is non-null only when the fragment is created through newInstance.
        String activityId = getArguments().getString("activityId");
        initView();
        // The id is set before refreshData so the first load already targets this activity.
        presenter.setActivityId(activityId);
        adapter = new MemberRedeemAdapter(getActivity());
        adapter.setOnRecycleViewListener(this);
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setBackgroundResource(R.color.palette_hb_bg);
        // Asks the presenter for data and then starts the base class's refresh state.
        refreshData();
    }

    private void initView() {
        // Requires the host activity to be a BaseActivity; any other host fails this cast.
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setTitle(getString(R.string.title_member_redeem));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_purple,
                view -> getActivity().onBackPressed());
        appBar.setBackgroundResourceX(R.color.palette_white);
        StatusBarUtil.setColor(getActivity(),
                getResources().getColor(R.color.palette_white));

        // Inflated with no parent and handed to the base class as its empty view, with the
        // redemption-specific empty message.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout
                .include_common_empty_page, null);
        setEmptyView(empty);
        setEmptyText(getString(R.string.member_card_redeem_list_empty_tip));
    }

    protected void refreshData() {
        presenter.refresh();
        startRefresh();
    }


    @Override
    public void setEmptyPageVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden page takes no layout space.
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        if (visible) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Only the adapter position is forwarded; the presenter resolves which item it means.
        presenter.onListItemClick(position);
    }

    @Override
    public void renderList(List<MemberRedeemModel> list) {
        // Hands the whole list to the adapter in one call.
        adapter.setViewModels(list);
    }
}
