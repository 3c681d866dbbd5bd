/*
 * Lists the merchant's coupon notification activities and drives creating, viewing and removing
 * them. onActivityCreated builds the adapter, wires the back button and expiry tip, injects the
 * presenter, gives it this view and the host as interaction listener, and starts loading. The
 * presenter then pushes data back through the header, list and button methods here. A local
 * broadcast receiver, registered in that same step and unregistered in onDestroyView, asks the
 * presenter to refresh the payment state. The public callbacks createSuccessCallBack and
 * delSuccessCallBack let the host report a created or deleted coupon. List insertions and removals
 * are applied half a second after they are requested.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NotifyCouponsAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

public class NotifyCouponListFragment extends BaseListFragment<NotifyCouponListPresenter> implements NotifyCouponsAdapter.OnItemClickListener, ServiceExpireTipView.ExpireTipViewListener, NotifyCouponListView {
    @InjectView(R.id.coupon_v_header)
    NotifyListHeaderView headerView;
    @InjectView(R.id.tv_create_new_act)
    TextView tvCreateNewAct;
    @InjectView(R.id.view_service_expire_tip)
    ServiceExpireTipView serviceExpireTipView;
    @InjectView(R.id.iv_back)
    ImageView ivBack;

    private NotifyCouponsAdapter adapter;

    /**
     * Returns early on a null intent or a missing presenter; for either listed action it only asks
     * the presenter to refresh the payment state.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || presenter == null) {
                return;
            }
            if ("in.fenmevan.action.member_pay_success".equals(intent.getAction()) ||
                    "in.fenmevan.action.member_free_trail".equals(intent.getAction())) {
                presenter.refreshPayState();
            }
        }
    };

    public static NotifyCouponListFragment newInstance() {
        return new NotifyCouponListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_notify_coupon_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resumeImages();
    }

    /**
     * Order matters. Injection supplies presenter, which must exist before setInteractionListener,
     * setView and initData run. The receiver is registered last, after presenter is ready.
     */
    private void resumeImages() {
        adapter = new NotifyCouponsAdapter(getContext());
        adapter.setListener(this);
        rvBaseListFragment.setAdapter(adapter);
        ivBack.setOnClickListener(v -> getActivity().finish());
        serviceExpireTipView.setOnExpireTipViewListener(this);
        MemberComponent component = getComponent(MemberComponent.class);
        component.inject(this);
        // The interaction listener is optional here: a host without InteractionListener is simply
        // not passed on, whereas the detail and preview screens throw.
        if (getActivity() instanceof InteractionListener) {
            presenter.setInteractionListener((InteractionListener) getActivity());
        }
        presenter.setView(this);
        // The presenter gets the expiry tip view object directly rather than going through a
        // method of this view interface.
        presenter.initData(serviceExpireTipView);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(payReceiver,
                new IntentFilter("in.fenmevan.action.member_pay_success"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // This pairs with the registration in resumeImages. Because both happen once per view,
        // re-creating the view does not stack up registrations.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(payReceiver);
    }

    @Override
    public void setTotalSendCouponCount(String info) {
        headerView.setLeftText(info);
    }

    @Override
    public void setTotalSimulateConsume(String info) {
        headerView.setRightText(info);
    }

    @Override
    public void renderList(List<CouponNotifyItemModel> list) {
        adapter.setData(list);
    }

    @Override
    public void delItem(int position) {
        // This only notifies the adapter and removes nothing from its data, so that data must
        // already lack the item when the 500 ms delay ends. new Handler() binds to the calling
        // thread's looper, so this must be called on a thread that has one.
        new Handler().postDelayed(() -> {
            if (adapter != null) {
                adapter.notifyItemRemoved(position);
            }
        }, 500);
    }

    @Override
    public void addItem(CouponNotifyItemModel model, int position) {
        // The item is inserted after 500 ms and the list then scrolls to the top. For example, an
        // insert at position 0 becomes visible, while one further down may land off screen.
        new Handler().postDelayed(() -> {
            if (adapter != null && rvBaseListFragment != null) {
                adapter.addItem(model, position);
                rvBaseListFragment.scrollToPosition(0);
            }
        }, 500);
    }

    @Override
    public void showExpireDialog() {
        String title = getString(R.string.open_service_dialog_title);
        String content = getString(R.string.open_service_dialog_content);
        DialogFactory.getOpenServiceDialogBuilder()
                .setTitle(title)
                .setContent(content)
                .setClickListener(new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming follows the same path as the expiry tip's buy button;
                        // cancelling does nothing.
                        onClickBuyBtn();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build(getActivity()).show();
    }

    @Override
    public void showRepeatCreateTipDialog() {
        // Informational only: the title is empty and the confirm listener has no action of its
        // own.
        DialogFactory.getSingleBtnDialogBuilder().setTitle("").setMsg(getString(R.string.notify_only_create_one_act))
                .setConfirmClickListener(() -> {
                })
                .build(getActivity()).show();
    }

    /**
     * Only the background colour changes; taps still reach presenter.clickCreateNewAct in both
     * states.
     */
    @Override
    public void setCreateBtnUsable(boolean isUsable) {
        if (isUsable) {
            tvCreateNewAct.setBackgroundResource(R.color.palette_orange);
        } else {
            tvCreateNewAct.setBackgroundResource(R.color.palette_gray);
        }
    }

    @Override
    public void setCreateBtnVisible(boolean isVisible) {
        tvCreateNewAct.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_create_new_act)
    void onClickCreateNewAct() {
        presenter.clickCreateNewAct();
    }

    @Override
    public void clickCheckDetail(int position) {
        // Logs a statistic event for each detail tap, then hands the adapter position to the
        // presenter.
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_COUPON_DETAILS_COUNT");
        presenter.clickCoupon(position);
    }

    /**
     * The tip's show and hide events are ignored; only its buy button acts.
     */
    @Override
    public void onExpireTipShow(int topOffset) {
    }

    @Override
    public void onExpireTipHide() {

    }

    @Override
    public void onClickBuyBtn() {
        presenter.clickBuyBtn();
    }

    public void createSuccessCallBack() {
        // The presenter updates its list state first, then the base list starts its refresh.
        presenter.createSucRefreshList();
        startRefresh();
    }

    public void delSuccessCallBack(int position) {
        // Delegates removal of the coupon at this position to the presenter.
        presenter.delCouponFromList(position);
    }
}
