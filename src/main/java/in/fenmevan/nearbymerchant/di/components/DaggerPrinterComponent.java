/*
 * Wires the printer setup screens' presenters to the context, printer repository and executor
 * transformer that an ApplicationComponent supplies, using Dagger 2 runtime types. The Builder
 * requires an ActivityModule and an ApplicationComponent, then the private constructor runs
 * initialize once to build the Provider and MembersInjector fields. Each of the four fragment
 * injectors delegates through BaseFragment to a NearFragment_MembersInjector fed by that
 * fragment's presenter provider. The printer id mapper provider is shared by the choose and Aio
 * presenter providers.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 PrinterComponent 实现
 */
public final class DaggerPrinterComponent implements PrinterComponent {
  /**
   * No-op injector handed to the Bluetooth presenter factory; it sets no fields itself. The other
   * noOp presenter injectors follow the same pattern.
   */
  private MembersInjector<PrinterBluetoothSetPresenter> printerBluetoothSetPresenterMembersInjector;

  /**
   * Shared by all four presenter providers, as are the repository and executor transformer
   * providers below.
   */
  private Provider<Context> contextProvider;

  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  private Provider<ExecutorTransformer> executorTransformerProvider;

  private Provider<PrinterBluetoothSetPresenter> printerBluetoothSetPresenterProvider;

  /**
   * This chain, and each numbered one after it, runs concrete fragment to BaseFragment to
   * NearFragment, with the NearFragment level holding the presenter provider.
   */
  private MembersInjector<NearFragment<PrinterBluetoothSetPresenter>> nearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PrinterBluetoothSetPresenter>> baseFragmentMembersInjector;

  private MembersInjector<PrinterBluetoothFragment> printerBluetoothFragmentMembersInjector;

  private MembersInjector<PrinterChoosePresenter> printerChoosePresenterMembersInjector;

  /**
   * Shared by the choose and Aio presenter providers.
   */
  private Provider<PrinterIdModelMapper> printerIdModelMapperProvider;

  private Provider<PrinterChoosePresenter> printerChoosePresenterProvider;

  private MembersInjector<NearFragment<PrinterChoosePresenter>> nearFragmentMembersInjector1;

  private MembersInjector<BaseFragment<PrinterChoosePresenter>> baseFragmentMembersInjector1;

  private MembersInjector<PrinterChooseFragment> printerChooseFragmentMembersInjector;

  private MembersInjector<PrinterEthernetSettPresenter> printerEthernetSettPresenterMembersInjector;

  private Provider<PrinterEthernetSettPresenter> printerEthernetSettPresenterProvider;

  private MembersInjector<NearFragment<PrinterEthernetSettPresenter>> nearFragmentMembersInjector2;

  private MembersInjector<BaseFragment<PrinterEthernetSettPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<PrinterEthernetSetFragment> printerEthernetSetFragmentMembersInjector;

  private MembersInjector<PrinterAioSetPresenter> printerAioSetPresenterMembersInjector;

  private Provider<PrinterAioSetPresenter> printerAioSetPresenterProvider;

  private MembersInjector<NearFragment<PrinterAioSetPresenter>> nearFragmentMembersInjector3;

  private MembersInjector<BaseFragment<PrinterAioSetPresenter>> baseFragmentMembersInjector3;

  /**
   * The Sunmi fragment's chain ends at the Aio presenter's NearFragment injector, so that fragment
   * receives a PrinterAioSetPresenter.
   */
  private MembersInjector<PrinterSunmiFragment> printerSunmiFragmentMembersInjector;

  private DaggerPrinterComponent(Builder builder) {
    // Evaluated only when assertions are enabled; build passes itself, so the builder is never
    // null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call reads the provider fields at
   * that moment. An input assigned later would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.printerBluetoothSetPresenterMembersInjector = MembersInjectors.<PrinterBluetoothSetPresenter>noOp();

    // Captures the builder's ApplicationComponent once. Each get fetches the context again and
    // throws NullPointerException if the component returns null. The two factories below behave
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

    this.printerDataRepositoryProvider = new Factory<PrinterDataRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PrinterDataRepository get() {
            PrinterDataRepository provided = applicationComponent.printerDataRepository();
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

    // No presenter is built yet; this provider will construct one from context, repository and
    // executor transformer.
    this.printerBluetoothSetPresenterProvider = PrinterBluetoothSetPresenter_Factory.create(printerBluetoothSetPresenterMembersInjector, contextProvider, printerDataRepositoryProvider, executorTransformerProvider);

    // Receives the presenter provider. The BaseFragment and fragment injectors above it only
    // delegate down to this one.
    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(printerBluetoothSetPresenterProvider);

    this.baseFragmentMembersInjector = MembersInjectors.<BaseFragment<PrinterBluetoothSetPresenter>>delegatingTo(nearFragmentMembersInjector);

    this.printerBluetoothFragmentMembersInjector = MembersInjectors.<PrinterBluetoothFragment>delegatingTo(baseFragmentMembersInjector);

    this.printerChoosePresenterMembersInjector = MembersInjectors.<PrinterChoosePresenter>noOp();

    // Takes no inputs and is created once, then reused by two presenter factories.
    this.printerIdModelMapperProvider = PrinterIdModelMapper_Factory.create();

    // The repository comes before the context here, which differs from the Bluetooth presenter.
    // The order has to follow this factory's create signature.
    this.printerChoosePresenterProvider = PrinterChoosePresenter_Factory.create(printerChoosePresenterMembersInjector, printerDataRepositoryProvider, contextProvider, executorTransformerProvider, printerIdModelMapperProvider);

    this.nearFragmentMembersInjector1 = NearFragment_MembersInjector.create(printerChoosePresenterProvider);

    this.baseFragmentMembersInjector1 = MembersInjectors.<BaseFragment<PrinterChoosePresenter>>delegatingTo(nearFragmentMembersInjector1);

    this.printerChooseFragmentMembersInjector = MembersInjectors.<PrinterChooseFragment>delegatingTo(baseFragmentMembersInjector1);

    this.printerEthernetSettPresenterMembersInjector = MembersInjectors.<PrinterEthernetSettPresenter>noOp();

    // Same three inputs, in the same order, as the Bluetooth presenter.
    this.printerEthernetSettPresenterProvider = PrinterEthernetSettPresenter_Factory.create(printerEthernetSettPresenterMembersInjector, contextProvider, printerDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector2 = NearFragment_MembersInjector.create(printerEthernetSettPresenterProvider);

    this.baseFragmentMembersInjector2 = MembersInjectors.<BaseFragment<PrinterEthernetSettPresenter>>delegatingTo(nearFragmentMembersInjector2);

    this.printerEthernetSetFragmentMembersInjector = MembersInjectors.<PrinterEthernetSetFragment>delegatingTo(baseFragmentMembersInjector2);

    this.printerAioSetPresenterMembersInjector = MembersInjectors.<PrinterAioSetPresenter>noOp();

    // Same five inputs, in the same order, as the choose presenter, including the shared id
    // mapper.
    this.printerAioSetPresenterProvider = PrinterAioSetPresenter_Factory.create(printerAioSetPresenterMembersInjector, printerDataRepositoryProvider, contextProvider, executorTransformerProvider, printerIdModelMapperProvider);

    this.nearFragmentMembersInjector3 = NearFragment_MembersInjector.create(printerAioSetPresenterProvider);

    this.baseFragmentMembersInjector3 = MembersInjectors.<BaseFragment<PrinterAioSetPresenter>>delegatingTo(nearFragmentMembersInjector3);

    this.printerSunmiFragmentMembersInjector = MembersInjectors.<PrinterSunmiFragment>delegatingTo(baseFragmentMembersInjector3);
  }

  /**
   * Each inject method only forwards to the injector built in initialize, which the constructor
   * always runs first.
   */
  @Override
  public void inject(PrinterBluetoothFragment printerBluetoothFragment) {
    printerBluetoothFragmentMembersInjector.injectMembers(printerBluetoothFragment);
  }

  @Override
  public void inject(PrinterChooseFragment printerChooseFragment) {
    printerChooseFragmentMembersInjector.injectMembers(printerChooseFragment);
  }

  @Override
  public void inject(PrinterEthernetSetFragment printerEthernetSetFragment) {
    printerEthernetSetFragmentMembersInjector.injectMembers(printerEthernetSetFragment);
  }

  @Override
  public void inject(PrinterSunmiFragment printerSunmiFragment) {
    printerSunmiFragmentMembersInjector.injectMembers(printerSunmiFragment);
  }

  /**
   * Has no optional module. Both setters reject null through Preconditions.checkNotNull, which
   * throws NullPointerException.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both inputs are required, and a missing one throws IllegalStateException naming its type.
     * Each call returns a new component with its own provider graph.
     */
    public PrinterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrinterComponent(this);
    }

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
