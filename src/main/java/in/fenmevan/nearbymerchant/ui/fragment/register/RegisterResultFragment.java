/*
 * Shows the outcome screen at the end of registration. onAttach injects the presenter and gives it
 * this view. onCreateView inflates and binds the layout, and onActivityCreated decides whether the
 * two description lines and the phone number are visible. Back and the confirm button both go to
 * the presenter, which decides what happens next.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.register.RegisterResultView;

public class RegisterResultFragment extends
                                    BaseFragment<RegisterResultPresenter> implements RegisterResultView {

    @InjectView(R.id.register_tv_des1)  TextView tvDes1;
    @InjectView(R.id.register_tv_des2)  TextView tvDes2;
    @InjectView(R.id.register_tv_phone) TextView tvPhone;

    /**
     * No arguments are passed; the screen depends only on the presenter and CommonUtils.
     */
    public static RegisterResultFragment createFragment(){
        return new RegisterResultFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.register_result_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // The presenter handles back first, and the base method's result is still returned.
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView run only while an activity is attached; otherwise neither happens.
        if (getActivity() != null){
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_result, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 定制版本隐藏说明和电话
        if (CommonUtils.isBggroup(getContext())) {
            // When CommonUtils.isBggroup is true, all three texts are hidden. The else branch
            // shows all three, so one layout serves both cases.
            tvDes1.setVisibility(View.GONE);
            tvDes2.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        } else {
            tvDes1.setVisibility(View.VISIBLE);
            tvDes2.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset runs after the base teardown and clears tvDes1, tvDes2 and tvPhone.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(){
        presenter.clickConfirm();
    }
}
