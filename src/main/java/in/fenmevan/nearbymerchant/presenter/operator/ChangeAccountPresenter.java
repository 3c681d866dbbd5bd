/*
 * Lets a logged-in user switch to another account of the same merchant. It shows the current
 * account and pages the operator list, dropping the current operator from each page; when the user
 * is an operator, the main account is added at the top. Tapping an entry opens a password dialog,
 * and then three requests run as a chain: password check, push token set, and a fresh login, each
 * starting only after the previous one succeeds. A successful login clears the cached main config,
 * calls AppManager.finishAllActivity and starts MainActivity. Any failure hides the switch loading
 * and shows a message.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.operator.ChangeAccountView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ChangeAccountPresenter extends BaseListPresenter<ChangeAccountView, List<OperatorModel>> {

    private Context context;
    private ChangeAccountView view;
    private UserCache userCache;
    /**
     * Built from the user cache in init. Its id decides which entry is removed from fetched pages,
     * so init must run before the list is requested.
     */
    private OperatorModel currentOperator;
    private OperatorDataRepo operatorRepo;
    private UserDataRepository userRepo;
    private ExecutorTransformer transformer;
    private OperatorModelMapper mapper;
    private LoginLogicPresenter loginLogic;
    /**
     * Mirrors the rows handed to the view, including any prepended main account, so positions in
     * clickAccount index the same entries.
     */
    private List<OperatorModel> operatorList;

    @Inject
    public ChangeAccountPresenter(Context context, UserDataRepository userRepo, LoginLogicPresenter loginLogic,
                                  OperatorDataRepo operatorRepo, OperatorModelMapper mapper,
                                  ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.userRepo = userRepo;
        this.operatorRepo = operatorRepo;
        this.loginLogic = loginLogic;
        this.transformer = transformer;
        this.mapper = mapper;
        userCache = UserCache.getInstance(context);
        operatorList = new ArrayList<>();
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "CHOOSE_EXCHANGE_ACCOUNT_LIST_PAGE");
    }

    @Override
    public void setView(ChangeAccountView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        currentOperator = new OperatorModel();
        // An empty cached operator id means the login is the main account itself.
        currentOperator.setId(userCache.getOpId());
        String opName = userCache.getOpName();
        // if the operator name is null, the main account.
        if (TextUtils.isEmpty(opName)) {
            opName = context.getString(R.string.operator_main_account);
        }
        currentOperator.setName(opName);
        currentOperator.setBelongAccountMobile(userCache.getMobile());
        // For the current account, both the owner mobile and the mobile are the cached login
        // mobile.
        currentOperator.setMobile(userCache.getMobile());
        view.setCurAccountInfo(currentOperator);

        // refresh the operator list
        view.startRefresh();
        refresh();
    }

    @Override
    public ChangeAccountView onGetLogicView() {
        return this.view;
    }

    @Override
    public void onRefreshLoad(List<OperatorModel> result) {
        // A refresh replaces the whole list. The main-account entry is inserted into result
        // itself, so both the view and operatorList receive it at index 0.
        operatorList.clear();
        if (!TextUtils.isEmpty(userCache.getOpId())) {
            // add main account
            OperatorModel opModel = new OperatorModel();
            // This code sets no id on the main-account entry, and that id is what changeAccount
            // receives as opId when the user picks it.
            opModel.setBelongAccountMobile(userCache.getMobile());
            opModel.setMobile(userCache.getMobile());
            opModel.setName(context.getString(R.string.operator_main_account));
            result.add(0, opModel);
        }
        // add original data
        operatorList.addAll(result);
        view.refreshList(result);
    }

    @Override
    public void onLoadMore(List<OperatorModel> result) {
        // Later pages are only appended. The main account is added only on refresh, so it appears
        // once.
        operatorList.addAll(result);
        view.loadMore(result);
    }

    @Override
    public Observable<List<OperatorModel>> generateRequestObservable(int pageSize, int pageNo) {
        return operatorRepo.getOpList(pageSize, pageNo, 1)
                .map(opListEntity -> mapper.transfer(opListEntity.getOpusers()))
                // 去除当前账号的 operator
                .map(opList -> {
                    String curOpId = currentOperator.getId();
                    if (!TextUtils.isEmpty(curOpId) && opList.size() > 0) {
                        // Only the first entry whose id equals the current operator id, ignoring
                        // case, is removed. For example, with current id "op7" and ids [op3, OP7,
                        // op9], index 1 is dropped and [op3, op9] is returned. When the current id
                        // is empty, the page passes through unchanged.
                        int willRemoveIdx = -1;
                        int size = opList.size();
                        for (int i = 0; i < size; i++) {
                            OperatorModel op = opList.get(i);
                            if (curOpId.equalsIgnoreCase(op.getId())) {
                                willRemoveIdx = i;
                                break;
                            }
                        }
                        if (willRemoveIdx >= 0 && willRemoveIdx < size) {
                            opList.remove(willRemoveIdx);
                        }
                    }
                    return opList;
                })
                .compose(transformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        // Counts operatorList, so the size reported includes the prepended main-account row.
        return this.operatorList.size();
    }

    public void clickAccount(int position) {
        // Positions outside operatorList are only logged.
        if (position >= 0 && position < operatorList.size()) {
            NearStatistic.onSdkEventWithAccountRole(context, "CLICK_EXCHANGE_ACCOUNT_LIST_EXCHANGE");
            OperatorModel changedOp = operatorList.get(position);
            Timber.d("the current operator info is %s", currentOperator.toString());
            Timber.d("the change operator info is %s", changedOp.toString());
            String oldAccount = changedOp.getName();
            String newAccount = currentOperator.getName();
            // The left button does nothing; only the right button submits the typed password.
            view.showInputPasswdDialog(newAccount, oldAccount, new CaInputPasswdDialog.Builder.OnBtnClickListener() {
                @Override
                public void onLeftBtnClick(String passwd) {

                }

                @Override
                public void onRightBtnClick(String passwd) {
                    NearStatistic.onSdkEventWithAccountRole(context, "CLICK_SUBMIT_EXCHANGE_ACCOUNT");
                    // verifying the input passwd
                    if (TextUtils.isEmpty(passwd)) {
                        view.showToast(context.getString(R.string.common_please_input_login_password));
                    } else {
                        // Uses the chosen entry's owning mobile, the typed password and the
                        // entry's id. An empty password only shows a toast and sends nothing.
                        changeAccount(changedOp.getBelongAccountMobile(), passwd, changedOp.getId());
                    }
                }
            });
        } else {
            Timber.e("the click position '%s' is out of range.", position);
        }
    }

    /**
     * change to another account
     *
     * @param opId       operator id, if it is null, it is the main account.
     * @param rawPasswd raw password
     * @param mobile mobile phone
     */
    public void changeAccount(String mobile, String rawPasswd, String opId) {
        // This loading stays up across the password check, token set and login. It is hidden by
        // whichever step fails, by a wrong password, or by the login listener's onFinally.
        view.showAccountChangeLoading();
        addSubscription(userRepo.validatePassword(rawPasswd, "opuser", opId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object okObj) {
                        handlePasswordCheck((Boolean) okObj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideAccountChangeLoading();
                        view.showToast(e.getMessage());
                    }

                    public void handlePasswordCheck(Boolean suc) {
                        super.onNext(suc);
                        // A false result asks the user to retry, and no further request is made.
                        if (suc) {
                            setTokenThenLogin(mobile, rawPasswd, opId);
                        } else {
                            view.showToast(context.getString(R.string.password_error_retry));
                            view.hideAccountChangeLoading();
                        }
                    }
                }));
    }

    /**
     * set push token then login
     */
    private void setTokenThenLogin(String mobile, String rawPasswd, String opId) {
        // set push token
        addSubscription(userRepo.pushTokenSet(true)
                .retry(2)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object resp) {
                        // login
                        handleTokenSet((ResponseDataWrapper) resp);
                    }

                    public void handleTokenSet(ResponseDataWrapper resp) {
                        super.onNext(resp);
                        // The response content is not examined; reaching onNext is enough to go on
                        // to login.
                        loginAccount(mobile, rawPasswd, opId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideAccountChangeLoading();
                        view.showToast(e.getMessage());
                    }
                }));
    }

    private void loginAccount(String mobile, String rawPasswd, String opId) {
        // The listener is set before login is subscribed so the login result reaches these
        // callbacks.
        loginLogic.setLoginListener(new LoginLogicPresenter.LoginListener() {
            @Override
            public void onFinally() {
                view.hideAccountChangeLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(context.getString(R.string.change_fail_login_manual));
                // A failed login after a passed password check shows a message and hands over to
                // CommonUtils.reLogin.
                CommonUtils.reLogin(context);
            }

            @Override
            public void onNext(UserLoginEntity userLoginEntity) {
                view.hideInputPasswdDialog();
                // The cached main config is cleared and all activities are finished before
                // MainActivity is started through the interaction with CLEAR_TOP and NEW_TASK, so
                // the new account begins on a new main screen.
                CommonUtils.clearAppMainConfigCache(context);
                AppManager.finishAllActivity();
                Intent intent = MainActivity.getCallingIntent(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                interaction.startNearActivity(intent);
                view.showToast(context.getString(R.string.change_success));
            }
        });
        addSubscription(loginLogic.login(mobile, opId, rawPasswd, true));
    }
}
