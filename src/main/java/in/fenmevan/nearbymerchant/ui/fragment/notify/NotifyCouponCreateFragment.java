/*
 * A form for creating a coupon notification, driven by its presenter. onAttach injects the
 * presenter, hands it this view and the host as the listener, and onCreateView inflates the layout
 * and binds the fields. onActivityCreated then calls presenter.init, which fills the member count,
 * the default condition amount, the valid days and the rule lines through this fragment's setters.
 * The preview button sends the five field texts to presenter.clickPreview. Moving on to preview is
 * left to the presenter, through the host's gotoPreview.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponCreateView;

import java.util.List;

/**
 * 红包通知创建 填表的 fragment；填好后交给宿主去预览
 */
public class NotifyCouponCreateFragment extends BaseFragment<NotifyCouponCreatePresenter> implements NotifyCouponCreateView {

    private TextView tvNotifyMemberCount;
    private EditText etTitle;
    private EditText etContent;
    private EditText etCouponAmt;
    private EditText etUseCondition;
    private EditText etValidDays;
    private LinearLayout llRules;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the other fragments there is no getActivity check, and the host must implement
        // InteractionListener or the cast throws ClassCastException at attach time.
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
        presenter.setListener((InteractionListener) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_coupon_create, container, false);
        tvNotifyMemberCount = (TextView) view.findViewById(R.id.tv_notify_member_count);
        etTitle = (EditText) view.findViewById(R.id.et_notify_title);
        etContent = (EditText) view.findViewById(R.id.et_notify_content);
        etCouponAmt = (EditText) view.findViewById(R.id.et_coupon_amt);
        etUseCondition = (EditText) view.findViewById(R.id.et_use_condition);
        etValidDays = (EditText) view.findViewById(R.id.et_valid_days);
        llRules = (LinearLayout) view.findViewById(R.id.ll_notify_rules);
        // The fields are read at click time as raw, untrimmed strings; parsing and checking them
        // is left to the presenter.
        view.findViewById(R.id.tv_preview).setOnClickListener(v -> presenter.clickPreview(etTitle.getText().toString(),
                etContent.getText().toString(), etCouponAmt.getText().toString(),
                etUseCondition.getText().toString(), etValidDays.getText().toString()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the setters the presenter calls from init find their views
        // already bound.
        presenter.init();
    }

    @Override
    public void setNotifyMemberCount(String userCountInfo) {
        tvNotifyMemberCount.setText(userCountInfo);
    }

    @Override
    public void setDefaultUsedConditionMoney(String userCondition) {
        etUseCondition.setText(userCondition);
    }

    @Override
    public void setDefaultValidateDays(String defaultDays) {
        etValidDays.setText(defaultDays);
    }

    @Override
    public void setRules(List<String> ruleList) {
        // Clears old lines first, so a second call replaces the rules instead of appending; an
        // empty list leaves the area blank.
        llRules.removeAllViews();
        for (String rule : ruleList) {
            TextView tvRule = new TextView(getContext());
            tvRule.setText(rule);
            llRules.addView(tvRule);
        }
    }

    /**
     * The host activity implements this to receive the filled-in model for preview.
     */
    public interface InteractionListener extends Interaction {
        void gotoPreview(NotifyCouponCreateModel model);
    }
}
