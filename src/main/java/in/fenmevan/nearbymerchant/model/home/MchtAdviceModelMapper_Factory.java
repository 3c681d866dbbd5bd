package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum MchtAdviceModelMapper_Factory implements Factory<MchtAdviceModelMapper> {
    /**
     * Stateless mapper, so one enum constant is enough; each get() builds a new one.
     */
    INSTANCE;

    @Override
    public MchtAdviceModelMapper get() {
        return new MchtAdviceModelMapper();
    }

    public static Factory<MchtAdviceModelMapper> create() {
        return INSTANCE;
    }
}
