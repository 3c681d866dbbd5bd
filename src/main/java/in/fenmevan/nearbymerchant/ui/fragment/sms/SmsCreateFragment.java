/*
 * Builds the screen for creating a bulk SMS. The presenter pushes a SmsPopularCreateModel into
 * renderData. That fills the attention tip, member count, SMS count and unit price, then builds
 * two collapsible lists of template views, one for activity templates and one for common
 * templates. Picking a template in either group unchecks every template in both groups, checks the
 * tapped one and reports it to the presenter. The presenter answers through setChosenTemplateName
 * and setCreateBtnSelected. Back presses, the buy button and activity results are all forwarded to
 * the presenter, which must get setView before init.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;
import in.fenmevan.nearbymerchant.presenter.sms.SmsCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.sms.SmsCreateView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;
import in.fenmevan.nearbymerchant.widget.SmsTemplateView;

import java.util.ArrayList;
import java.util.List;

public class SmsCreateFragment extends BaseFragment<SmsCreatePresenter> implements SmsCreateView {

    @InjectView(R.id.tv_attention_note)
    TextView tvAttentionNote;
    @InjectView(R.id.civ_real_member_count)
    CommonItemView civRealMemberCount;
    @InjectView(R.id.civ_sms_send_count)
    CommonItemView civSmsSendCount;
    @InjectView(R.id.civ_sms_unit_price)
    CommonItemView civSmsUnitPrice;
    @InjectView(R.id.civ_choose_sms_template)
    CommonItemView civChooseSmsTemplate;
    //活动模板
    @InjectView(R.id.sms_template_group_name)
    TextView smsTemplateGroupName;
    @InjectView(R.id.iv_activity_template_arrow)
    ImageView ivActivityTemplateArrow;
    @InjectView(R.id.ll_activity_template_list)
    LinearLayout llActivityTemplateList;
    @InjectView(R.id.ll_activity_template)
    LinearLayout llActivityTemplate;
    //常用模板
    @InjectView(R.id.sms_common_template_group_name)
    TextView smsCommonTemplateGroupName;
    @InjectView(R.id.iv_common_template_arrow)
    ImageView ivCommonTemplateArrow;
    @InjectView(R.id.ll_common_template_list)
    LinearLayout llCommonTemplateList;
    @InjectView(R.id.ll_common_template)
    LinearLayout llCommonTemplate;

    @InjectView(R.id.tv_buy_and_send)
    TextView tvBuyAndSend;


    /**
     * Holds the template views in the same order they were added to llActivityTemplateList. The
     * position passed to each click listener indexes into this list.
     */
    List<SmsTemplateView> activityTemplateViews = new ArrayList<>();
    /**
     * Same role for the common group, matched with llCommonTemplateList.
     */
    List<SmsTemplateView> commonTemplateViews = new ArrayList<>();

    public static SmsCreateFragment newInstance() {
        return new SmsCreateFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_popular_create, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // appBar comes from the base fragment. Back in the bar goes through the presenter so it
        // can decide whether to leave the screen.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.clickBackBtn());
        presenter.setView(this);
        // newInstance sets no arguments, so getArguments() is null here unless something else
        // supplied them.
        presenter.init(getArguments());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.clickBackBtn();
        // Returning true reports the press as handled, leaving the whole back decision to
        // clickBackBtn.
        return true;
    }

    @OnClick(R.id.ll_member_template_title)
    public void onClickMemberTemplateTitle() {
        // Toggles instead of setting: a visible list collapses and anything else (GONE or
        // INVISIBLE) expands. The arrow then points up when open and down when closed.
        boolean expand = llActivityTemplateList.getVisibility() == View.VISIBLE ? false : true;
        llActivityTemplateList.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (expand) {
            ivActivityTemplateArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            ivActivityTemplateArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    @OnClick(R.id.ll_common_template_title)
    public void onClickCommonTemplateTitle() {
        // Same toggle for the common list and its arrow.
        boolean expand = llCommonTemplateList.getVisibility() == View.VISIBLE ? false : true;
        llCommonTemplateList.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (expand) {
            ivCommonTemplateArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            ivCommonTemplateArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void renderData(SmsPopularCreateModel smsPopularCreateModel) {
        //tip
        SpannableString attention = new SpannableString(getString(R.string.attention) + getString(R.string.china_colon) + smsPopularCreateModel.getCreateTip());
        // Colors characters 0 to 3 of the combined text in orange, meant to cover the attention
        // prefix. The text must have at least three characters or setSpan throws.
        attention.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(getResources(), R.color.palette_orange)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvAttentionNote.setText(attention);

        //实名会员数量
        civRealMemberCount.setRightTvText(getString(R.string.common_placeholder_person, smsPopularCreateModel.getRealNameCount()));
        //短信数量
        civSmsSendCount.setRightTvText(getString(R.string.common_placeholder_strip, smsPopularCreateModel.getSendSmsCount()));
        //短信单价
        civSmsUnitPrice.setRightTvText(getString(R.string.common_placeholder_yuan_per_strip, MoneyUtil.convertFromUnitPrice(String.valueOf(smsPopularCreateModel.getSmsUnitPrice()), getContext())));
        //活动模板 常用模板
        renderActivityTemplates(smsPopularCreateModel.getMemberTemplateGroup());
        // Both groups are built before the default selection below, because the fallback depends
        // on whether activityTemplateViews ended up empty.
        renderCommonTemplates(smsPopularCreateModel.getCommonTemplateGroup());

        //默认展开并选中一个模板，没有活动模板时展开常用模板
        if (activityTemplateViews != null && activityTemplateViews.size() > 0) {
            // Because this toggles, the activity list opens only if it was not already visible at
            // this point.
            onClickMemberTemplateTitle();
            // Takes the child at index 1 of the activity list. If fewer than two children exist,
            // nothing is preselected.
            View defaultTemplate = llActivityTemplateList.getChildAt(1);
            if (defaultTemplate != null) {
                defaultTemplate.performClick();
            }
        } else if (commonTemplateViews != null && commonTemplateViews.size() > 0) {
            onClickCommonTemplateTitle();
            // For the common list the first child, index 0, is taken instead.
            View defaultTemplate = llCommonTemplateList.getChildAt(0);
            if (defaultTemplate != null) {
                defaultTemplate.performClick();
            }
        }
    }

    @Override
    public void setChosenTemplateName(String templateName) {
        // A null name leaves the chooser row's current text unchanged.
        if (templateName != null) {
            civChooseSmsTemplate.setRightTvText(getString(R.string.common_placeholder_chosen, templateName));
        }
    }

    @Override
    public void setCreateBtnSelected(boolean selected) {
        // Only the selected state changes; the button still forwards taps to payAndSend whether or
        // not it is selected.
        tvBuyAndSend.setSelected(selected);
    }

    private void renderActivityTemplates(SmsPopularCreateModel.SmsTemplateGroup templateGroup) {
        // An empty or missing group hides the whole activity section instead of showing an empty
        // header.
        if (templateGroup != null && templateGroup.getSmsTemplates() != null && templateGroup.getSmsTemplates().size() > 0) {
            // Only the tracking list is cleared; the layout keeps any rows added earlier and new
            // rows are appended after them.
            activityTemplateViews.clear();
            llActivityTemplate.setVisibility(View.VISIBLE);
            smsTemplateGroupName.setText(templateGroup.getGroupName());
            List<SmsPopularCreateModel.SmsTemplate> smsTemplates = templateGroup.getSmsTemplates();
            int templateSize = smsTemplates.size();
            for (int i = 0; i < templateSize; i++) {
                SmsPopularCreateModel.SmsTemplate smsTemplate = smsTemplates.get(i);
                SmsTemplateView smsTemplateView = new SmsTemplateView(getContext());
                smsTemplateView.setTemplateTitle(smsTemplate.getTemplateName());
                smsTemplateView.setTemplateContent(smsTemplate.getContent());
                smsTemplateView.setChecked(false);
                // Every row but the last shows a divider. With three templates, rows 0 and 1 get
                // one and row 2 does not.
                smsTemplateView.setDividerVisible(i != templateSize - 1);
                smsTemplateView.setClickListener((view, position) -> {
                    // Clears both groups, so at most one template across activity and common is
                    // checked at a time.
                    clearAllTemplateChecks();
                    // Example: tapping the third row delivers position 2, which checks
                    // activityTemplateViews[2] and sends that row's captured template to the
                    // presenter.
                    activityTemplateViews.get(position).setChecked(true);
                    presenter.chooseMemberTemplate(smsTemplate);
                }, i);

                llActivityTemplateList.addView(smsTemplateView);
                activityTemplateViews.add(smsTemplateView);
            }
        } else {
            // With no activity templates the section stays hidden, and renderData falls back to
            // the common group.
            llActivityTemplate.setVisibility(View.GONE);
        }
    }

    private void renderCommonTemplates(SmsPopularCreateModel.SmsTemplateGroup templateGroup) {
        if (templateGroup != null && templateGroup.getSmsTemplates() != null && templateGroup.getSmsTemplates().size() > 0) {
            commonTemplateViews.clear();
            llCommonTemplate.setVisibility(View.VISIBLE);
            smsCommonTemplateGroupName.setText(templateGroup.getGroupName());
            List<SmsPopularCreateModel.SmsTemplate> smsTemplates = templateGroup.getSmsTemplates();
            int templateSize = smsTemplates.size();
            for (int i = 0; i < templateSize; i++) {
                SmsPopularCreateModel.SmsTemplate smsTemplate = smsTemplates.get(i);
                SmsTemplateView smsTemplateView = new SmsTemplateView(getContext());
                smsTemplateView.setTemplateTitle(smsTemplate.getTemplateName());
                smsTemplateView.setTemplateContent(smsTemplate.getContent());
                smsTemplateView.setChecked(false);
                smsTemplateView.setDividerVisible(i != templateSize - 1);
                // Mirrors the activity listener but reports through chooseCommonTemplate, so the
                // presenter can tell which group the pick came from.
                smsTemplateView.setClickListener((view, position) -> {
                    clearAllTemplateChecks();
                    commonTemplateViews.get(position).setChecked(true);
                    presenter.chooseCommonTemplate(smsTemplate);
                }, i);

                llCommonTemplateList.addView(smsTemplateView);
                commonTemplateViews.add(smsTemplateView);
            }
        } else {
            // Hides the common section when its group is missing or empty.
            llCommonTemplate.setVisibility(View.GONE);
        }
    }

    private void clearAllTemplateChecks() {
        clearActivityTemplateChecks();
        clearCommonTemplateChecks();
    }

    private void clearActivityTemplateChecks() {
        if (activityTemplateViews != null && activityTemplateViews.size() > 0) {
            for (SmsTemplateView smsTemplateView : activityTemplateViews) {
                smsTemplateView.setChecked(false);
            }
            // After unchecking, the last row's divider is set hidden again, keeping the
            // no-divider-on-last-row rule from rendering.
            activityTemplateViews.get(activityTemplateViews.size() - 1).setDividerVisible(false);
        }
    }

    private void clearCommonTemplateChecks() {
        if (commonTemplateViews != null && commonTemplateViews.size() > 0) {
            for (SmsTemplateView smsTemplateView : commonTemplateViews) {
                smsTemplateView.setChecked(false);
            }
            // Same last-row divider rule for the common group.
            commonTemplateViews.get(commonTemplateViews.size() - 1).setDividerVisible(false);
        }
    }

    @OnClick(R.id.tv_buy_and_send)
    public void onClickBuyAndSend() {
        // The presenter decides what buying and sending requires; the fragment only forwards the
        // tap.
        presenter.payAndSend();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the template view lists still hold their views until the
        // fragment itself goes away.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities started during the flow go to the presenter, which must match
        // the request codes it started them with.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
}
