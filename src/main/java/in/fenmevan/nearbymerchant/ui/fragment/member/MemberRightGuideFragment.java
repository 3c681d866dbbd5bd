/*
 * Shows the member right guide, with the shared app bar hidden, its own back icon and title, and a
 * content container that renderInitView reveals. onAttach injects the presenter and links this
 * view once an activity is present, and onCreateView inflates and binds the layout.
 * onActivityCreated then sets the title, hands the arguments to the presenter and decides whether
 * the other-case link is shown. Taps and back presses all go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.member.MemberRightGuideView;

public class MemberRightGuideFragment extends BaseFragment<MemberRightGuidePresenter> implements MemberRightGuideView {

    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.guide_sv_content)
    View vContent;

    @InjectView(R.id.guide_tv_othercase)
    TextView tvOtherCase;

    /**
     * createFragment sets no arguments, so unless a caller adds some, getArguments returns null
     * and presenter.init receives null.
     */
    public static MemberRightGuideFragment createFragment() {
        MemberRightGuideFragment fragment = new MemberRightGuideFragment();
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        bar.setVisibility(View.GONE);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and the view link happen together, so the presenter gets this view as soon as
        // it is injected.
        if (getActivity() != null) {
            ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_guide, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tvTitle.setText(getString(R.string.privilege_guide_navi_title));
        presenter.init(getArguments());

        // When isBggroup holds for this context the other-case link is hidden, otherwise it is
        // shown. Setting it both ways means the layout default does not matter.
        if (CommonUtils.isBggroup(getContext())) {
            tvOtherCase.setVisibility(View.GONE);
        } else {
            tvOtherCase.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void renderInitView() {
        // The content starts with whatever visibility the layout gives it and is only ever made
        // visible here.
        vContent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.guide_tv_othercase)
    void clickOtherCase() {
        presenter.clickOtherCase();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.guide_tv_create)
    void clickCreateNow() {
        presenter.clickCreateNow();
    }
}
