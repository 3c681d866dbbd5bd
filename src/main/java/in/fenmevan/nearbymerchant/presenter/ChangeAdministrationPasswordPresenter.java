/*
 * Changes the management password. The original password must be non-empty and the two new entries
 * must pass validateTwoPassword; the check stops at the first failure. When both pass, a loading
 * message is shown and resetManagePassword is called with the original and new passwords. A true
 * result goes to requestSuccess, while a false result or an error goes to requestError, and
 * requesetFinally runs from the subscriber's onFinally hook.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import javax.inject.Inject;

/**
 * @desc   更换管理密码
 */
public class ChangeAdministrationPasswordPresenter extends AbstractAdministrationPasswordPresenter<BaseLogicView> {

    @Inject
    ChangeAdministrationPasswordPresenter(Context mContext, UserDataRepository repository, ExecutorTransformer executorTransformer) {
        super(mContext, repository, executorTransformer);
    }

    public void changeAdministrationPassword(String inputOriginPassword, String passwordNew, String passwordNewRep) {
        // An empty original password shows a prompt and returns without sending any request.
        if (TextUtils.isEmpty(inputOriginPassword)) {
            mView.showToast(mContext.getString(R.string.input_origin_manage_password));
            return;
        }

        // When the new passwords fail validation, the method returns without a request.
        if(!validateTwoPassword(passwordNew, passwordNewRep)) {
            return;
        }

        mView.showLoading(mContext.getString(R.string.setting_manage_password));
        addSubscription(
                userDataRepository
                        .resetManagePassword(inputOriginPassword, passwordNew)
                        .compose(executorTransformer.<Boolean>transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(mContext) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                requestError(e.getMessage());
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                handleResult(aBoolean);
                            }

                            public void handleResult(Boolean result) {

                                // A false result is reported through requestError with a null
                                // message, unlike an exception, which passes its own message.
                                if(result) {
                                    requestSuccess();
                                } else {
                                    requestError(null);
                                }
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                requesetFinally();
                            }
                        })
        );
    }

}
