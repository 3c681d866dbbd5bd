/*
 * Implements ApplicationComponent by hand in the layout Dagger 2 generates: the Builder takes the
 * required ApplicationModule, the constructor calls initialize once, and initialize wraps each
 * module factory in a provider field. Every accessor then returns its provider's get(), and the
 * two inject methods hand their argument to a members injector. Most providers are wrapped in
 * DoubleCheck, which caches the first value, so each such accessor returns the same instance on
 * every call of one component; spManagerProvider is the exception and returns what its factory
 * gives on each call.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.app.AppInitialization;
import in.fenmevan.nearbymerchant.app.MainProcessInitialization;
import in.fenmevan.nearbymerchant.app.MainProcessInitialization_MembersInjector;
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
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideContextFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideCouponDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideEnvironmentDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideExecutorsFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideGoodsManageDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideHybridUpdateDataRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideManageDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMemberManagerDataRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMemberNotifyRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMerchantEnvironmentFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMessageDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideOperatorDataRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideOutreachActCreateListenerManagerFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvidePrinterDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideQposPayDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideSpUtilFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideUserDataRepositoryFactory;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.BaseActivity;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 ApplicationComponent 实现
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Assigned first in initialize because the initializer's members injector needs it.
   */
  private Provider<MerchantEnvironment> merchantEnvironmentProvider;

  /**
   * Injects the environment into a MainProcessInitialization, with nothing injected at the
   * AppInitialization level.
   */
  private MembersInjector<MainProcessInitialization> mainProcessInitializationMembersInjector;

  /**
   * A no-op injector: inject(BaseActivity) sets no fields.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private Provider<ManageRepository> manageRepositoryProvider;

  private Provider<PayDataRepository> payDataRepositoryProvider;

  private Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  private Provider<MessageDataRepository> messageDataRepositoryProvider;

  private Provider<GoodsManageDataRepo> goodsManageDataRepoProvider;

  private Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider;

  private Provider<SpManager> spManagerProvider;

  private Provider<ExecutorTransformer> executorTransformerProvider;

  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  private Provider<OperatorDataRepo> operatorDataRepoProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    // Only checked when assertions are enabled; build() is the real guard.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component; set applicationModule before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning is silenced for the generic provider and injector assignments; the order
   * of steps here matters only where one field feeds another.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first environment, so the initializer and every caller share one
    // instance.
    this.merchantEnvironmentProvider = DoubleCheck.provider(ApplicationModule_ProvideMerchantEnvironmentFactory.create(builder.applicationModule));

    // Reads merchantEnvironmentProvider, which must already be set; moving this line above it
    // would pass null and break injection of the initializer.
    this.mainProcessInitializationMembersInjector = MainProcessInitialization_MembersInjector.create(MembersInjectors.<AppInitialization>noOp(), merchantEnvironmentProvider);

    // BaseActivity gets no field injection from this component.
    this.baseActivityMembersInjector = MembersInjectors.<BaseActivity>noOp();

    // Cached like the other DoubleCheck providers: one Context per component.
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // One user repository per component; every caller of userDataRepository shares it, along with
    // any state it holds.
    this.userDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUserDataRepositoryFactory.create(builder.applicationModule));

    this.environmentDataRepoProvider = DoubleCheck.provider(ApplicationModule_ProvideEnvironmentDataRepositoryFactory.create(builder.applicationModule));

    this.manageRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideManageDataRepositoryFactory.create(builder.applicationModule));

    // Filled by the module's Qpos pay factory, so the pay repository accessor returns that object.
    this.payDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideQposPayDataRepositoryFactory.create(builder.applicationModule));

    this.couponActivityDataRepoProvider = DoubleCheck.provider(ApplicationModule_ProvideCouponDataRepositoryFactory.create(builder.applicationModule));

    this.messageDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMessageDataRepositoryFactory.create(builder.applicationModule));

    this.goodsManageDataRepoProvider = DoubleCheck.provider(ApplicationModule_ProvideGoodsManageDataRepositoryFactory.create(builder.applicationModule));

    // The state-change listener manager comes from the outreach-creation factory and is shared
    // through DoubleCheck.
    this.stateChangeListenerManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOutreachActCreateListenerManagerFactory.create(builder.applicationModule));

    this.memberManagerDataRepoProvider = DoubleCheck.provider(ApplicationModule_ProvideMemberManagerDataRepoFactory.create(builder.applicationModule));

    this.memberNotifyRepoProvider = DoubleCheck.provider(ApplicationModule_ProvideMemberNotifyRepoFactory.create(builder.applicationModule));

    this.hybridUpdateDataRepoProvider = DoubleCheck.provider(ApplicationModule_ProvideHybridUpdateDataRepoFactory.create(builder.applicationModule));

    // Not wrapped in DoubleCheck, so each spManager() call asks the factory again instead of
    // reusing a cached object.
    this.spManagerProvider = ApplicationModule_ProvideSpUtilFactory.create(builder.applicationModule);

    // One executor transformer per component, shared by all callers.
    this.executorTransformerProvider = DoubleCheck.provider(ApplicationModule_ProvideExecutorsFactory.create(builder.applicationModule));

    this.printerDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePrinterDataRepositoryFactory.create(builder.applicationModule));

    this.operatorDataRepoProvider = DoubleCheck.provider(ApplicationModule_ProvideOperatorDataRepoFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(MainProcessInitialization mainProcessInitialization) {
    // Delegates to the injector built in initialize, which sets the environment.
    mainProcessInitializationMembersInjector.injectMembers(mainProcessInitialization);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Calls the no-op injector, leaving the activity unchanged.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public Context context() {
    // Returns the cached Context from the first call onward.
    return contextProvider.get();
  }

  @Override
  public MerchantEnvironment merchantEnvironment() {
    return merchantEnvironmentProvider.get();
  }

  @Override
  public UserDataRepository userDataRepository() {
    return userDataRepositoryProvider.get();
  }

  @Override
  public EnvironmentDataRepo environmentDataRepo() {
    return environmentDataRepoProvider.get();
  }

  @Override
  public ManageRepository manageRepository() {
    return manageRepositoryProvider.get();
  }

  @Override
  public PayDataRepository payDataRepository() {
    return payDataRepositoryProvider.get();
  }

  @Override
  public CouponActivityDataRepo couponActivityDataRepo() {
    return couponActivityDataRepoProvider.get();
  }

  @Override
  public MessageDataRepository messageDataRepository() {
    return messageDataRepositoryProvider.get();
  }

  @Override
  public GoodsManageDataRepo goodsManageDataRepo() {
    return goodsManageDataRepoProvider.get();
  }

  @Override
  public StateChangeListenerManager stateChangeListenerManager() {
    return stateChangeListenerManagerProvider.get();
  }

  @Override
  public MemberManagerDataRepo memberManagerDataRepo() {
    return memberManagerDataRepoProvider.get();
  }

  @Override
  public MemberNotifyRepo memberNotifyRepo() {
    return memberNotifyRepoProvider.get();
  }

  @Override
  public HybridUpdateDataRepo hybridUpdateDataRepo() {
    return hybridUpdateDataRepoProvider.get();
  }

  @Override
  public SpManager spManager() {
    // Unlike the others, this goes to the uncached factory on every call.
    return spManagerProvider.get();
  }

  @Override
  public ExecutorTransformer executorTransformer() {
    return executorTransformerProvider.get();
  }

  @Override
  public PrinterDataRepository printerDataRepository() {
    return printerDataRepositoryProvider.get();
  }

  @Override
  public OperatorDataRepo operatorDataRepo() {
    return operatorDataRepoProvider.get();
  }

  /**
   * Collects the one required module before the component is created.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    /**
     * Private, so builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    public ApplicationComponent build() {
      // Fails fast with the module's class name when applicationModule was never set.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is refused here, so build() sees either a real module or an unset field.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
