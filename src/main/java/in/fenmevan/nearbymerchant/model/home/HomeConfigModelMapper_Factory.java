/*
 * Dagger factory for HomeConfigModelMapper. It holds one provider per constructor argument and
 * calls each one on every get, so each get yields a new mapper built from whatever the providers
 * return at that moment.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeConfigModelMapper_Factory implements Factory<HomeConfigModelMapper> {
    private final Provider<Context> contextProvider;

    private final Provider<SpManager> spManagerProvider;

    private final Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider;

    public HomeConfigModelMapper_Factory(
            Provider<Context> contextProvider,
            Provider<SpManager> spManagerProvider,
            Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later in get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert spManagerProvider != null;
        this.spManagerProvider = spManagerProvider;
        assert serviceGroupModelMapperProvider != null;
        this.serviceGroupModelMapperProvider = serviceGroupModelMapperProvider;
    }

    @Override
    public HomeConfigModelMapper get() {
        return new HomeConfigModelMapper(
                contextProvider.get(),
                spManagerProvider.get(),
                serviceGroupModelMapperProvider.get());
    }

    /**
     * Static entry point that builds the same factory as the constructor.
     */
    public static Factory<HomeConfigModelMapper> create(
            Provider<Context> contextProvider,
            Provider<SpManager> spManagerProvider,
            Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider) {
        return new HomeConfigModelMapper_Factory(
                contextProvider, spManagerProvider, serviceGroupModelMapperProvider);
    }
}
