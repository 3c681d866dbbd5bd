package in.fenmevan.nearbymerchant.model.pay;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum ScanOrderCreateModelMapper_Factory implements Factory<ScanOrderCreateModelMapper> {
    /**
     * A single enum constant serves as the factory; get() still builds a fresh mapper every call.
     */
    INSTANCE;

    @Override
    public ScanOrderCreateModelMapper get() {
        return new ScanOrderCreateModelMapper();
    }

    public static Factory<ScanOrderCreateModelMapper> create() {
        return INSTANCE;
    }
}
