package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityEditPresenter_Factory implements Factory<ActivityEditPresenter> {
  private final MembersInjector<ActivityEditPresenter> activityEditPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public ActivityEditPresenter_Factory(
      MembersInjector<ActivityEditPresenter> activityEditPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert activityEditPresenterMembersInjector != null;
    this.activityEditPresenterMembersInjector = activityEditPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityEditPresenter get() {
    ActivityEditPresenter instance = new ActivityEditPresenter(contextProvider.get());
    activityEditPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityEditPresenter> create(
      MembersInjector<ActivityEditPresenter> activityEditPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new ActivityEditPresenter_Factory(activityEditPresenterMembersInjector, contextProvider);
  }
}
