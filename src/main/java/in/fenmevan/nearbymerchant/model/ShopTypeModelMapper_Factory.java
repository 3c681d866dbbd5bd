/*
 * Dagger factory singleton: create returns the one enum instance, and get builds a new
 * ShopTypeModelMapper on each call.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.Factory;

public enum ShopTypeModelMapper_Factory implements Factory<ShopTypeModelMapper> {
    INSTANCE;

    @Override
    public ShopTypeModelMapper get() {
        return new ShopTypeModelMapper();
    }

    public static Factory<ShopTypeModelMapper> create() {
        return INSTANCE;
    }
}
