package in.fenmevan.nearbymerchant.model;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum PrinterIdModelMapper_Factory implements Factory<PrinterIdModelMapper> {
    INSTANCE;

    @Override
    public PrinterIdModelMapper get() {
        return new PrinterIdModelMapper();
    }

    public static Factory<PrinterIdModelMapper> create() {
        return INSTANCE;
    }
}
