/*
 * Wires the payment screens' presenters and the scan-pay view to objects supplied by an
 * ApplicationComponent, using Dagger 2 runtime types. The Builder checks its inputs and calls the
 * private constructor. That constructor runs initialize once to build a fixed graph of Provider
 * and MembersInjector fields, and later inject calls only walk that graph. Each fragment injector
 * delegates up its class hierarchy to a NearFragment_MembersInjector fed by that screen's
 * presenter provider, while ScanPayView has its own injector. Context, repositories, the executor
 * transformer and SpManager are fetched from the ApplicationComponent on every provider get, and
 * several presenters share those same provider fields.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache_Factory;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModelMapper;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.pay.PayResultModelMapper;
import in.fenmevan.nearbymerchant.model.pay.PayResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.pay.PayMemoPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayMemoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundConfirmPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.TradeListPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayMemoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundConfirmFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;
import in.fenmevan.nearbymerchant.widget.ScanPayView;
import in.fenmevan.nearbymerchant.widget.ScanPayView_MembersInjector;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 PayComponent 实现
 */
public final class DaggerPayComponent implements PayComponent {
  /**
   * No-op injector handed to PayMemoPresenter_Factory; it sets no fields itself, so the
   * presenter's dependencies reach the factory only as the providers passed alongside it. The
   * other noOp presenter injectors below follow the same pattern.
   */
  private MembersInjector<PayMemoPresenter> payMemoPresenterMembersInjector;

  /**
   * Shared by every presenter provider below that needs a Context, and also by the two model
   * mapper providers and the config cache provider.
   */
  private Provider<Context> contextProvider;

  /**
   * Read by the memo, refund confirm, result, trade list and scan-pay presenter providers.
   */
  private Provider<PayDataRepository> payDataRepositoryProvider;

  private Provider<ExecutorTransformer> executorTransformerProvider;

  private Provider<PayMemoPresenter> payMemoPresenterProvider;

  /**
   * Each screen gets three injectors: a NearFragment level fed by the presenter provider, then
   * BaseFragment and the concrete fragment, each delegating to the level beneath it. The fields
   * numbered 1 to 5 repeat this chain for the other presenters.
   */
  private MembersInjector<NearFragment<PayMemoPresenter>> nearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PayMemoPresenter>> baseFragmentMembersInjector;

  private MembersInjector<PayMemoFragment> payMemoFragmentMembersInjector;

  private MembersInjector<PayRefundConfirmPresenter> payRefundConfirmPresenterMembersInjector;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<PayRefundConfirmPresenter> payRefundConfirmPresenterProvider;

  private MembersInjector<NearFragment<PayRefundConfirmPresenter>> nearFragmentMembersInjector1;

  private MembersInjector<BaseFragment<PayRefundConfirmPresenter>> baseFragmentMembersInjector1;

  private MembersInjector<PayRefundConfirmFragment> payRefundConfirmFragmentMembersInjector;

  private MembersInjector<PayRefundDetailPresenter> payRefundDetailPresenterMembersInjector;

  /**
   * Shared by the refund detail and trade list presenter providers.
   */
  private Provider<SpManager> spManagerProvider;

  private Provider<PayRefundDetailPresenter> payRefundDetailPresenterProvider;

  private MembersInjector<NearFragment<PayRefundDetailPresenter>> nearFragmentMembersInjector2;

  private MembersInjector<BaseFragment<PayRefundDetailPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<PayRefundDetailFragment> payRefundDetailFragmentMembersInjector;

  private MembersInjector<PayRefundResultPresenter> payRefundResultPresenterMembersInjector;

  private Provider<PayRefundResultPresenter> payRefundResultPresenterProvider;

  private MembersInjector<NearFragment<PayRefundResultPresenter>> nearFragmentMembersInjector3;

  private MembersInjector<BaseFragment<PayRefundResultPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<PayRefundResultFragment> payRefundResultFragmentMembersInjector;

  /**
   * Both mappers are built from contextProvider and are read by PayResultPresenter's members
   * injector rather than by its factory.
   */
  private Provider<PayResultModelMapper> payResultModelMapperProvider;

  private Provider<PayCustomerModelMapper> payCustomerModelMapperProvider;

  private MembersInjector<PayResultPresenter> payResultPresenterMembersInjector;

  private Provider<PayResultPresenter> payResultPresenterProvider;

  private MembersInjector<NearFragment<PayResultPresenter>> nearFragmentMembersInjector4;

  private MembersInjector<BaseFragment<PayResultPresenter>> baseFragmentMembersInjector4;

  private MembersInjector<PayResultFragment> payResultFragmentMembersInjector;

  private MembersInjector<TradeListPresenter> tradeListPresenterMembersInjector;

  private Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private Provider<TradeTypeMapper> tradeTypeMapperProvider;

  private Provider<TradeListPresenter> tradeListPresenterProvider;

  private MembersInjector<NearFragment<TradeListPresenter>> nearFragmentMembersInjector5;

  private MembersInjector<BaseFragment<TradeListPresenter>> baseFragmentMembersInjector5;

  /**
   * Extra delegation level that only the trade list needs, because its fragment sits under
   * BaseListFragment before BaseFragment.
   */
  private MembersInjector<BaseListFragment<TradeListPresenter>> baseListFragmentMembersInjector;

  private MembersInjector<TradeListFragment> tradeListFragmentMembersInjector;

  private MembersInjector<ScanPayPresenter> scanPayPresenterMembersInjector;

  private Provider<ScanPayPresenter> scanPayPresenterProvider;

  /**
   * ScanPayView is not a fragment, so its injector takes the scan-pay presenter provider directly
   * instead of going through a delegation chain.
   */
  private MembersInjector<ScanPayView> scanPayViewMembersInjector;

  private DaggerPayComponent(Builder builder) {
    // Evaluated only when the JVM runs with assertions enabled; build is the only caller and
    // passes itself, so the builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the generic MembersInjectors calls. Fields are assigned in dependency
   * order because each create call reads the provider fields at that moment. Moving a line above
   * the assignment of one of its inputs would hand null to that create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.payMemoPresenterMembersInjector = MembersInjectors.<PayMemoPresenter>noOp();

    // Captures builder.applicationComponent once, so the builder is not needed after build. Every
    // get asks the component again and turns a null result into a NullPointerException instead of
    // passing null on to a presenter. The other ApplicationComponent-backed factories below work
    // the same way.
    this.contextProvider = new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.payDataRepositoryProvider = new Factory<PayDataRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PayDataRepository get() {
            PayDataRepository provided = applicationComponent.payDataRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.executorTransformerProvider = new Factory<ExecutorTransformer>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ExecutorTransformer get() {
            ExecutorTransformer provided = applicationComponent.executorTransformer();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // No presenter is created here; only the provider that will construct one from these four
    // inputs is built.
    this.payMemoPresenterProvider = PayMemoPresenter_Factory.create(payMemoPresenterMembersInjector, contextProvider, payDataRepositoryProvider, executorTransformerProvider);

    // The memo fragment chain ends here. NearFragment_MembersInjector receives the presenter
    // provider, and the two delegatingTo injectors above it pass the fragment down to it.
    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(payMemoPresenterProvider);

    this.baseFragmentMembersInjector = MembersInjectors.<BaseFragment<PayMemoPresenter>>delegatingTo(nearFragmentMembersInjector);

    this.payMemoFragmentMembersInjector = MembersInjectors.<PayMemoFragment>delegatingTo(baseFragmentMembersInjector);

    this.payRefundConfirmPresenterMembersInjector = MembersInjectors.<PayRefundConfirmPresenter>noOp();

    // Read only by the refund confirm presenter provider.
    this.userDataRepositoryProvider = new Factory<UserDataRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataRepository get() {
            UserDataRepository provided = applicationComponent.userDataRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The argument order differs from the memo presenter, with the repository first and the
    // context last. It has to match this factory's create signature.
    this.payRefundConfirmPresenterProvider = PayRefundConfirmPresenter_Factory.create(payRefundConfirmPresenterMembersInjector, payDataRepositoryProvider, userDataRepositoryProvider, executorTransformerProvider, contextProvider);

    this.nearFragmentMembersInjector1 = NearFragment_MembersInjector.create(payRefundConfirmPresenterProvider);

    this.baseFragmentMembersInjector1 = MembersInjectors.<BaseFragment<PayRefundConfirmPresenter>>delegatingTo(nearFragmentMembersInjector1);

    this.payRefundConfirmFragmentMembersInjector = MembersInjectors.<PayRefundConfirmFragment>delegatingTo(baseFragmentMembersInjector1);

    this.payRefundDetailPresenterMembersInjector = MembersInjectors.<PayRefundDetailPresenter>noOp();

    this.spManagerProvider = new Factory<SpManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SpManager get() {
            SpManager provided = applicationComponent.spManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Needs only context and SpManager, with no repository or executor transformer.
    this.payRefundDetailPresenterProvider = PayRefundDetailPresenter_Factory.create(payRefundDetailPresenterMembersInjector, contextProvider, spManagerProvider);

    this.nearFragmentMembersInjector2 = NearFragment_MembersInjector.create(payRefundDetailPresenterProvider);

    this.baseFragmentMembersInjector2 = MembersInjectors.<BaseFragment<PayRefundDetailPresenter>>delegatingTo(nearFragmentMembersInjector2);

    this.payRefundDetailFragmentMembersInjector = MembersInjectors.<PayRefundDetailFragment>delegatingTo(baseFragmentMembersInjector2);

    this.payRefundResultPresenterMembersInjector = MembersInjectors.<PayRefundResultPresenter>noOp();

    // Takes no providers at all, only its no-op injector.
    this.payRefundResultPresenterProvider = PayRefundResultPresenter_Factory.create(payRefundResultPresenterMembersInjector);

    this.nearFragmentMembersInjector3 = NearFragment_MembersInjector.create(payRefundResultPresenterProvider);

    this.baseFragmentMembersInjector3 = MembersInjectors.<BaseFragment<PayRefundResultPresenter>>delegatingTo(nearFragmentMembersInjector3);

    this.payRefundResultFragmentMembersInjector = MembersInjectors.<PayRefundResultFragment>delegatingTo(baseFragmentMembersInjector3);

    this.payResultModelMapperProvider = PayResultModelMapper_Factory.create(contextProvider);

    this.payCustomerModelMapperProvider = PayCustomerModelMapper_Factory.create(contextProvider);

    // Unlike the other presenters, PayResultPresenter has a real members injector. The
    // BasePresenter level is noOp, and its own fields come from the two mapper providers. This
    // injector is passed into the factory on the next line, so the mappers must be assigned before
    // it.
    this.payResultPresenterMembersInjector = PayResultPresenter_MembersInjector.create(MembersInjectors.<BasePresenter>noOp(), payResultModelMapperProvider, payCustomerModelMapperProvider);

    this.payResultPresenterProvider = PayResultPresenter_Factory.create(payResultPresenterMembersInjector, contextProvider, payDataRepositoryProvider);

    this.nearFragmentMembersInjector4 = NearFragment_MembersInjector.create(payResultPresenterProvider);

    this.baseFragmentMembersInjector4 = MembersInjectors.<BaseFragment<PayResultPresenter>>delegatingTo(nearFragmentMembersInjector4);

    this.payResultFragmentMembersInjector = MembersInjectors.<PayResultFragment>delegatingTo(baseFragmentMembersInjector4);

    this.tradeListPresenterMembersInjector = MembersInjectors.<TradeListPresenter>noOp();

    // Read only by the trade list presenter provider.
    this.environmentDataRepoProvider = new Factory<EnvironmentDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EnvironmentDataRepo get() {
            EnvironmentDataRepo provided = applicationComponent.environmentDataRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The config cache is built from context alone, and the trade type mapper factory below takes
    // no inputs.
    this.appConfigModelCacheProvider = AppConfigModelCache_Factory.create(contextProvider);

    this.tradeTypeMapperProvider = TradeTypeMapper_Factory.create();

    // Eight arguments, the widest set in this component. The shared SpManager provider comes last,
    // after the cache and the mapper.
    this.tradeListPresenterProvider = TradeListPresenter_Factory.create(tradeListPresenterMembersInjector, contextProvider, payDataRepositoryProvider, environmentDataRepoProvider, executorTransformerProvider, appConfigModelCacheProvider, tradeTypeMapperProvider, spManagerProvider);

    this.nearFragmentMembersInjector5 = NearFragment_MembersInjector.create(tradeListPresenterProvider);

    this.baseFragmentMembersInjector5 = MembersInjectors.<BaseFragment<TradeListPresenter>>delegatingTo(nearFragmentMembersInjector5);

    // The trade list chain has four levels: TradeListFragment delegates to BaseListFragment, then
    // to BaseFragment, then to the NearFragment injector.
    this.baseListFragmentMembersInjector = MembersInjectors.<BaseListFragment<TradeListPresenter>>delegatingTo(baseFragmentMembersInjector5);

    this.tradeListFragmentMembersInjector = MembersInjectors.<TradeListFragment>delegatingTo(baseListFragmentMembersInjector);

    this.scanPayPresenterMembersInjector = MembersInjectors.<ScanPayPresenter>noOp();

    this.scanPayPresenterProvider = ScanPayPresenter_Factory.create(scanPayPresenterMembersInjector, contextProvider, payDataRepositoryProvider, executorTransformerProvider);

    // The scan-pay presenter uses the same three inputs as the memo presenter: context, pay
    // repository and executor transformer.
    this.scanPayViewMembersInjector = ScanPayView_MembersInjector.create(scanPayPresenterProvider);
  }

  /**
   * Each inject method only forwards to an injector built in initialize. Construction always runs
   * initialize, so these fields are set before any inject call can happen.
   */
  @Override
  public void inject(PayMemoFragment payMemoFragment) {
    payMemoFragmentMembersInjector.injectMembers(payMemoFragment);
  }

  @Override
  public void inject(PayRefundConfirmFragment payRefundConfirmFragment) {
    payRefundConfirmFragmentMembersInjector.injectMembers(payRefundConfirmFragment);
  }

  @Override
  public void inject(PayRefundDetailFragment payRefundDetailFragment) {
    payRefundDetailFragmentMembersInjector.injectMembers(payRefundDetailFragment);
  }

  @Override
  public void inject(PayRefundResultFragment payRefundResultFragment) {
    payRefundResultFragmentMembersInjector.injectMembers(payRefundResultFragment);
  }

  @Override
  public void inject(PayResultFragment payResultFragment) {
    payResultFragmentMembersInjector.injectMembers(payResultFragment);
  }

  @Override
  public void inject(TradeListFragment tradeListFragment) {
    tradeListFragmentMembersInjector.injectMembers(tradeListFragment);
  }

  @Override
  public void inject(ScanPayView scanPayView) {
    scanPayViewMembersInjector.injectMembers(scanPayView);
  }

  /**
   * Collects inputs for build. Each setter rejects null through Preconditions.checkNotNull, which
   * throws NullPointerException. The setters can be called in any order before build.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private PayModule payModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * ActivityModule and ApplicationComponent are required, and a missing one throws
     * IllegalStateException naming its type. PayModule is optional and defaults to a new instance.
     * Each call returns a separate component with its own provider graph.
     */
    public PayComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (payModule == null) {
        this.payModule = new PayModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
