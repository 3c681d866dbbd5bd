/*
 * Collects a new manage password twice and passes both entries to
 * InitAdministrationPasswordPresenter. Statistics events are recorded when the page opens and when
 * OK is pressed. The presenter is injected from the UserComponent in onAttach and receives this
 * view in onActivityCreated, after the views are bound.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.InitAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 初始化管理密码
 */

public class InitAdministrationPasswordFragment extends BaseFragment<InitAdministrationPasswordPresenter> {
    @InjectView(R.id.et_password_0)
    EditText etPassword0;
    @InjectView(R.id.et_password_1)
    EditText etPassword1;

    /**
     * Returns a fresh instance with no arguments, typed as BaseFragment.
     */
    public static BaseFragment getInstance() {
        InitAdministrationPasswordFragment fragment = new InitAdministrationPasswordFragment();
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        bar.setTitle(R.string.set_manage_password);
        // The back arrow finishes the whole hosting activity rather than popping only this
        // fragment.
        bar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        bar.setShowRight(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_init_administration_password, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        // Recorded on each onActivityCreated, so it counts page openings.
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SETTING_MANAGE_PASSWORD_PAGE");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_ok)
    void okClick() {
        // Logged before the inputs are read, so it counts every press whatever was entered.
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SETTING_MANAGE_PASSWORD_SURE");
        // Both raw texts, including empty ones, are passed on unchanged; no comparison or check
        // happens here.
        String password0 = etPassword0.getText().toString();
        String password1 = etPassword1.getText().toString();
        presenter.initAdministrationPassword(password0, password1);
    }
}
