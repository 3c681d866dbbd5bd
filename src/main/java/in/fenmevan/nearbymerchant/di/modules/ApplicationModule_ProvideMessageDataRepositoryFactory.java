/*
 * Delegates to ApplicationModule.provideMessageDataRepository to hand Dagger a
 * MessageDataRepository, mock or real according to ConstValue.MOCK_MODE.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

public final class ApplicationModule_ProvideMessageDataRepositoryFactory implements Factory<MessageDataRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMessageDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageDataRepository get() {  
    MessageDataRepository provided = module.provideMessageDataRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageDataRepository> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideMessageDataRepositoryFactory(module);
  }
}
