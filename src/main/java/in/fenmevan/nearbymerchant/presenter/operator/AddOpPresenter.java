/*
 * Drives the screen for adding a cashier operator. On init it asks the operator repository for a
 * new operator id and shows it next to the main account's mobile. On save it validates the typed
 * name, mobile and password, then sends them with that id. The id, status and owner mobile sit in
 * one OperatorModel shared by both requests, so setView, setIneraction and init must run before
 * clickSave. A successful save hands the filled model back through the interaction callback.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ValidateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;

import javax.inject.Inject;

import timber.log.Timber;

public class AddOpPresenter extends BasePresenter {

    private AddOpView view;
    private Context context;
    private UserCache userCache;
    private OperatorDataRepo dataRepo;
    private ExecutorTransformer transformer;
    /**
     * Holds the operator being created. loadOpUid fills its id, status and owner mobile, clickSave
     * adds name and mobile, and the same object is then passed to createSucBack.
     */
    private OperatorModel operatorModel;
    private AddOpView.AddOpInteraction interaction;

    @Inject
    public AddOpPresenter(Context context, ExecutorTransformer transformer,
                          OperatorDataRepo dataRepo) {
        operatorModel = new OperatorModel();
        this.context = context;
        this.transformer = transformer;
        this.dataRepo = dataRepo;
        userCache = UserCache.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "CASHIER_ADD_PAGE");
    }

    public void setIneraction(AddOpView.AddOpInteraction interaction) {
        this.interaction = interaction;
    }

    public void setView(AddOpView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        loadOpUid();
    }

    /**
     * load the id for the new operator
     */
    private void loadOpUid() {
        view.showLoading();
        addSubscription(dataRepo.getOpUid()
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object opId) {
                        handleOpId((String) opId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // When the id request fails, no id is stored and the error page replaces
                        // the form.
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    public void handleOpId(String opId) {
                        super.onNext(opId);
                        Timber.d("the latest operator id is %s", opId);
                        // Status is fixed at 1 for every new operator, and the owner mobile comes
                        // from the logged-in user's cache.
                        operatorModel.setStatus(1);
                        operatorModel.setId(opId);
                        operatorModel.setBelongAccountMobile(userCache.getMobile());
                        // render data
                        view.setMainAccountMobile(operatorModel.getBelongAccountMobile());
                        view.setSerialNum(operatorModel.getId());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                        view.setErrorPageVisible(false);
                    }
                }));
    }

    public void clickSave(String name, String mobile, String password) {
        // Nothing is sent unless validateInput passes. The password is sent as typed and is not
        // stored in the model.
        if (validateInput(name, mobile, password)) {
            view.showLoading();
            operatorModel.setName(name);
            operatorModel.setMobile(mobile);
            // request the http
            addSubscription(dataRepo.addOperator(operatorModel.getId(), operatorModel.getName(),
                    operatorModel.getMobile(), password)
                    .compose(transformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                        @Override
                        public void onNext(Object result) {
                            handleSaveResult((Boolean) result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                        }

                        public void handleSaveResult(Boolean suc) {
                            super.onNext(suc);
                            // The boolean result is not inspected here. Reaching onNext returns
                            // the model, now holding name and mobile, to the interaction.
                            interaction.createSucBack(operatorModel);
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                        }
                    }));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing only that toast: empty
     * name, empty mobile, empty password, mobile format by ValidateUtil, password shorter than 6,
     * then name shorter than 2. For example, name "A" with a valid mobile and password "123456"
     * passes every check until the last, then fails because 1 < 2.
     */
    private boolean validateInput(String name, String mobile, String password) {
        boolean isSuc = false;
        if (TextUtils.isEmpty(name)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_name));
        } else if (TextUtils.isEmpty(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_inpu_mobile));
        } else if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_passwd));
        } else if (!ValidateUtil.isMobileNum(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_mobile));
        } else if (password.length() < 6) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_passwd));
        } else if (name.length() < 2) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_name));
        } else {
            isSuc = true;
        }
        return isSuc;
    }
}
