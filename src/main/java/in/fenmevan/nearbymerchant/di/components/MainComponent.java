/*
 * Per-activity Dagger component for MainActivity and its fragments, built from
 * ApplicationComponent's exposed bindings plus ActivityModule, MainModule and ManageModule.
 * Because it extends ManageComponent, one instance also offers every inject method that interface
 * declares.
 */
package in.fenmevan.nearbymerchant.di.components;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.PerActivity;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MainModule.class, ManageModule.class})
// MainActivity hosts WebLogicFragment, which takes the ManageComponent from its activity
public interface MainComponent extends ManageComponent {
    // ActivityModule has no no-argument constructor, so the builder must be given one for the
    // activity, together with the ApplicationComponent, before any of these methods can run.
    void inject(MainActivity mainActivity);
    void inject(ContactUsFragment contactUsFragment);
    void inject(HomeFragment homeFragment);
    void inject(HomeServiceFragment homeServiceFragment);
    void inject(MeFragment meFragment);
    void inject(MessageFragment messageFragment);
}
