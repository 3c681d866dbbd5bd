/*
 * Dagger module with no provider methods; it adds no bindings to PayComponent.
 */
package in.fenmevan.nearbymerchant.di.modules;

/**
 * PayComponent 的模块
 */
@dagger.Module
public class PayModule {

    public PayModule() {
    }
}
