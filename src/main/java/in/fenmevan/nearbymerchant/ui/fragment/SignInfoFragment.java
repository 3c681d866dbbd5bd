package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.view.SignInfoView;

import java.util.List;

/**
 * 签约界面
 */
public class SignInfoFragment extends BaseFragment<SignInfoPresenter> implements SignInfoView {


    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout vRefresh;
    @InjectView(R.id.signinfo_ll_content)
    LinearLayout contentView;
    @InjectView(R.id.signinfo_tv_ratedes)
    TextView tvRateDes;
    @InjectView(R.id.review_ll_content)
    LinearLayout reviewRootView;
    @InjectView(R.id.review_desc)
    TextView reviewDesc;
    @InjectView(R.id.trade_limit_value)
    TextView tradeLimitValue;
    @InjectView(R.id.ll_trade_limit)
    LinearLayout llTradeLimit;
    @InjectView(R.id.iv_split_line)
    View ivSplitLine;

    private SpManager spManager;
    private String userId;

    /**
     * The encoded user id is stored under "encode_user_id"; the whole arguments bundle is later
     * passed unchanged to presenter.init.
     */
    public static SignInfoFragment getInstance(String encodeUserId) {
        SignInfoFragment fragment = new SignInfoFragment();
        Bundle args = new Bundle();
        args.putString("encode_user_id", encodeUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter.setView happen only when an activity is present; otherwise
        // presenter stays unset for this attach.
        if (getActivity() != null) {
            UserComponent userComponent = getComponent(UserComponent.class);
            userComponent.inject(this);
            presenter.setView(this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sign_info, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // spManager and userId are assigned before presenter.init, and showReviewPassView reads
        // both of them.
        spManager = new SpManager(getActivity().getApplication());
        userId = UserCache.getInstance(getContext()).getUserId();
        vRefresh.setColorSchemeResources(R.color.palette_orange);
        presenter.init(getArguments());
        vRefresh.setOnRefreshListener(() -> presenter.getSingAndAuditInfo());
    }

    @Override
    public void showSignInfo(List<SignInfoModel> models) {
        tvRateDes.setVisibility(View.VISIBLE);
        // Clearing first keeps a refresh from appending a second copy of every row.
        contentView.removeAllViews();
        for (SignInfoModel model : models) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.view_sign_info, contentView, false);
            ImageView icon = (ImageView) item.findViewById(R.id.signinfo_iv_icon);
            TextView name = (TextView) item.findViewById(R.id.signinfo_tv_name);
            TextView rate = (TextView) item.findViewById(R.id.signinfo_tv_rate);
            ImageView line = (ImageView) item.findViewById(R.id.signinfo_iv_line);

            icon.setImageURI(model.getUri());

            name.setText(model.getName());
            rate.setText(model.getRate());

            // The row whose model equals the list's last element hides its divider; with models A,
            // B, C, rows A and B keep their lines and C hides its own.
            if (model.equals(models.get(models.size() - 1))) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            contentView.addView(item);
        }
    }

    /**
     * 设置可点击的审核提示文字
     */
    @Override
    public void setReviewPrompt(Spannable spannable) {
        // LinkMovementMethod is what makes clickable spans in the prompt respond to taps; without
        // it the text renders but cannot be clicked.
        reviewDesc.setMovementMethod(LinkMovementMethod.getInstance());
        reviewDesc.setText(spannable);
    }

    /**
     * 提示审核失败
     */
    @Override
    public void showReviewFailView(AuditInfoModel auditInfoModel) {
        reviewDesc.setVisibility(View.VISIBLE);
        reviewRootView.removeAllViews();
        // Without audit info the card area stays empty, and only the description remains visible.
        if (auditInfoModel.isHasInfo()) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.regist_review_fail, reviewRootView, false);
            TextView preview_state = (TextView) item.findViewById(R.id.tv_preview_state);
            BoldTextView review_info = (BoldTextView) item.findViewById(R.id.tv_preview_result);
            preview_state.setText(auditInfoModel.getAuditState());
            review_info.setText(auditInfoModel.getMemo());
            TextView reviewInfo = (TextView) item.findViewById(R.id.review_info);
            View bankInfoLl = item.findViewById(R.id.ll_review_info);
            bindReviewInfo(auditInfoModel, reviewInfo, bankInfoLl);
            // Contact-service taps are delegated to the presenter, as in the pass card.
            item.findViewById(R.id.tv_contact_service).setOnClickListener(v -> presenter.clickContactService());
            reviewRootView.addView(item);
        }
    }

    /**
     * 提示审核成功
     */
    @Override
    public void showReviewPassView(AuditInfoModel auditInfoModel) {
        reviewRootView.removeAllViews();
        //提示已审核成功,可以开始交易
        if (spManager.getBoolean("boolean_click_audit_know" + userId, false)) {
            presenter.initDescSpan();
            reviewDesc.setVisibility(View.VISIBLE);
            return;
        }
        if (auditInfoModel.isHasInfo()) {
            reviewDesc.setVisibility(View.GONE);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.regist_review_pass, reviewRootView, false);
            TextView reviewInfo = (TextView) item.findViewById(R.id.review_info);
            View bankInfoLl = item.findViewById(R.id.ll_review_info);
            bindReviewInfo(auditInfoModel, reviewInfo, bankInfoLl);
            item.findViewById(R.id.tv_i_know).setOnClickListener(v -> {
                spManager.save("boolean_click_audit_know" + userId, true);
                // Re-running this method after saving the flag takes the early-return branch,
                // which removes the card and shows the prompt instead.
                showReviewPassView(auditInfoModel);
            });
            item.findViewById(R.id.tv_contact_service).setOnClickListener(v -> presenter.clickContactService());
            //设置textview中显示的语句
            TextView preview_state = (TextView) item.findViewById(R.id.tv_preview_state);
            preview_state.setText(auditInfoModel.getAuditState());
            preview_state.setTextColor(getResources().getColor(R.color.palette_preview_pass));
            reviewRootView.addView(item);
        }
    }

    private void bindReviewInfo(AuditInfoModel model, TextView tvInfo, View bankInfoLl) {
        // TextUtils.isEmpty is true for both null and "", so either hides the whole info row.
        if (TextUtils.isEmpty(model.getInfo())) {
            bankInfoLl.setVisibility(View.GONE);
        } else {
            bankInfoLl.setVisibility(View.VISIBLE);
            // The presenter builds the styled text from the model, and this fragment only places
            // it.
            tvInfo.setText(presenter.createAuditInfoSpan(model));
        }
    }


    /**
     * 提示审核中，等待审核结果
     */
    @Override
    public void showReviewingView(AuditInfoModel auditInfoModel) {
        reviewRootView.removeAllViews();
        reviewDesc.setVisibility(View.GONE);
        if (auditInfoModel.isHasInfo()) {
            // The waiting state reuses the pass layout, hides its bottom section and colors the
            // state orange instead of the pass color.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.regist_review_pass, reviewRootView, false);
            item.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            TextView reviewInfo = (TextView) item.findViewById(R.id.review_info);
            View bankInfoLl = item.findViewById(R.id.ll_review_info);
            bindReviewInfo(auditInfoModel, reviewInfo, bankInfoLl);
            TextView preview_state = (TextView) item.findViewById(R.id.tv_preview_state);
            preview_state.setText(auditInfoModel.getAuditState());
            preview_state.setTextColor(getResources().getColor(R.color.palette_orange));
            reviewRootView.addView(item);
        }
    }

    @Override
    public void showFinalPassView(AuditInfoModel model) {
        // In the final-pass state both the card and the prompt are hidden, and nothing is added.
        reviewRootView.removeAllViews();
        reviewDesc.setVisibility(View.GONE);
    }

    @Override
    public void showTradeLimitView(boolean isShow, String tradeLimitValueTxt) {
        llTradeLimit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The text is set even when the row is hidden.
        tradeLimitValue.setText(tradeLimitValueTxt);
    }

    @Override
    public void showSplitLine(boolean isShow) {
        ivSplitLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.near_protocol)
    void clickNearProtocol() {
        // Opens the generic single-fragment activity, titled with the near_protocol string and
        // hosting NearProtocolFragment by class name.
        startActivity(CommonSingleActivity.getCallingIntent(getContext(), getString(R.string.near_protocol), NearProtocolFragment.class.getName()));
    }

    @Override
    public void showLoading() {
        // Posting defers the call to the view's message queue; the null check is needed because
        // ButterKnife.reset in onDestroyView nulls the field, and the runnable may run after that.
        vRefresh.post(() -> {
            if (vRefresh != null) {
                vRefresh.setRefreshing(true);
            }
        });
    }


    @Override
    public void hideLoading() {
        vRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The text is cleared before reset, because reset nulls the reviewDesc field.
        reviewDesc.setText("");
        ButterKnife.reset(this);
    }

}
