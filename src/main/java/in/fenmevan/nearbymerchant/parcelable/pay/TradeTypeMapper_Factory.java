package in.fenmevan.nearbymerchant.parcelable.pay;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the TradeTypeMapper needs no dependencies.
 */
public enum TradeTypeMapper_Factory implements Factory<TradeTypeMapper> {
    INSTANCE;

    @Override
    public TradeTypeMapper get() {
        // The factory is a singleton, but each get() still returns a new mapper.
        return new TradeTypeMapper();
    }

    public static Factory<TradeTypeMapper> create() {
        return INSTANCE;
    }
}
