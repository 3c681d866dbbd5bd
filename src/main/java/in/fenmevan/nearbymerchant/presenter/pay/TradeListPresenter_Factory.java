/*
 * Dagger factory for TradeListPresenter. get pulls each of the seven constructor dependencies from
 * its provider, builds the presenter, then runs the members injector on it before returning it.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;

import javax.inject.Provider;

public final class TradeListPresenter_Factory implements Factory<TradeListPresenter> {
    /**
     * Runs on every new instance after the constructor has returned.
     */
    private final MembersInjector<TradeListPresenter> membersInjector;

    /**
     * Each provider gives one constructor argument and is asked again on every get call, so
     * whether instances are shared depends on how each provider is scoped.
     */
    private final Provider<Context> contextProvider;

    private final Provider<PayDataRepository> payDataRepositoryProvider;

    private final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

    private final Provider<ExecutorTransformer> executorTransformerProvider;

    private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

    private final Provider<TradeTypeMapper> tradeTypeMapperProvider;

    private final Provider<SpManager> spManagerProvider;


    public TradeListPresenter_Factory(MembersInjector<TradeListPresenter> membersInjector,
                                      Provider<Context> contextProvider,
                                      Provider<PayDataRepository> payDataRepositoryProvider,
                                      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
                                      Provider<ExecutorTransformer> executorTransformerProvider,
                                      Provider<AppConfigModelCache> appConfigModelCacheProvider,
                                      Provider<TradeTypeMapper> tradeTypeMapperProvider,
                                      Provider<SpManager> spManagerProvider) {
        // These null checks take effect only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert payDataRepositoryProvider != null;
        this.payDataRepositoryProvider = payDataRepositoryProvider;
        assert environmentDataRepoProvider != null;
        this.environmentDataRepoProvider = environmentDataRepoProvider;
        assert executorTransformerProvider != null;
        this.executorTransformerProvider = executorTransformerProvider;
        assert appConfigModelCacheProvider != null;
        this.appConfigModelCacheProvider = appConfigModelCacheProvider;
        assert tradeTypeMapperProvider != null;
        this.tradeTypeMapperProvider = tradeTypeMapperProvider;
        assert spManagerProvider != null;
        this.spManagerProvider = spManagerProvider;
    }

    @Override
    public TradeListPresenter get() {
        // Passes the arguments in the constructor's order: context, pay repository, environment
        // repository, executor transformer, config cache, type mapper and preferences manager.
        TradeListPresenter instance = new TradeListPresenter(contextProvider.get(),
                payDataRepositoryProvider.get(), environmentDataRepoProvider.get(),
                executorTransformerProvider.get(), appConfigModelCacheProvider.get(),
                tradeTypeMapperProvider.get(), spManagerProvider.get());
        // Members injection runs after construction, so anything it sets is not yet available
        // inside the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the given injector and providers in a new factory without
     * calling any of them.
     */
    public static Factory<TradeListPresenter> create(MembersInjector<TradeListPresenter> membersInjector,
                                                     Provider<Context> contextProvider,
                                                     Provider<PayDataRepository> payDataRepositoryProvider,
                                                     Provider<EnvironmentDataRepo> environmentDataRepoProvider,
                                                     Provider<ExecutorTransformer> executorTransformerProvider,
                                                     Provider<AppConfigModelCache> appConfigModelCacheProvider,
                                                     Provider<TradeTypeMapper> tradeTypeMapperProvider,
                                                     Provider<SpManager> spManagerProvider) {
        return new TradeListPresenter_Factory(membersInjector, contextProvider, payDataRepositoryProvider, environmentDataRepoProvider, executorTransformerProvider, appConfigModelCacheProvider, tradeTypeMapperProvider, spManagerProvider);
    }

}
