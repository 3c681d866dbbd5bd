package in.fenmevan.nearbymerchant.model.shopmanager;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum ShopModelMapper_Factory implements Factory<ShopModelMapper> {
    /**
     * A single enum constant serves as the factory; get() still builds a fresh mapper every call.
     */
    INSTANCE;

    @Override
    public ShopModelMapper get() {
        return new ShopModelMapper();
    }

    public static Factory<ShopModelMapper> create() {
        return INSTANCE;
    }
}
