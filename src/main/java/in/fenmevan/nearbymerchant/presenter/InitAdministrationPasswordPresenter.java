/*
 * Sets the administration password for the first time. initAdministrationPassword checks the two
 * entries with the parent's validation, shows a loading message and sends the new password through
 * the user repository. On a true result it marks the cached user as having a manage password, sets
 * RESULT_OK and reports success. A false result or an error goes to requestError.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import javax.inject.Inject;

public class InitAdministrationPasswordPresenter extends AbstractAdministrationPasswordPresenter<BaseLogicView> {

    private final UserCache userCache;

    @Inject
    InitAdministrationPasswordPresenter(Context context,
                                        UserDataRepository userDataRepository,
                                        ExecutorTransformer executorTransformer) {
        super(context, userDataRepository, executorTransformer);
        // Reads the cache through mContext, so the parent constructor must already have set
        // mContext when this line runs.
        this.userCache = UserCache.getInstance(mContext);
    }

    public void initAdministrationPassword(String newPwd, String confirmPwd) {
        // When validation fails, nothing is sent and no loading message is shown.
        if (!validateTwoPassword(newPwd, confirmPwd)) {
            return;
        }

        mView.showLoading(mContext.getString(R.string.setting_manage_password));
        addSubscription(userDataRepository
                .setManagePassword(newPwd)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(mContext) {
                    @Override
                    public void onNext(Object o) {
                        // The cast depends on setManagePassword emitting Boolean values.
                        handlePasswordResult((Boolean) o);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        requesetFinally();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        requestError(e.getMessage());
                    }

                    public void handlePasswordResult(Boolean result) {
                        super.onNext(result);
                        // Only a true result updates the cache and the activity result; false
                        // reports an error with no message.
                        if (result) {
                            userCache.updateHasSetManagePassword();
                            // Sets RESULT_OK with no data intent for the activity that started
                            // this screen, before success is reported.
                            interaction.setActivityResult(Activity.RESULT_OK, null);
                            requestSuccess();
                        } else {
                            requestError(null);
                        }
                    }
                }));
    }

}
