/*
 * Shows the expiry of the member service, or of an activity, and lets the merchant extend it. The
 * fragment is a passive view. onAttach injects it from MemberComponent, registers it with the
 * presenter and gives the presenter the host activity as its listener. onActivityCreated then
 * passes the fragment arguments to presenter.init, which drives initRender and the show/hide
 * layout calls. Back presses, both app bar buttons, pull-to-refresh and the confirm label all
 * forward to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

public class MemberTimeExtendFragment extends BaseFragment<MemberTimeExtendPresenter> implements MemberTimeExtendView {

    @InjectView(R.id.tv_member_card_extend_time)
    TextView tvMemberCardExtendTime;
    @InjectView(R.id.tv_member_card_extend_time_confirm)
    TextView tvMemberCardExtendTimeConfirm;
    @InjectView(R.id.tv_member_time_extend_name)
    TextView tvMemberTimeExtendName;
    @InjectView(R.id.srl_member_time_extend)
    SwipeRefreshLayout srlMemberTimeExtend;
    @InjectView(R.id.tv_member_time_expire)
    TextView tvMemberTimeExpire;

    /**
     * Argument keys of an activity's extension; the presenter reads them.
     */
    public static final String ARG_ACTIVITY_ID = "activity_id";
    public static final String ARG_CURRENT_ACTIVITY_END_TIME = "current_activity_end_time";
    public static final String ARG_MAX_ACTIVITY_DAYS = "max_activity_days";

    /**
     * The fragment is returned without arguments, so it shows the time-extend title unless
     * arguments containing ARG_ACTIVITY_ID are set before the app bar is built.
     */
    public static MemberTimeExtendFragment createFragment() {
        return new MemberTimeExtendFragment();
    }
    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // getArguments() is null when no arguments were set, hence the null check before
        // containsKey.
        appBar.setTitle(getString(getArguments() != null && getArguments().containsKey(ARG_ACTIVITY_ID) ? R.string.member_act_extend_title : R.string.member_time_extend_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> {
            presenter.handleBack();
        });
        appBar.setRightNavigation(getString(R.string.member_time_extend_appbar_right), (view) -> {
            presenter.clickAppBarRight();
        });
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // The press is reported as consumed here; what follows it is left to handleBack.
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The cast throws ClassCastException if the host activity does not implement
            // MemberTimeExtendView.InteractionListener.
            presenter.setListener((MemberTimeExtendView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_time_extend, null);
        ButterKnife.inject(this, view);
        srlMemberTimeExtend.setColorSchemeResources(R.color.palette_orange);
        // A pull gesture only asks the presenter to refresh; the spinner is stopped later through
        // hideLoading.
        srlMemberTimeExtend.setOnRefreshListener(() -> presenter.refresh());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    @Override
    public void showLoading() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. Posting defers setRefreshing to a later message, and the null check covers
        // the case where onDestroyView has reset the view in the meantime.
        Handler handler = new Handler();
        handler.post(() -> {
            if (null != srlMemberTimeExtend) {
                srlMemberTimeExtend.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Uses the same deferral and null check as showLoading, so a hide requested after a show
        // runs after it.
        Handler handler = new Handler();
        handler.post(() -> {
            if (null != srlMemberTimeExtend) {
                srlMemberTimeExtend.setRefreshing(false);
            }
        });
    }

    @Override
    public void initRender(MemberTimeExtendModel model) {
        tvMemberCardExtendTime.setText(model.getServiceExpireTime());
        tvMemberTimeExtendName.setText(model.getServiceTitle());
    }

    @Override
    public void showExpireLayout() {
        // Expired state: the button offers to buy, the date turns gray and the expiry notice
        // appears. hideExpireLayout sets all three back.
        tvMemberCardExtendTimeConfirm.setText(getString(R.string.common_buy_now));
        tvMemberCardExtendTime.setTextColor(getResources().getColor(R.color.palette_gray));
        tvMemberTimeExpire.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExpireLayout() {
        tvMemberCardExtendTimeConfirm.setText(getString(R.string.common_member_service_time_extend));
        tvMemberCardExtendTime.setTextColor(getResources().getColor(R.color.palette_orange));
        tvMemberTimeExpire.setVisibility(View.GONE);
    }

    @Override
    public void showFreeTrailLayout() {
        // Reuses the expiry notice view and gives it the free-trial text.
        tvMemberTimeExpire.setVisibility(View.VISIBLE);
        tvMemberTimeExpire.setText(R.string.member_time_extend_free_trying);
    }

    @Override
    public void hideFreeTrailLayout() {
        tvMemberTimeExpire.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_member_card_extend_time_confirm)
    public void onClickConfirm() {
        // Reached through the debouncing listener that the generated injector sets on the confirm
        // label.
        presenter.clickConfirm();
    }
}
