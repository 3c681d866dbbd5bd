/*
 * Edit page for a member benefit text, with a list of rule lines shown above the input.
 * newInstance either leaves arguments unset or stores an id and existing content. presenter.init
 * reads these arguments and calls back renderRule and setContent. The presenter handles the back
 * button, and clickPreview passes it the trimmed text for preview. The error-view retry calls init
 * again with null arguments.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightCreateView;
import in.fenmevan.nearbymerchant.widget.DraTextView;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

import java.util.List;

/**
 * 会员权益 创建页.
 */

public class MemberRightCreateFragment extends BaseFragment<MemberRightCreatePresenter> implements MemberRightCreateView {

    /**
     * Argument keys written by the two-argument newInstance, for presenter.init to read.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CONTENT = "content";

    public static MemberRightCreateFragment newInstance() {
        return new MemberRightCreateFragment();
    }

    public static MemberRightCreateFragment newInstance(String id,String content) {
        MemberRightCreateFragment fragment = new MemberRightCreateFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        args.putString(EXTRA_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.create_et_content)
    WordCountEditText etContent;

    @InjectView(R.id.create_ll_rule)
    LinearLayout llRule;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
        // The view is attached here so it is in place before onActivityCreated calls init.
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_create, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records one creation event each time the fragment's activity is created.
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_ACTIVITY_CREATE_COUNT");
        // Receives null from the no-argument newInstance, and the id and content bundle from the
        // two-argument one.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        this.setHasAppBar(true);
        // Back is delegated to the presenter instead of popping the page directly.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.privilege_edit_navi_title));
    }

    @Override
    public void renderRule(List<String> list) {
        // Each string adds one row to llRule without clearing earlier rows, so a second call
        // appends a second set.
        for (String s : list) {
            DraTextView textView = new DraTextView(getContext());
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 5 dp top gap between rows and an 8 dp gap between the orange dot and the text.
            layoutParams.setMargins(0, ScreenUtil.dip2px(getContext(),5),0,0);
            textView.setLayoutParams(layoutParams);
            textView.setLeftDrawables(ResourceUtil.getDrawable(getResources(),
                    R.drawable.shape_circle_orange_dot5));
            textView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(),
                    8));
            textView.setTextColor(ResourceUtil.getColor(getResources(),
                    R.color.palette_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            // Rules are parsed with Html.fromHtml, so they may carry simple markup.
            textView.setText(Html.fromHtml(s));
            llRule.addView(textView);
        }
    }

    @Override
    public void clickErrorView() {
        // The retry passes null rather than getArguments(), so any id and content given at
        // creation are not passed to init again.
        presenter.init(null);
    }

    @Override
    public void setContent(String content) {
        // Null or empty content leaves the editor unchanged.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // Moves the caret to the end of the filled text, for example to index 5 for a
            // five-character text.
            etContent.getEditor().setSelection(content.length());
        }
    }

    @OnClick(R.id.create_tv_preview)
    void clickPreview() {
        // Leading and trailing whitespace is trimmed before the text reaches the presenter.
        presenter.clickPreviewBtn(etContent.getText().toString().trim());
    }
}
