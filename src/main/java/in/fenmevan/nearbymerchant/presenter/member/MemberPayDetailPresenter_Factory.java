/*
 * Supplies MemberPayDetailPresenter instances through Dagger's Factory interface. The constructor
 * stores one MembersInjector and six providers, and create() is a static shortcut to that
 * constructor. get() passes the provider values to the presenter constructor in this order:
 * context, repository, detail mapper, take-order mapper, order-status mapper, transformer. That
 * order must match the presenter constructor's parameters. No instance is cached, so each get()
 * asks every provider again and returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberPayDetailPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberPayDetailPresenter_Factory implements Factory<MemberPayDetailPresenter> {
  /**
   * Applied to the presenter only after its constructor has finished. What it injects is decided
   * by the presenter's own annotated members.
   */
  private final MembersInjector<MemberPayDetailPresenter> membersInjector;

  /**
   * Each provider is queried on every get(), not once when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberPayDetailModelMapper> detailMapperProvider;

  private final Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider;

  private final Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberPayDetailPresenter_Factory(MembersInjector<MemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberPayDetailModelMapper> detailMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Java assert statements run only when assertions are enabled. When they are off, a null
    // provider is still stored and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert detailMapperProvider != null;
    this.detailMapperProvider = detailMapperProvider;
    assert takeOrderMapperProvider != null;
    this.takeOrderMapperProvider = takeOrderMapperProvider;
    assert orderStatusMapperProvider != null;
    this.orderStatusMapperProvider = orderStatusMapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberPayDetailPresenter get() {
    // Dependencies are pulled at this moment, so each presenter receives whatever the providers
    // return now, whether that is a shared object or a new one.
    MemberPayDetailPresenter instance = new MemberPayDetailPresenter(contextProvider.get(), dataRepoProvider.get(), detailMapperProvider.get(), takeOrderMapperProvider.get(), orderStatusMapperProvider.get(), transformerProvider.get());
    // Member injection follows construction, which is Dagger's order: constructor injection first,
    // then fields and methods.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only forwards its arguments to the constructor. The order of the arguments must match the
   * constructor's parameter order.
   */
  public static Factory<MemberPayDetailPresenter> create(MembersInjector<MemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberPayDetailModelMapper> detailMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberPayDetailPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, detailMapperProvider, takeOrderMapperProvider, orderStatusMapperProvider, transformerProvider);
  }
}
