/*
 * Builds LanguageSetPresenter instances for Dagger from an SpManager provider and a Context
 * provider. It then runs member injection on each new presenter before returning it. Every get()
 * call constructs a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSetPresenter_Factory implements Factory<LanguageSetPresenter> {
    private final MembersInjector<LanguageSetPresenter> membersInjector;

    private final Provider<SpManager> spManagerProvider;

    private final Provider<Context> contextProvider;

    public LanguageSetPresenter_Factory(
            MembersInjector<LanguageSetPresenter> membersInjector,
            Provider<SpManager> spManagerProvider,
            Provider<Context> contextProvider) {
        // These checks run only with assertions enabled; otherwise a null provider fails later
        // inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert spManagerProvider != null;
        this.spManagerProvider = spManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LanguageSetPresenter get() {
        // Argument order follows the constructor: SpManager first, then Context.
        LanguageSetPresenter instance =
                new LanguageSetPresenter(spManagerProvider.get(), contextProvider.get());
        // Member injection runs after construction, so the constructor cannot use injected
        // members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LanguageSetPresenter> create(
            MembersInjector<LanguageSetPresenter> membersInjector,
            Provider<SpManager> spManagerProvider,
            Provider<Context> contextProvider) {
        return new LanguageSetPresenter_Factory(
                membersInjector, spManagerProvider, contextProvider);
    }
}
