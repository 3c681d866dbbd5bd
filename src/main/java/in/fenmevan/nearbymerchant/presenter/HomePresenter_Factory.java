/*
 * Builds HomePresenter instances for Dagger from one javax.inject Provider per constructor
 * argument plus a MembersInjector. Each get() call pulls a value from all thirteen providers and
 * passes them to the HomePresenter constructor in a fixed order. It then runs member injection on
 * the new object before returning it. The factory keeps no presenter of its own, so whether
 * presenters or their dependencies are shared depends on the providers handed in. create() is a
 * static shortcut to the constructor, and both take the same fourteen arguments in the same order.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain presenters through get() rather than calling the
 * HomePresenter constructor themselves.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * Applies field and method injection to each presenter after construction, as the last step of
     * get().
     */
    private final MembersInjector<HomePresenter> membersInjector;

    /**
     * Each Provider field from here down supplies exactly one HomePresenter constructor argument,
     * and its position in get() must match that constructor's parameter order.
     */
    private final Provider<Context> contextProvider;

    private final Provider<UserDataRepository> userDataRepositoryProvider;

    private final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

    private final Provider<MessageDataRepository> messageDataRepositoryProvider;

    private final Provider<PrinterDataRepository> printerDataRepositoryProvider;

    private final Provider<HomeConfigModelMapper> homeConfigModelMapperProvider;

    private final Provider<HomeDataCardMapper> homeDataCardMapperProvider;

    private final Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider;

    private final Provider<MchtAdviceModelMapper> mchtAdviceModelMapperProvider;

    private final Provider<MchtServiceTipCache> mchtServiceTipCacheProvider;

    private final Provider<ExecutorTransformer> executorTransformerProvider;

    private final Provider<SpManager> spManagerProvider;

    private final Provider<AppConfigModelMapper> appConfigModelMapperProvider;

    /**
     * Stores every argument unchanged, and its argument order is the same as create(), which must
     * stay aligned with it.
     */
    public HomePresenter_Factory(
            MembersInjector<HomePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserDataRepository> userDataRepositoryProvider,
            Provider<EnvironmentDataRepo> environmentDataRepoProvider,
            Provider<MessageDataRepository> messageDataRepositoryProvider,
            Provider<PrinterDataRepository> printerDataRepositoryProvider,
            Provider<HomeConfigModelMapper> homeConfigModelMapperProvider,
            Provider<HomeDataCardMapper> homeDataCardMapperProvider,
            Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider,
            Provider<MchtAdviceModelMapper> mchtAdviceModelMapperProvider,
            Provider<MchtServiceTipCache> mchtServiceTipCacheProvider,
            Provider<ExecutorTransformer> executorTransformerProvider,
            Provider<SpManager> spManagerProvider,
            Provider<AppConfigModelMapper> appConfigModelMapperProvider) {
        // These asserts reject null only when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and the failure shows up later as a NullPointerException inside
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userDataRepositoryProvider != null;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        assert environmentDataRepoProvider != null;
        this.environmentDataRepoProvider = environmentDataRepoProvider;
        assert messageDataRepositoryProvider != null;
        this.messageDataRepositoryProvider = messageDataRepositoryProvider;
        assert printerDataRepositoryProvider != null;
        this.printerDataRepositoryProvider = printerDataRepositoryProvider;
        assert homeConfigModelMapperProvider != null;
        this.homeConfigModelMapperProvider = homeConfigModelMapperProvider;
        assert homeDataCardMapperProvider != null;
        this.homeDataCardMapperProvider = homeDataCardMapperProvider;
        assert serviceGroupModelMapperProvider != null;
        this.serviceGroupModelMapperProvider = serviceGroupModelMapperProvider;
        assert mchtAdviceModelMapperProvider != null;
        this.mchtAdviceModelMapperProvider = mchtAdviceModelMapperProvider;
        assert mchtServiceTipCacheProvider != null;
        this.mchtServiceTipCacheProvider = mchtServiceTipCacheProvider;
        assert executorTransformerProvider != null;
        this.executorTransformerProvider = executorTransformerProvider;
        assert spManagerProvider != null;
        this.spManagerProvider = spManagerProvider;
        assert appConfigModelMapperProvider != null;
        this.appConfigModelMapperProvider = appConfigModelMapperProvider;
    }

    /**
     * Returns a new HomePresenter on every call: two calls yield two distinct presenters, each
     * built from whatever the providers return at that moment.
     */
    @Override
    public HomePresenter get() {
        // Calls get() once on each of the thirteen providers, left to right, so a provider that
        // creates new objects gives every presenter its own dependency.
        HomePresenter instance = new HomePresenter(contextProvider.get(), userDataRepositoryProvider.get(), environmentDataRepoProvider.get(), messageDataRepositoryProvider.get(), printerDataRepositoryProvider.get(), homeConfigModelMapperProvider.get(), homeDataCardMapperProvider.get(), serviceGroupModelMapperProvider.get(), mchtAdviceModelMapperProvider.get(), mchtServiceTipCacheProvider.get(), executorTransformerProvider.get(), spManagerProvider.get(), appConfigModelMapperProvider.get());
        // Member injection runs only after the constructor returns, so the HomePresenter
        // constructor cannot rely on injected fields or methods being set yet.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor; the parameters keep the same order so the
     * two stay interchangeable.
     */
    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserDataRepository> userDataRepositoryProvider,
            Provider<EnvironmentDataRepo> environmentDataRepoProvider,
            Provider<MessageDataRepository> messageDataRepositoryProvider,
            Provider<PrinterDataRepository> printerDataRepositoryProvider,
            Provider<HomeConfigModelMapper> homeConfigModelMapperProvider,
            Provider<HomeDataCardMapper> homeDataCardMapperProvider,
            Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider,
            Provider<MchtAdviceModelMapper> mchtAdviceModelMapperProvider,
            Provider<MchtServiceTipCache> mchtServiceTipCacheProvider,
            Provider<ExecutorTransformer> executorTransformerProvider,
            Provider<SpManager> spManagerProvider,
            Provider<AppConfigModelMapper> appConfigModelMapperProvider) {
        // Each call builds a separate factory that holds the same provider references it was
        // given.
        return new HomePresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, environmentDataRepoProvider, messageDataRepositoryProvider, printerDataRepositoryProvider, homeConfigModelMapperProvider, homeDataCardMapperProvider, serviceGroupModelMapperProvider, mchtAdviceModelMapperProvider, mchtServiceTipCacheProvider, executorTransformerProvider, spManagerProvider, appConfigModelMapperProvider);
    }
}
