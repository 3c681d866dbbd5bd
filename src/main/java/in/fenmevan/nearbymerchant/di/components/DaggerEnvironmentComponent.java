/*
 * Wires dependencies into WelcomeFragment. A Builder takes an ActivityModule and an
 * ApplicationComponent, and build() refuses to go on unless both are set. The private constructor
 * then runs initialize once, which assigns every provider and injector field. Four providers read
 * their objects from the ApplicationComponent on each request, and three model providers are built
 * on the context provider; all of them feed the WelcomePresenter provider. That provider backs the
 * NearFragment injector, which the BaseFragment and WelcomeFragment injectors delegate to, so
 * inject(WelcomeFragment) ends in NearFragment's injection.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache_Factory;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelCache_Factory;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 EnvironmentComponent 实现
 */
public final class DaggerEnvironmentComponent implements EnvironmentComponent {
  /**
   * Passed to WelcomePresenter_Factory as its members injector; being a no-op, it adds no field
   * injection to the presenters that factory builds.
   */
  private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  /**
   * Like the other ApplicationComponent-backed providers below, it holds no value of its own and
   * asks the component again on every get().
   */
  private Provider<Context> contextProvider;

  private Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private Provider<MerchantEnvironment> merchantEnvironmentProvider;

  private Provider<AppInitModelMapper> appInitModelMapperProvider;

  private Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private Provider<AppInitModelCache> appInitModelCacheProvider;

  private Provider<SpManager> spManagerProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * The only injector in the chain built from a provider; the BaseFragment and WelcomeFragment
   * injectors pass the instance on to it.
   */
  private MembersInjector<NearFragment<WelcomePresenter>> nearFragmentMembersInjector;

  private MembersInjector<BaseFragment<WelcomePresenter>> baseFragmentMembersInjector;

  private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked both required inputs; the
   * assert runs only when assertions are enabled.
   */
  private DaggerEnvironmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.welcomePresenterMembersInjector = MembersInjectors.<WelcomePresenter>noOp();

    // Each of these anonymous factories keeps the ApplicationComponent taken from the Builder and
    // calls it on every get(), with no caching. A null result becomes a NullPointerException here,
    // at the point of request, instead of surfacing later inside the presenter.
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

    this.merchantEnvironmentProvider = new Factory<MerchantEnvironment>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MerchantEnvironment get() {
            MerchantEnvironment provided = applicationComponent.merchantEnvironment();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The three model providers take contextProvider as it stands at this moment, so they must
    // stay below its assignment; moved above it, they would receive null.
    this.appInitModelMapperProvider = AppInitModelMapper_Factory.create(contextProvider);

    this.appConfigModelCacheProvider = AppConfigModelCache_Factory.create(contextProvider);

    this.appInitModelCacheProvider = AppInitModelCache_Factory.create(contextProvider);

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

    // Built last among the providers because it needs all seven of them; the arguments follow the
    // order of WelcomePresenter_Factory.create, with the injector first.
    this.welcomePresenterProvider = WelcomePresenter_Factory.create(welcomePresenterMembersInjector, contextProvider, environmentDataRepoProvider, merchantEnvironmentProvider, appInitModelMapperProvider, appConfigModelCacheProvider, appInitModelCacheProvider, spManagerProvider);

    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(welcomePresenterProvider);

    // BaseFragment and WelcomeFragment add nothing of their own here, so their injectors delegate
    // up the class chain to the NearFragment injector.
    this.baseFragmentMembersInjector = MembersInjectors.<BaseFragment<WelcomePresenter>>delegatingTo(nearFragmentMembersInjector);

    this.welcomeFragmentMembersInjector = MembersInjectors.<WelcomeFragment>delegatingTo(baseFragmentMembersInjector);
  }

  /**
   * No provider in this component is wrapped in a caching provider, so each call asks
   * WelcomePresenter_Factory anew.
   */
  @Override
  public void inject(WelcomeFragment welcomeFragment) {
    welcomeFragmentMembersInjector.injectMembers(welcomeFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both inputs are required, and a missing one throws IllegalStateException naming its class.
     * Each call builds an independent component around the same ApplicationComponent.
     */
    public EnvironmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnvironmentComponent(this);
    }

    /**
     * checkNotNull throws on null, so the checks in build() only catch a setter that was never
     * called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
