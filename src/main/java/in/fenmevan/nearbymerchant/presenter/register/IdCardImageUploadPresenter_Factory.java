/*
 * Builds a new IdCardImageUploadPresenter from the context provider on each get call and then runs
 * member injection on it; create is a static shorthand for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new IdCardImageUploadPresenter from the current provider values, then runs member injection on it.
 */
public final class IdCardImageUploadPresenter_Factory implements Factory<IdCardImageUploadPresenter> {
  private final MembersInjector<IdCardImageUploadPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public IdCardImageUploadPresenter_Factory(MembersInjector<IdCardImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled at runtime; otherwise a null argument is stored and
    // fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdCardImageUploadPresenter get() {
    // Member injection runs after construction, so injected members are absent inside the
    // constructor.
    IdCardImageUploadPresenter instance = new IdCardImageUploadPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IdCardImageUploadPresenter> create(MembersInjector<IdCardImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new IdCardImageUploadPresenter_Factory(membersInjector, contextProvider);
  }
}
