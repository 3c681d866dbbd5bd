/*
 * Dagger component, scoped per activity, that fills WelcomeFragment's injected fields from
 * ApplicationComponent's exposed bindings and the ActivityModule activity.
 */
package in.fenmevan.nearbymerchant.di.components;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.PerActivity;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EnvironmentComponent {
    void inject(WelcomeFragment welcomeFragment);
}
