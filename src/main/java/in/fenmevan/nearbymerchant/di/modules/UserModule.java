/*
 * Dagger module with no provider methods; it adds no bindings to any component installing it.
 */
package in.fenmevan.nearbymerchant.di.modules;

/**
 * UserComponent 的模块
 */
@dagger.Module
public class UserModule {

    public UserModule() {
    }
}
