/*
 * Lets the user set a new management password with a verification code sent to the mobile number
 * held in UserCache. onAttach runs first: it injects the presenter and stores the context and the
 * host activity. onCreate then reads UserCache with that stored context, onCreateView inflates and
 * binds the views, and onActivityCreated attaches this view to the presenter and shows the phone
 * number. Clicks read the screen's text and pass it to the presenter. The presenter drives the
 * countdown label back through setCountDownText and onTvCountDownEnabled.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.ForgetAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.ForgetAdministrationPasswordView;

public class ForgetAdministrationPasswordFragment extends BaseFragment<ForgetAdministrationPasswordPresenter> implements ForgetAdministrationPasswordView {


    @InjectView(R.id.et_password_0)
    EditText etPassword0;
    @InjectView(R.id.et_password_1)
    EditText etPassword1;
    @InjectView(R.id.tv_phone_num)
    TextView tvPhoneNumber;
    @InjectView(R.id.et_verify_code)
    EditText etVerifyCode;
    @InjectView(R.id.tv_count_down)
    TextView tvCountDown;

    /**
     * This is set only when an activity is attached; the back arrow calls popFragment on it.
     */
    private NearInteraction interaction;
    private UserCache userCache;
    /**
     * Stored in onAttach, which runs before onCreate, so the UserCache lookup gets a non-null
     * context.
     */
    private Context context;


    public static BaseFragment getInstance() {
        return new ForgetAdministrationPasswordFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.forget_manage_password);
        // Back navigation pops this fragment through the host activity instead of finishing the
        // activity.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> interaction.popFragment());
        appBar.setShowRight(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCache = UserCache.getInstance(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_administration_password, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view is attached only after ButterKnife.inject has run, so presenter callbacks such
        // as setCountDownText find the countdown label bound.
        presenter.setView(this);
        // The number is taken from the cache, not typed in; okClick and sendVertifyCode read it
        // back from this label.
        tvPhoneNumber.setText(userCache.getMobile());
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SETTING_MANAGE_PASSWORD_FORGET_PAGE");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UserComponent component = getComponent(UserComponent.class);
        // Injection must happen here, before onActivityCreated uses the presenter field.
        component.inject(this);
        this.context = context;

        if (getActivity() != null) {
            // The cast throws ClassCastException if the host activity does not implement
            // NearInteraction.
            interaction = (NearInteraction) getActivity();
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting nulls every bound field, so late presenter callbacks hit the null checks
        // instead of detached views.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @OnClick(R.id.btn_ok)
    void okClick() {
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SETTING_MANAGE_PASSWORD_FORGET_SAVE");
        String mobileNum = tvPhoneNumber.getText().toString();
        String vertifyCode = etVerifyCode.getText().toString();
        String password0 = etPassword0.getText().toString();
        String password1 = etPassword1.getText().toString();

        // Both password entries and the code are passed as typed, with no checks here; comparing
        // and validating them is left to the presenter.
        presenter.changePassword(mobileNum, vertifyCode, password0, password1);
    }

    @OnClick(R.id.tv_count_down)
    void sendVertifyCode() {
        String mobileNum = tvPhoneNumber.getText().toString();
        presenter.clickGetVerifyCode(mobileNum);
    }

    @Override
    public void setCountDownText(String s) {
        if (tvCountDown != null) {
            tvCountDown.setText(s);
        }
    }

    @Override
    public void onTvCountDownEnabled(boolean flag) {
        // Like setCountDownText, this skips calls that land after onDestroyView has nulled the view.
        if (tvCountDown == null) {
            return;
        }
        // Both branches come down to setEnabled(flag), so the presenter can disable the label
        // while a countdown runs and enable it again afterwards.
        if (flag) {
            tvCountDown.setEnabled(true);
        } else {
            tvCountDown.setEnabled(false);
        }
    }


}
