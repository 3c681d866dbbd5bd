/*
 * Supplies TradeStatisticsPresenter instances through the Dagger Factory interface. The static
 * create method wraps a members injector and four providers in a factory. Each get call pulls a
 * fresh value from every provider, passes the context, executor transformer, pay repository and
 * result mapper to the presenter constructor in that order, and then hands the new object to the
 * members injector so field or method injection runs after construction. Nothing is cached, so two
 * get calls yield two separate presenters.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new TradeStatisticsPresenter from the current provider values, then runs member injection on it.
 */
public final class TradeStatisticsPresenter_Factory implements Factory<TradeStatisticsPresenter> {
  /**
   * Runs only after the constructor returns, so injected members are not yet set while the
   * presenter's constructor executes.
   */
  private final MembersInjector<TradeStatisticsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<TradeFilterResultModelMapper> resultModelMapperProvider;

  public TradeStatisticsPresenter_Factory(MembersInjector<TradeStatisticsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeFilterResultModelMapper> resultModelMapperProvider) {
    // These checks take effect only when Java assertions are enabled at runtime; otherwise a null
    // provider is stored and fails later, at get time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert resultModelMapperProvider != null;
    this.resultModelMapperProvider = resultModelMapperProvider;
  }

  @Override
  public TradeStatisticsPresenter get() {
    // Argument order must match the presenter constructor's parameter order, and each provider is
    // asked for a value on every call.
    TradeStatisticsPresenter instance = new TradeStatisticsPresenter(contextProvider.get(), executorTransformerProvider.get(), payDataRepositoryProvider.get(), resultModelMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same arguments in the same order.
   */
  public static Factory<TradeStatisticsPresenter> create(MembersInjector<TradeStatisticsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeFilterResultModelMapper> resultModelMapperProvider) {
    return new TradeStatisticsPresenter_Factory(membersInjector, contextProvider, executorTransformerProvider, payDataRepositoryProvider, resultModelMapperProvider);
  }
}
