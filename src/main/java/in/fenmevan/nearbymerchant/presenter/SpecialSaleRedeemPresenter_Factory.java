/*
 * Supplies SpecialSaleRedeemPresenter objects from five constructor providers and a members
 * injector. get() pulls a fresh value from every provider on each call, builds the presenter and
 * injects its members. create is a static shortcut that wraps the constructor with the same
 * arguments in the same order.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new SpecialSaleRedeemPresenter from the current provider values, then runs member injection on it.
 */
public final class SpecialSaleRedeemPresenter_Factory implements Factory<SpecialSaleRedeemPresenter> {
  private final MembersInjector<SpecialSaleRedeemPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ManageRepository> manageRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<SsRedeemOrdersMapper> mapperProvider;

  private final Provider<SpManager> spManagerProvider;

  public SpecialSaleRedeemPresenter_Factory(MembersInjector<SpecialSaleRedeemPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ManageRepository> manageRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SsRedeemOrdersMapper> mapperProvider,
      Provider<SpManager> spManagerProvider) {
    // A null check happens here only with assertions enabled. Without them, a null argument is
    // kept and surfaces as a NullPointerException when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert manageRepositoryProvider != null;
    this.manageRepositoryProvider = manageRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SpecialSaleRedeemPresenter get() {
    // The order is context, manage repository, executor transformer, orders mapper,
    // SharedPreferences-style manager. This must match the presenter constructor, because several
    // arguments could not be told apart by position if their types changed. Each provider decides
    // whether it hands back a shared instance or a new one.
    SpecialSaleRedeemPresenter instance = new SpecialSaleRedeemPresenter(contextProvider.get(), manageRepositoryProvider.get(), executorTransformerProvider.get(), mapperProvider.get(), spManagerProvider.get());
    // Members are injected into the finished object, so its constructor must not rely on injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialSaleRedeemPresenter> create(MembersInjector<SpecialSaleRedeemPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ManageRepository> manageRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SsRedeemOrdersMapper> mapperProvider,
      Provider<SpManager> spManagerProvider) {
    // create adds no checks of its own; the constructor's asserts are the only validation.
    return new SpecialSaleRedeemPresenter_Factory(membersInjector, contextProvider, manageRepositoryProvider, executorTransformerProvider, mapperProvider, spManagerProvider);
  }
}
