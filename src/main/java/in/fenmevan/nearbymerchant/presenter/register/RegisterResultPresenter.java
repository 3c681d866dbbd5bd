/*
 * Ends the registration flow. Confirm and back both lead to the same step: the shared RegisterInfo
 * draft is wiped, the main screen is opened and the current activity is finished.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.view.register.RegisterResultView;

import javax.inject.Inject;

/**
 * 注册结果：注册已提交，进入首页
 */
public class RegisterResultPresenter extends BasePresenter {

    private Context context;
    private RegisterResultView view;

    @Inject
    RegisterResultPresenter(Context context) {
        this.context = context;
    }

    public void setView(RegisterResultView view) {
        this.view = view;
    }

    public void clickConfirm() {
        goToMain();
    }

    public void handleBack() {
        goToMain();
    }

    private void goToMain() {
        // 注册已完成，填写的草稿不再需要
        RegisterInfo.getInstance().clear();
        // The draft is cleared before navigating, so the RegisterInfo singleton is already empty
        // when the main screen starts.
        interaction.startNearActivity(MainActivity.getCallingIntent(context));
        // Finishing comes after the start call, so the main screen launch is issued while this
        // activity still exists.
        interaction.finishActivity();
    }
}
