/*
 * A Dagger module that stores the BaseFragment given at construction but declares no @Provides
 * methods.
 */
package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.ui.BaseFragment;

@dagger.Module
public class FragmentModule {
    private final BaseFragment fragment;

    public FragmentModule(BaseFragment fragment){
        this.fragment = fragment;
    }
}
