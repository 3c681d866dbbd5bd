/*
 * Supplies VoiceBroadcastPresentation objects from four constructor providers and a members
 * injector. get() reads each provider on every call, so each result is a separate presenter that
 * is injected after construction. The static create method wraps the constructor without adding
 * checks.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new VoiceBroadcastPresentation from the current provider values, then runs member injection on it.
 */
public final class VoiceBroadcastPresentation_Factory implements Factory<VoiceBroadcastPresentation> {
  private final MembersInjector<VoiceBroadcastPresentation> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public VoiceBroadcastPresentation_Factory(MembersInjector<VoiceBroadcastPresentation> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These null checks are active only when assertions are enabled. Otherwise a null provider is
    // stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public VoiceBroadcastPresentation get() {
    // Arguments are read in the order context, preference manager, repository, executor
    // transformer, matching the constructor. Sharing between presenters depends on how each
    // provider is scoped.
    VoiceBroadcastPresentation instance = new VoiceBroadcastPresentation(contextProvider.get(), spManagerProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get());
    // Members are injected after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VoiceBroadcastPresentation> create(MembersInjector<VoiceBroadcastPresentation> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // create adds nothing beyond the constructor.
    return new VoiceBroadcastPresentation_Factory(membersInjector, contextProvider, spManagerProvider, userDataRepositoryProvider, executorTransformerProvider);
  }
}
