/*
 * Shows the details of one coupon notification and lets the merchant end it. newInstance stores
 * the coupon id in the arguments. onAttach injects the presenter through the member component and
 * gives it this view and the host activity as listener. onActivityCreated then passes the
 * arguments to the presenter, which fills the screen through the setters here. The view fields are
 * bound in onCreateView and cleared in onDestroyView, so the setters only work between those two
 * calls. showDelBtn adds an overflow button whose single menu item asks the presenter to end the
 * coupon activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponDetailView;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

import java.util.List;

public class NotifyCouponDetailFragment extends BaseFragment<NotifyCouponDetailPresenter> implements NotifyCouponDetailView {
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
    NotifyPreviewShowLayout notifyPreviewShowLayout;

    public static final String ARG_COUPON_ID = "coupon_id";

    private OnFragmentInteraction listener;

    public NotifyCouponDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The id goes into the arguments bundle rather than a field because arguments survive when the
     * system re-creates the fragment through the empty constructor.
     */
    public static NotifyCouponDetailFragment newInstance(String couponId) {
        NotifyCouponDetailFragment fragment = new NotifyCouponDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ID, couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_coupon_detail, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the next line, because presenter is only set by the
        // component.
        MemberComponent component = getComponent(MemberComponent.class);
        component.inject(this);
        presenter.setView(this);
        // The host activity must implement OnFragmentInteraction. Any other host fails here with a
        // RuntimeException, which is raised after the presenter already has this view set.
        if (context instanceof OnFragmentInteraction) {
            listener = (OnFragmentInteraction) context;
            presenter.setListener(listener);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here rather than in onAttach because the presenter's results go into the bound
        // views, which exist only after onCreateView.
        presenter.initData(getArguments());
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
    public void showDelBtn() {
        // The statistic event is logged once, when the button is installed, not on each tap.
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_COUPON_DETAILS_MORE_COUNTT");
        appBar.setRightNavigation(R.drawable.btn_more_orange, v -> new AlertDialog.Builder(getContext())
                .setItems(new CharSequence[]{getString(R.string.coupon_detail_tv_finish_coupon_activity)},
                        (dialog, which) -> {
                            // The dialog lists a single item, so index 0 is the only choice that
                            // reaches the presenter.
                            if (which == 0) {
                                ((NotifyCouponDetailPresenter) presenter).clickDelCouponBtn();
                            }
                        }).create().show());
    }

    @Override
    public void showSomeExplain(List<NotifyCouponPreEntity.PreShow> list) {
        notifyPreviewShowLayout.setPreviewData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields so the fragment does not keep the destroyed layout reachable while
        // its view is gone.
        ButterKnife.reset(this);
    }

    /**
     * Must be implemented by the host activity; onAttach passes the instance on to the presenter,
     * and delSuccess is its one callback.
     */
    public interface OnFragmentInteraction extends Interaction {
        void delSuccess();
    }
}
