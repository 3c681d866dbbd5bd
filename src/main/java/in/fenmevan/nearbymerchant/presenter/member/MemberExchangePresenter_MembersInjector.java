/*
 * Fills the injectable fields of an existing MemberExchangePresenter. injectMembers first
 * delegates to the injector for BaseListPresenter so the base-class members are set, then assigns
 * managerDataRepo and mMapper from their providers. Because it writes those fields directly, they
 * must stay visible within this package rather than private.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModel;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import javax.inject.Provider;

/**
 * Injects MemberExchangePresenter: supertype members first, then managerDataRepo, mMapper.
 */
public final class MemberExchangePresenter_MembersInjector implements MembersInjector<MemberExchangePresenter> {
  private final MembersInjector<BaseListPresenter<MemberExchangeView, MemberExchangeListModel>> supertypeInjector;
  private final Provider<MemberManagerDataRepo> managerDataRepoProvider;
  private final Provider<MemberExchangeListModelMapper> mMapperProvider;

  public MemberExchangePresenter_MembersInjector(MembersInjector<BaseListPresenter<MemberExchangeView, MemberExchangeListModel>> supertypeInjector, Provider<MemberManagerDataRepo> managerDataRepoProvider, Provider<MemberExchangeListModelMapper> mMapperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert managerDataRepoProvider != null;
    this.managerDataRepoProvider = managerDataRepoProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public void injectMembers(MemberExchangePresenter instance) {
    // A null target fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, so the inherited state is already in place when the subclass
    // fields are written.
    supertypeInjector.injectMembers(instance);
    // Each call takes a new value from both providers, so injecting the same instance twice
    // replaces these fields.
    instance.managerDataRepo = managerDataRepoProvider.get();
    instance.mMapper = mMapperProvider.get();
  }

  public static MembersInjector<MemberExchangePresenter> create(MembersInjector<BaseListPresenter<MemberExchangeView, MemberExchangeListModel>> supertypeInjector, Provider<MemberManagerDataRepo> managerDataRepoProvider, Provider<MemberExchangeListModelMapper> mMapperProvider) {
    return new MemberExchangePresenter_MembersInjector(supertypeInjector, managerDataRepoProvider, mMapperProvider);
  }
}
