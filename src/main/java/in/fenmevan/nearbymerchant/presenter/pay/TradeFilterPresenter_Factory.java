/*
 * Supplies TradeFilterPresenter instances for dependency injection. The constructor keeps a
 * members injector and six providers. Each get() reads the context, app config cache, trade type
 * mapper, operator repository, operator mapper and executor transformer in that order, builds the
 * presenter and then applies member injection. The presenter holds its filter condition and
 * operator list in instance fields, and this factory caches nothing, so each get() starts a new
 * presenter with fresh filter state.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new TradeFilterPresenter from the current provider values, then runs member injection on it.
 */
public final class TradeFilterPresenter_Factory implements Factory<TradeFilterPresenter> {
  /**
   * Applied after construction, so the fields it injects are unset while the constructor runs.
   */
  private final MembersInjector<TradeFilterPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private final Provider<TradeTypeMapper> tradeTypeMapperProvider;

  private final Provider<OperatorDataRepo> operatorDataRepoProvider;

  private final Provider<OperatorModelMapper> operatorModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public TradeFilterPresenter_Factory(MembersInjector<TradeFilterPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<TradeTypeMapper> tradeTypeMapperProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<OperatorModelMapper> operatorModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // The assert lines only take effect when assertions are enabled; with them off, a null
    // provider is stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appConfigModelCacheProvider != null;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    assert tradeTypeMapperProvider != null;
    this.tradeTypeMapperProvider = tradeTypeMapperProvider;
    assert operatorDataRepoProvider != null;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
    assert operatorModelMapperProvider != null;
    this.operatorModelMapperProvider = operatorModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public TradeFilterPresenter get() {
    // Parameter order must match TradeFilterPresenter's constructor, and the providers are asked
    // anew each time.
    TradeFilterPresenter instance = new TradeFilterPresenter(contextProvider.get(), appConfigModelCacheProvider.get(), tradeTypeMapperProvider.get(), operatorDataRepoProvider.get(), operatorModelMapperProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static counterpart of the constructor, returned as the Factory interface.
   */
  public static Factory<TradeFilterPresenter> create(MembersInjector<TradeFilterPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<TradeTypeMapper> tradeTypeMapperProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<OperatorModelMapper> operatorModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new TradeFilterPresenter_Factory(membersInjector, contextProvider, appConfigModelCacheProvider, tradeTypeMapperProvider, operatorDataRepoProvider, operatorModelMapperProvider, executorTransformerProvider);
  }
}
