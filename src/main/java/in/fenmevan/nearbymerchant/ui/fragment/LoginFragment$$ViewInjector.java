/*
 * Binds the login form to LoginFragment. Each view is found by id, cast to the type of its field
 * and, where the fragment has a handler, given a listener that forwards the event to that handler.
 * The base injector runs first, so inherited bindings are in place before these. Clicks use
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. Touch, focus and
 * checked-change events are passed straight through. reset runs the base reset and then nulls
 * every field bound here.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class LoginFragment$$ViewInjector<T extends LoginFragment>
        extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The description names both the field and the handler, so a missing id reports everything
        // that depends on this view.
        view = finder.findRequiredView(source, R.id.iv_login_head_bear, "field 'ivLoginHeadBear' and method 'onTouchLogo'");
        target.ivLoginHeadBear = finder.castView(view, R.id.iv_login_head_bear, "field 'ivLoginHeadBear'");
        // The boolean from onTouchLogo decides whether the touch is consumed, which leaves that
        // choice to the fragment and its presenter.
        view.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override public boolean onTouch(
                            View v,
                            MotionEvent event
                    ) {
                        return target.onTouchLogo(v, event);
                    }
                });
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'etUserName' and method 'onUserNameFocus'");
        target.etUserName = finder.castView(view, R.id.et_phoneNum, "field 'etUserName'");
        // Only the focus flag is forwarded. The fragment uses it to show or hide the
        // clear-username icon.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                target.onUserNameFocus(hasFocus);
            }
        });
        view = finder.findRequiredView(source, R.id.password, "field 'etPassWord'");
        target.etPassWord = finder.castView(view, R.id.password, "field 'etPassWord'");
        view = finder.findRequiredView(source, R.id.et_operator_id, "field 'etOperatorId'");
        target.etOperatorId = finder.castView(view, R.id.et_operator_id, "field 'etOperatorId'");
        view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClickLogin'");
        target.button = finder.castView(view, R.id.button, "field 'button'");
        // Forwards to onClickLogin, which reads the username, operator id, password and checkbox
        // state.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClickLogin();
                    }
                });
        view = finder.findRequiredView(source, R.id.cb_remember_passwd, "field 'cbRememberPasswd' and method 'onCheckedRememberPass'");
        // The listener is attached through a CompoundButton cast because that type declares
        // setOnCheckedChangeListener. The field itself keeps the CheckBox type.
        target.cbRememberPasswd = finder.castView(view, R.id.cb_remember_passwd, "field 'cbRememberPasswd'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked
                    ) {
                        target.onCheckedRememberPass(isChecked);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_login_register, "field 'registerView' and method 'onRegisterClick'");
        // registerView is declared as a plain View, so it is stored without castView.
        target.registerView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onRegisterClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'clickForgetPwd'");
        target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.clickForgetPwd();
                    }
                });
        // The container gets no listener. The fragment only sets its mode-switch background.
        view = finder.findRequiredView(source, R.id.ll_login_way_container, "field 'llLoginWayContainer'");
        target.llLoginWayContainer = finder.castView(view, R.id.ll_login_way_container, "field 'llLoginWayContainer'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperatorLogin' and method 'onClickOperatorLogin'");
        target.tvOperatorLogin = finder.castView(view, R.id.tv_operator, "field 'tvOperatorLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClickOperatorLogin();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchantLogin' and method 'onClickMerchantLogin'");
        target.tvMerchantLogin = finder.castView(view, R.id.tv_merchant, "field 'tvMerchantLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClickMerchantLogin();
                    }
                });
        // llOpLogin has no handler. The fragment shows or hides it when switching between merchant
        // and operator mode.
        view = finder.findRequiredView(source, R.id.ll_op_login, "field 'llOpLogin'");
        target.llOpLogin = finder.castView(view, R.id.ll_op_login, "field 'llOpLogin'");
        // Its click empties the username field. Its visibility follows the username focus listener
        // bound above.
        view = finder.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onClickClearUserName'");
        target.ivDelPhone = finder.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClickClearUserName();
                    }
                });
    }

    /**
     * Mirrors inject: the base reset first, then each of the fourteen fields bound here is set to
     * null. Listeners stay attached to the detached views.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.ivLoginHeadBear = null;
        target.scrollView = null;
        target.etUserName = null;
        target.etPassWord = null;
        target.etOperatorId = null;
        target.button = null;
        target.cbRememberPasswd = null;
        target.registerView = null;
        target.tvForgetPwd = null;
        target.llLoginWayContainer = null;
        target.tvOperatorLogin = null;
        target.tvMerchantLogin = null;
        target.llOpLogin = null;
        target.ivDelPhone = null;
    }
}
