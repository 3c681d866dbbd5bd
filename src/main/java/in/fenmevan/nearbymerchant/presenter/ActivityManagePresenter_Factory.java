package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityManagePresenter_Factory implements Factory<ActivityManagePresenter> {
  private final MembersInjector<ActivityManagePresenter> activityManagePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public ActivityManagePresenter_Factory(
      MembersInjector<ActivityManagePresenter> activityManagePresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert activityManagePresenterMembersInjector != null;
    this.activityManagePresenterMembersInjector = activityManagePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManagePresenter get() {
    ActivityManagePresenter instance = new ActivityManagePresenter(contextProvider.get());
    activityManagePresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityManagePresenter> create(
      MembersInjector<ActivityManagePresenter> activityManagePresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new ActivityManagePresenter_Factory(activityManagePresenterMembersInjector, contextProvider);
  }
}
