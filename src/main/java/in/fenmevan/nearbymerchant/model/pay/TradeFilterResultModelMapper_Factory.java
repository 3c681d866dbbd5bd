package in.fenmevan.nearbymerchant.model.pay;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum TradeFilterResultModelMapper_Factory implements Factory<TradeFilterResultModelMapper> {
    /**
     * A single enum constant serves as the factory; get() still builds a fresh mapper every call.
     */
    INSTANCE;

    @Override
    public TradeFilterResultModelMapper get() {
        return new TradeFilterResultModelMapper();
    }

    public static Factory<TradeFilterResultModelMapper> create() {
        return INSTANCE;
    }
}
