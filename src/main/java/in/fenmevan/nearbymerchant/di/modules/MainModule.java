/*
 * Dagger module with no provider methods; it adds no bindings to MainComponent.
 */
package in.fenmevan.nearbymerchant.di.modules;

/**
 * MainComponent 的模块
 */
@dagger.Module
public class MainModule {

    public MainModule() {
    }
}
