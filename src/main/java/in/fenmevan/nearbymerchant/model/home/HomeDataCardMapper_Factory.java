package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum HomeDataCardMapper_Factory implements Factory<HomeDataCardMapper> {
    /**
     * The mapper has no state, so one enum constant serves all requests. get() still returns a new
     * mapper each time.
     */
    INSTANCE;

    @Override
    public HomeDataCardMapper get() {
        return new HomeDataCardMapper();
    }

    public static Factory<HomeDataCardMapper> create() {
        return INSTANCE;
    }
}
