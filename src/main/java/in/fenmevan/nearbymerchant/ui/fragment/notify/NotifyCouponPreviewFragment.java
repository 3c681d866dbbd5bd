/*
 * Previews a coupon notification before it is created and lets the merchant confirm it.
 * newInstance places the creation model in the arguments as a Parcelable. onAttach injects the
 * presenter and requires the host to implement OnFragmentInteractionListener. onActivityCreated
 * hands that listener and the whole arguments bundle to the presenter, which fills the screen
 * through the setters. The confirm button logs a statistic event and asks the presenter to create
 * the coupon. The listener is dropped in onDetach and the view fields in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponPreviewView;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

import java.util.List;

/**
 * 优惠券通知创建 预览的 fragment
 */
public class NotifyCouponPreviewFragment extends BaseFragment<NotifyCouponPrePresenter> implements NotifyCouponPreviewView {
    @InjectView(R.id.btn_confirm_create)
    Button btnConfirmCreate;
    @InjectView(R.id.tv_notify_member_count)
    TextView tvNotifyMemberCount;
    @InjectView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @InjectView(R.id.tv_use_condition)
    TextView tvUseCondition;
    @InjectView(R.id.tv_notify_time)
    TextView tvNotifyTime;
    @InjectView(R.id.tv_validate_days)
    TextView tvValidateDays;
    @InjectView(R.id.ll_coupon_show_example)
    NotifyPreviewShowLayout llCouponShowExample;

    public static final String ARG_CREATE_MODEL = "create_model";

    private OnFragmentInteractionListener listener;

    public NotifyCouponPreviewFragment() {
        // Required empty public constructor
    }

    /**
     * The model must be Parcelable to go into the bundle; the bundle is later handed as a whole to
     * the presenter in onActivityCreated.
     */
    public static NotifyCouponPreviewFragment newInstance(NotifyCouponCreateModel model) {
        NotifyCouponPreviewFragment fragment = new NotifyCouponPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CREATE_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_coupon_preview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MemberComponent component = getComponent(MemberComponent.class);
        // Injection must come before setView, because presenter is only set by the component.
        component.inject(this);
        presenter.setView(this);
        // Unlike the list screen, a host without the listener interface is rejected at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is handed over here rather than in onAttach as on the detail screen, so the
        // presenter has none until the activity is created.
        presenter.setListener(listener);
        presenter.initData(getArguments());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the old activity after detaching; the
        // presenter was given the listener separately and is not told here.
        listener = null;
    }

    @Override
    public void setNotifyCount(String count) {
        tvNotifyMemberCount.setText(count);
    }

    @Override
    public void setCouponMoney(String money) {
        tvCouponMoney.setText(money);
    }

    @Override
    public void setUseCondition(String condition) {
        tvUseCondition.setText(condition);
    }

    @Override
    public void setNotifyTime(String time) {
        tvNotifyTime.setText(time);
    }

    @Override
    public void setValidateDays(String days) {
        tvValidateDays.setText(days);
    }

    @Override
    public void setShowStyle(List<NotifyCouponPreEntity.PreShow> list) {
        // The preview entries go straight to the preview layout without change.
        llCouponShowExample.setPreviewData(list);
    }

    @OnClick(R.id.btn_confirm_create)
    void onClickConfirmBtn() {
        // The event is logged on every tap, before the presenter is asked and whatever the
        // outcome.
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_COUPON_CONFIRM_COUNT");
        presenter.confirmCreate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Must be implemented by the host activity; its single callback takes a boolean flag, and the
     * presenter receives this listener in onActivityCreated.
     */
    public interface OnFragmentInteractionListener extends Interaction {
        void backToUpActivity(boolean isSuccess);
    }
}
