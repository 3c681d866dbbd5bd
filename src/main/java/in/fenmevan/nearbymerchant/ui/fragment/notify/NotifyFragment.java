/*
 * Shows the notification overview: summary counts with animated progress rings, an expiry tip with
 * a buy action, and a list of notification types. NotifyPresenter fills all of these in through
 * the NotifyView callbacks. Several sources ask the presenter to reload: local broadcasts for
 * member payment success or free trial, market creation and deletion events from
 * StateChangeListenerManager, and taps on the error view. Registration happens in
 * onActivityCreated and is undone in onDestroyView, so the two must stay paired. Taps on list
 * items, the back icon and the tip's buy button go to the presenter unchanged.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NotifyAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.NotifyView;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

import java.util.List;

import javax.inject.Inject;

public class NotifyFragment extends BaseFragment<NotifyPresenter> implements StateChangeListenerManager.StateChangeListener, NotifyAdapter.OnItemClickListener, ServiceExpireTipView.ExpireTipViewListener, NotifyView {

    /**
     * Filled by NotifyFragment_MembersInjector during the UserComponent injection in onAttach, and
     * used to register for market change events.
     */
    @Inject
    StateChangeListenerManager stateChangeListenerManager;
    @InjectView(R.id.notify_ll_header)
    View headerView;
    @InjectView(R.id.progress_real_name)
    CircleProgress cpProgress;
    @InjectView(R.id.notify_cp_progress_small)
    CircleProgress cpProgressSmall;
    // 标题
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    // 活跃会员
    @InjectView(R.id.notify_tv_active)
    TextView tvActive;
    // 流失会员
    @InjectView(R.id.notify_tv_inactive)
    RiseNumberTextView rnTvInActive;
    // 流失会员提示
    @InjectView(R.id.notify_tv_inactive_des)
    TextView tvInActiveDes;
    // 到期提示
    @InjectView(R.id.view_service_expire_tip)
    ServiceExpireTipView expireTipView;
    // 通知类型列表
    @InjectView(R.id.notify_rv)
    RecyclerView rvList;
    /**
     * Created once in onActivityCreated; every renderTypeList call replaces its data.
     */
    private NotifyAdapter adapter;

    /**
     * Reloads with true when either member action arrives; the presenter null check covers a
     * broadcast that comes while no presenter is set.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && presenter != null) {
                if ("in.fenmevan.action.member_pay_success".equals(intent.getAction()) || "in.fenmevan.action.member_free_trail".equals(intent.getAction())) {
                    presenter.initData(true);
                }
            }
        }
    };

    public static NotifyFragment createFragment() {
        return new NotifyFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Marks the fragment as having no app bar instead of hiding the bar view.
        setHasAppBar(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
            // The host activity is cast to Interaction, so an activity that does not implement it
            // makes attach throw ClassCastException.
            presenter.setListener((Interaction) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        ButterKnife.inject(this, view);
        tvTitle.setText(getString(R.string.notify_fragment_title));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        expireTipView.setOnExpireTipViewListener(this);
        // The tip view is given to the presenter before the first initData, so it is in place when
        // loading starts.
        presenter.setServiceExpireView(expireTipView);
        // The first load passes false. Reloads from broadcasts and market events pass true, and
        // the error-view retry passes false again.
        presenter.initData(false);
        adapter = new NotifyAdapter(getContext());
        adapter.setListener(this);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.member_pay_success");
        filter.addAction("in.fenmevan.action.member_free_trail");
        // Only the two member actions reach broadcastReceiver, and through LocalBroadcastManager
        // only broadcasts sent inside this app's process arrive.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, filter);
        stateChangeListenerManager.registerChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Mirrors the two registrations in onActivityCreated; otherwise the receiver and listener
        // would keep triggering reloads for a fragment whose views have been reset.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        stateChangeListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            showToast(getString(R.string.page_has_destroyed));
        }
    }

    @OnClick(R.id.iv_back)
    void clickBack(){
        presenter.handleBack();
    }

    @Override
    public void renderSummary(NotifySummaryModel summaryModel) {
        tvActive.setText(summaryModel.getActiveCount());
        tvInActiveDes.setText(summaryModel.getInActiveDes());
        // With zero inactive members the count-up animation is skipped and a fixed zero-people
        // string is shown instead.
        if (summaryModel.getInActiveCountL() != 0) {
            // Counts up from 0 to the inactive total over 1000 ms, with the person suffix
            // appended.
            rnTvInActive.withNumber(0, summaryModel.getInActiveCountL());
            rnTvInActive.setDuration(1000);
            rnTvInActive.setSuffix(getString(R.string.common_person));
            rnTvInActive.start();
        } else {
            rnTvInActive.setText(R.string.zero_people);
        }
        // Both rings get identical values from the same summary.
        updateProgress(cpProgress, summaryModel);
        updateProgress(cpProgressSmall, summaryModel);
    }

    private void updateProgress(CircleProgress progress, NotifySummaryModel summaryModel) {
        // A zero total leaves the ring untouched, which also keeps the division below from
        // dividing by zero.
        if (summaryModel.getTotalCountL() != 0) {
            if (summaryModel.getInActiveCountL() != 0) {
                progress.setAnimDuration(1000);
                progress.setInterpolator(new AccelerateDecelerateInterpolator());
                // Sweep is the inactive share as a percentage; for example, 30 inactive of 120
                // total gives 30 * 100 / 120 = 25.
                progress.setSweepValue(summaryModel.getInActiveCountL() * 100 / summaryModel.getTotalCountL());
                progress.setValueText(summaryModel.getTotalCount());
                progress.anim();
            } else {
                progress.setValueText(summaryModel.getTotalCount());
            }
        }
    }

    @Override
    public void renderTypeList(List<NotifyTypeModel> typeList) {
        adapter.setData(typeList);
    }

    @Override
    public void clickErrorView() {
        presenter.initData(false);
    }

    @Override
    public void showDialog(String freeTips) {
        // Single-button dialog with an empty title that shows the presenter's free-trial tips
        // text.
        DialogFactory.getSingleBtnDialogBuilder().setTitle("").setMsg(freeTips).setConfirmBtnText(getString(R.string.i_know_it)).build(getActivity()).show();
    }

    @Override
    public void onMarketCreated() {
        presenter.initData(true);
    }

    @Override
    public void onMarketDeleted() {
        presenter.initData(true);
    }

    /**
     * Market modifications trigger no reload; only creation and deletion do.
     */
    @Override
    public void onMarketModified() {

    }

    @Override
    public void onExpireTipShow(int tipHeight) {
        // headerView is null after onDestroyView, so a tip callback that arrives later changes
        // nothing.
        if (headerView != null) {
            // The header background switches between two drawables as the tip shows or hides;
            // tipHeight is not used.
            headerView.setBackgroundResource(R.drawable.layer_member_notify_bg2);
        }
    }

    @Override
    public void onExpireTipHide() {
        if (headerView != null) {
            headerView.setBackgroundResource(R.drawable.layer_member_notify_bg);
        }
    }

    @Override
    public void onClickBuyBtn() {
        presenter.clickBuyBtn();
    }

    @Override
    public void clickItem(int position) {
        presenter.clickItem(position);
    }

}
