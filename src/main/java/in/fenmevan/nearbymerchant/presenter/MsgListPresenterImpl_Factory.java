/*
 * A Dagger factory for MsgListPresenterImpl, whose constructor needs a context, the message
 * repository, a transformer and an SpManager. The constructor only stores the providers. get()
 * reads each one per call in constructor order, then applies the members injector to the new
 * presenter. create() is the static form used by generated component code.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new MsgListPresenterImpl from the current provider values, then runs member injection on it.
 */
public final class MsgListPresenterImpl_Factory implements Factory<MsgListPresenterImpl> {
  /**
   * Applied after construction, so member-injected fields are in place before get() returns.
   */
  private final MembersInjector<MsgListPresenterImpl> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MessageDataRepository> messageDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * Supplies the SpManager the presenter uses to keep the last-read message time, passed as the
   * last constructor argument.
   */
  private final Provider<SpManager> spManagerProvider;

  public MsgListPresenterImpl_Factory(MembersInjector<MsgListPresenterImpl> membersInjector,
      Provider<Context> contextProvider,
      Provider<MessageDataRepository> messageDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    // Java asserts, checked only with assertions enabled; when disabled, a null provider surfaces
    // as an exception on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert messageDataRepositoryProvider != null;
    this.messageDataRepositoryProvider = messageDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public MsgListPresenterImpl get() {
    // The arguments follow the constructor's order: context, message repository, transformer,
    // SpManager.
    MsgListPresenterImpl instance = new MsgListPresenterImpl(contextProvider.get(), messageDataRepositoryProvider.get(), executorTransformerProvider.get(), spManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MsgListPresenterImpl> create(MembersInjector<MsgListPresenterImpl> membersInjector,
      Provider<Context> contextProvider,
      Provider<MessageDataRepository> messageDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    return new MsgListPresenterImpl_Factory(membersInjector, contextProvider, messageDataRepositoryProvider, executorTransformerProvider, spManagerProvider);
  }
}
