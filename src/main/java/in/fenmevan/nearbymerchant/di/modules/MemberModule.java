/*
 * Dagger module with no provider methods; it adds no bindings to MemberComponent.
 */
package in.fenmevan.nearbymerchant.di.modules;

/**
 * MemberComponent 的模块
 */
@dagger.Module
public class MemberModule {

    public MemberModule() {
    }
}
