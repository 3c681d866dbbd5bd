/*
 * Declares the application-wide Dagger component built from ApplicationModule: two inject methods
 * fill a MainProcessInitialization or a BaseActivity, and one accessor per shared object exposes
 * the context, environment, repositories, managers and executor transformer to components that
 * depend on this one. DaggerApplicationComponent supplies the implementation.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.Component;

import in.fenmevan.nearbymerchant.app.MainProcessInitialization;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.BaseActivity;

import javax.inject.Singleton;

/**
 * Singleton scope lets bindings scoped to it keep one instance for the life of the component.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    /**
     * Fills the injectable fields of the main-process initializer.
     */
    void inject(MainProcessInitialization mainProcessInitialization);
    /**
     * Fills the injectable fields of an activity.
     */
    void inject(BaseActivity baseActivity);

    // 供依赖于它的 Component 使用
    Context context();
    /**
     * Each accessor below returns whatever the component's provider for that type gives.
     */
    MerchantEnvironment merchantEnvironment();
    UserDataRepository userDataRepository();
    EnvironmentDataRepo environmentDataRepo();
    ManageRepository manageRepository();
    PayDataRepository payDataRepository();
    CouponActivityDataRepo couponActivityDataRepo();
    MessageDataRepository messageDataRepository();
    GoodsManageDataRepo goodsManageDataRepo();
    StateChangeListenerManager stateChangeListenerManager();
    MemberManagerDataRepo memberManagerDataRepo();
    MemberNotifyRepo memberNotifyRepo();
    HybridUpdateDataRepo hybridUpdateDataRepo();
    SpManager spManager();
    ExecutorTransformer executorTransformer();
    PrinterDataRepository printerDataRepository();
    OperatorDataRepo operatorDataRepo();
}
