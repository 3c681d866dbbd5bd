/*
 * Dagger factory for ShiftClassPresenter. It stores a members injector and providers for the four
 * constructor arguments, and get() builds and injects a fresh presenter from them.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new ShiftClassPresenter from the current provider values, then runs member injection on it.
 */
public final class ShiftClassPresenter_Factory implements Factory<ShiftClassPresenter> {
  /**
   * Runs on each new instance after the constructor, for any member injection on the presenter.
   */
  private final MembersInjector<ShiftClassPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<TradeFilterResultModelMapper> resultModelMapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ShiftClassPresenter_Factory(MembersInjector<ShiftClassPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeFilterResultModelMapper> resultModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These run only with assertions enabled; with them off, a null provider is stored and fails
    // later when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert resultModelMapperProvider != null;
    this.resultModelMapperProvider = resultModelMapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ShiftClassPresenter get() {
    // Provider order must match the constructor: context, pay repository, mapper, transformer.
    // UserCache is not provided here, because the presenter fetches it itself from the context.
    ShiftClassPresenter instance = new ShiftClassPresenter(contextProvider.get(), payDataRepositoryProvider.get(), resultModelMapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static hook for generated component code, equivalent to the constructor.
   */
  public static Factory<ShiftClassPresenter> create(MembersInjector<ShiftClassPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeFilterResultModelMapper> resultModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ShiftClassPresenter_Factory(membersInjector, contextProvider, payDataRepositoryProvider, resultModelMapperProvider, transformerProvider);
  }
}
