/*
 * Shows the home screen as one RecyclerView list fed by HomePresenter, and passes the list's taps,
 * pull-downs and error retries back to the presenter. Injection happens in onAttach, where the
 * presenter also gets this view and the hosting activity as its interaction listener. Views are
 * bound in onCreateView, the list and a local broadcast receiver are set up in onActivityCreated,
 * and both are released in onDestroyView. A matching broadcast only raises needsRefresh, and the
 * reload runs one second after the next onResume. onResume, onPause and onHiddenChanged tell the
 * adapter about visibility changes.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.manager.DialogManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.adapter.HomeAdapter;
import in.fenmevan.nearbymerchant.ui.custom.HomeRvDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.StatusChangeDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.HomeView2;
import in.fenmevan.nearbymerchant.widget.FeedbackDialog;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeAdapter.HomeOperateListener, HomeView2 {
    @InjectView(R.id.home_recycle_view)
    HomePDRRecycleView recycleView;
    @InjectView(R.id.home_v_progress)
    View                  vProgress;
    @InjectView(R.id.iv_beer)
    ImageView             ivBeer;
    HomeAdapter           adapter;
    LinearLayoutManager   layoutManager;

    /**
     * Starts true so the first onResume loads data. The receiver sets it again, and onResume
     * clears it before scheduling, so several broadcasts between two resumes give only one reload.
     */
    private boolean needsRefresh = true;
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each action listed here is also tested in actionReceiver. The filter decides what is
        // delivered and the receiver decides whether the flag is set, so a new action must be
        // added in both places.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.fenmevan.action.member_pay_success");
        intentFilter.addAction("in.fenmevan.action.member_free_trail");

        intentFilter.addAction("in.fenmevan.action.tm_create");
        intentFilter.addAction("in.fenmevan.action.tm_delete");
        intentFilter.addAction("in.fenmevan.action.tm_update");

        intentFilter.addAction("in.fenmevan.action.jd_create");
        intentFilter.addAction("in.fenmevan.action.jd_delete");
        intentFilter.addAction("in.fenmevan.action.jd_update");

        intentFilter.addAction("in.fenmevan.action.hb_create");
        intentFilter.addAction("in.fenmevan.action.hb_delete");
        intentFilter.addAction("in.fenmevan.action.hb_update");

        intentFilter.addAction("in.fenmevan.action.tz_create");
        intentFilter.addAction("in.fenmevan.action.tz_delete");
        intentFilter.addAction("in.fenmevan.action.tz_update");
        // Paired with the unregister call in onDestroyView, so the receiver lives only as long as
        // the fragment's view.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(actionReceiver, intentFilter);
        layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setHasFixedSize(true);
        recycleView.addItemDecoration(new HomeRvDecoration(getContext()));
        adapter = new HomeAdapter(getContext());
        // The fragment is the adapter's HomeOperateListener, so taps and pull-downs in the list
        // arrive at the onClick and onRefresh methods below.
        adapter.setListener(this);
        recycleView.setAdapter(adapter);

        // The adapter is created before this call because presenter callbacks such as renderData
        // use it without a null check.
        presenter.initData();

        // The image is hidden when CommonUtils.isBggroup is true for this context and shown
        // otherwise.
        if (CommonUtils.isBggroup(getContext())) {
            ivBeer.setVisibility(View.GONE);
        } else {
            ivBeer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume needsRefresh is true, so it becomes false and a reload is
        // scheduled. A later resume without any broadcast in between only notifies the adapter.
        if (needsRefresh) {
            needsRefresh = false;
            scheduleRefresh();
        }

        if (adapter != null) {
            // Tells the adapter it is visible again; onPause and onHiddenChanged(true) send the
            // opposite.
            adapter.onHiddenChanged(false);
        }
    }

    /**
     * Delays the reload by 1000 ms on the list's handler; the view check skips it if the
     * fragment's view was destroyed (the fragment removed, replaced or detached) during the wait.
     */
    private void scheduleRefresh() {
        recycleView.postDelayed(() -> {
            if (getView() != null) {
                // With cached data the list's own refresh indicator shows over the old content.
                // Without it the full-screen progress view is shown. In both cases refreshData is
                // then requested.
                if (presenter.hasCacheData()) {
                    startRefresh();
                } else {
                    showLoading();
                }
                presenter.refreshData();
            }
        }, 1000);
    }

    /**
     * Reloads at once, bypassing the one-second delay and the needsRefresh flag. The presenter
     * check skips the call before injection has set it.
     */
    public void onNewIntent() {
        if (presenter != null) {
            startRefresh();
            presenter.refreshData();
        }
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        // The home screen shows no app bar. onHiddenChanged applies this again each time the
        // fragment reappears, because other tab fragments such as HomeServiceFragment turn the bar
        // on.
        setHasAppBar(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setHasAppBar(false);
        }

        if (adapter != null) {
            adapter.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onHiddenChanged(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainComponent) getComponent(MainComponent.class)).inject(this);
        if (getActivity() != null) {
            presenter.setView(this);
            // The hosting activity is cast to HomeInteractionListener, so an activity that does
            // not implement it causes a ClassCastException on attach.
            presenter.setInteractionListener((HomeView2.HomeInteractionListener) getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; any callback after this point sees them as null.
        ButterKnife.reset(this);
        // Matches the registration made in onActivityCreated.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(actionReceiver);
    }

    @Override
    public void showLoading() {
        // Guarded in case this is called after ButterKnife.reset has cleared the view fields.
        if (vProgress != null) {
            vProgress.setVisibility(View.VISIBLE);
        }
        // Calls the base method directly, so the error page is hidden without this class's
        // override setting the retry text.
        super.setErrorPageVisible(false);
    }

    @Override
    public void hideLoading() {
        vProgress.setVisibility(View.GONE);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        if (visible) {
            // The retry text is set only when the page is shown; tvError is a field of the base
            // class.
            tvError.setText(getString(R.string.common_net_error_retry));
        }
    }

    @Override
    public void clickErrorView() {
        // A retry always uses the full-screen progress view, unlike scheduleRefresh, which first
        // checks for cached data.
        showLoading();
        presenter.refreshData();
    }

    @Override
    public void updateApp(UpdateInfoModel infoModel) {
        UpdateManager.getUpdateManager().startUpdate(getActivity(), infoModel);
    }

    @Override
    public void showAuditUpdateDialog() {
        // Confirming opens the shop info page (SignInfoFragment inside CommonSingleActivity,
        // titled shop_info_title) and then switches the main activity to the Me tab.
        StatusChangeDialog dialog = DialogFactory.getStatusChangeDialogBuilder().setStatusChangeClickListener(() -> {
            startActivity(CommonSingleActivity.getCallingIntent(
                    getActivity(), getActivity().getString(R
                            .string.shop_info_title),
                    SignInfoFragment.class.getName()));
            changeToMeTab();
        }).build(getActivity());
        // Queued through DialogManager rather than shown directly.
        DialogManager.getInstance().addDialog(dialog, 0);
    }

    @Override
    public void showFeedbackDialog(DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        FeedbackDialog dialog = new FeedbackDialog(getActivity());
        dialog.setDoubleBtnClickListener(listener);
        DialogManager.getInstance().addDialog(dialog, 2);
    }

    @Override
    public void startRefresh() {
        adapter.startRefresh();
    }

    @Override
    public void stopRefresh() {
        adapter.stopRefresh();
    }

    @Override
    public void renderData(List<HomePresenter.BlockDataWrapper> data) {
        // The second argument is true when the presenter holds no cached data.
        adapter.notifyDataChanged(data, !presenter.hasCacheData());
    }

    @Override
    public void refreshAdvice(HomePresenter.BlockDataWrapper wrapper) {
        adapter.refreshAdvice(wrapper);
    }

    @Override
    public void setRefreshable(boolean setRefreshable) {
        adapter.setRefreshable(setRefreshable);
    }

    @Override
    public void changeToMeTab() {
        FragmentActivity activity = getActivity();
        // Only MainActivity can switch tabs; under any other host this does nothing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onTabMeClicked();
        }
    }

    @Override
    public void onClickHeaderBtn(String deepLink) {
        presenter.clickHeaderBtn(deepLink);
    }

    @Override
    public void onClickNotify() {
        presenter.clickNotify();
    }
    @Override
    public void onRefresh() {
        presenter.refreshData();
        // The statistics event is recorded after the refresh request has been sent.
        NearStatistic.onSdkEvent(getContext(), "PULL_DOWN_RELOAD");
    }

    @Override
    public void onClickService(int pos) {
        presenter.clickHomeService(pos);
    }

    @Override
    public void onClickData(int pos) {
        presenter.clickDataCard(pos);
    }

    @Override
    public void onClickAdvice() {
        presenter.clickAdvice();
    }

    @Override
    public void onClickBanner(int pos) {
        presenter.clickBanner(pos);
    }

    @Override
    public void onClickNextAdvice() {
        presenter.clickNextAdvice();
    }

    /**
     * Created with the fragment, before onActivityCreated registers it.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The presenter is null until injection in onAttach, so broadcasts arriving before
            // then are ignored.
            if (intent != null && presenter != null) {
                String action = intent.getAction();
                if ("in.fenmevan.action.member_pay_success".equals(action)
                        || "in.fenmevan.action.member_free_trail".equals(action)
                        || "in.fenmevan.action.hb_create".equals(action)
                        || "in.fenmevan.action.hb_delete".equals(action)
                        || "in.fenmevan.action.hb_update".equals(action)
                        || "in.fenmevan.action.jd_create".equals(action)
                        || "in.fenmevan.action.jd_delete".equals(action)
                        || "in.fenmevan.action.jd_update".equals(action)
                        || "in.fenmevan.action.tm_create".equals(action)
                        || "in.fenmevan.action.tm_delete".equals(action)
                        || "in.fenmevan.action.tm_update".equals(action)
                        || "in.fenmevan.action.tz_create".equals(action)
                        || "in.fenmevan.action.tz_delete".equals(action)
                        || "in.fenmevan.action.tz_update".equals(action)) {
                    // Only marks the data as stale. A broadcast received while the fragment is
                    // already resumed causes no reload until the next pause and resume.
                    needsRefresh = true;
                }
            }
        }
    };
}
