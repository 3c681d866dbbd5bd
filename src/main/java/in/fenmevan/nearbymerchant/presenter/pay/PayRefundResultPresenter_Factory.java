/*
 * Supplies PayRefundResultPresenter instances built with the no-argument constructor, so all of
 * their dependencies arrive only through the members injector.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new PayRefundResultPresenter from the current provider values, then runs member injection on it.
 */
public final class PayRefundResultPresenter_Factory implements Factory<PayRefundResultPresenter> {
  private final MembersInjector<PayRefundResultPresenter> membersInjector;

  public PayRefundResultPresenter_Factory(MembersInjector<PayRefundResultPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PayRefundResultPresenter get() {
    // Every call makes a new presenter; because the constructor takes nothing, whatever the
    // presenter needs must be filled in by the injection step that follows.
    PayRefundResultPresenter instance = new PayRefundResultPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayRefundResultPresenter> create(MembersInjector<PayRefundResultPresenter> membersInjector) {
    return new PayRefundResultPresenter_Factory(membersInjector);
  }
}
