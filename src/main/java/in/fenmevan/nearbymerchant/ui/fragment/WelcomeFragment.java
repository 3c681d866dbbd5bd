/*
 * Shows the welcome screen, which switches between a start image with a skip button and a
 * login/register guide, and forwards each tap to a WelcomePresenter. onAttach injects dependencies
 * and gives the presenter this view, and onCreateView inflates and binds the layout. After that,
 * the presenter drives the screen through the WelcomeView methods. onDestroyView unbinds the views
 * before releasing presenter resources. The start image carries its click value in its view tag,
 * which showStartPage sets and onImageClick reads back.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.EnvironmentComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.WelcomeView;

/**
 * @desc: 迎宾页面
 */
public class WelcomeFragment extends BaseFragment<WelcomePresenter> implements WelcomeView {

    //登录文本
    @InjectView(R.id.tv_login_guide_login)
    TextView tvLoginGuideLogin;
    //登录布局
    @InjectView(R.id.ll_login)
    LinearLayout llLogin;
    //注册文本
    @InjectView(R.id.tv_login_guide_register)
    TextView tvLoginGuideRegister;
    //注册布局
    @InjectView(R.id.rl_register_guide)
    RelativeLayout rlRegisterGuide;
    //闪屏布局
    @InjectView(R.id.rl_start_page_layout)
    RelativeLayout rlStartPageLayout;
    //闪屏图片
    @InjectView(R.id.sdv_start_image)
    SimpleDraweeView sdvStartImage;
    //注册提示文本
    @InjectView(R.id.tv_register_hint)
    TextView tvRegisterHint;
    //跳过 按钮
    @InjectView(R.id.btn_jump)
    TextView btnSkip;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills presenter, so setView must come after it. Both steps happen only when an
        // activity is present.
        if (null != getActivity()) {
            ((EnvironmentComponent)this.getComponent(EnvironmentComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.activity_login_guide, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the presenter is released, so WelcomeView calls after this find
        // null fields. The null checks in showRegisterGuide and showDefaultStartPage cover that
        // case.
        ButterKnife.reset(this);
        presenter.releaseResource();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Turns the app bar off after the base class has set it up.
        setHasAppBar(false);
    }

    //region WelcomeView

    /**
     * 加载闪屏图
     *
     * @param imageUrl 闪屏图地址
     * @param clickUrl 点击闪屏图时使用的标记
     */
    @Override
    public void showStartPage(String imageUrl, String clickUrl) {
        // Unlike the two methods below, this one has no null checks, so call it only while the
        // views are bound.
        rlStartPageLayout.setVisibility(View.VISIBLE);
        rlRegisterGuide.setVisibility(View.GONE);
        sdvStartImage.setImageURI(Uri.parse(imageUrl));
        // The click value rides on the view tag, so onImageClick can hand it to the presenter
        // without a separate field.
        sdvStartImage.setTag(clickUrl);
    }

    /**
     * 显示登录等引导页
     */
    @Override
    public void showRegisterGuide() {
        if (null != rlStartPageLayout) {
            rlStartPageLayout.setVisibility(View.GONE);
        }
        if (null != rlRegisterGuide) {
            rlRegisterGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示默认的闪屏页
     */
    @Override
    public void showDefaultStartPage() {
        if (null != rlStartPageLayout) {
            rlStartPageLayout.setVisibility(View.VISIBLE);
        }
        if (null != rlRegisterGuide) {
            rlRegisterGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSkipButtonText(String text) {
        btnSkip.setText(text);
    }

    @Override
    public void setSkipButtonVisible(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        btnSkip.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //endregion

    //region 界面事件

    /**
     * 引导页点注册
     */
    @OnClick(R.id.tv_login_guide_register)
    public void onLoginGuideRegister() {
        presenter.clickRegister();
    }

    /**
     * 引导页点登录
     */
    @OnClick(R.id.tv_login_guide_login)
    public void onLoginClick() {
        presenter.clickLogin();
    }

    /**
     * 欢迎图点击
     */
    @OnClick(R.id.sdv_start_image)
    public void onImageClick() {
        // Passes the tag as an Object. It holds the clickUrl from the most recent showStartPage
        // call.
        presenter.clickAdImage(sdvStartImage.getTag());
    }

    /**
     * 跳过广告图
     */
    @OnClick(R.id.btn_jump)
    public void jumpNext() {
        // Logs the skip event with the account role first, then asks the presenter to move to the
        // next view.
        NearStatistic.onSdkEventWithAccountRole(getContext(), "START_PAGE_PASS");
        presenter.changeToNextView();
    }
    //endregion


}
