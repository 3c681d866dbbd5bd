package in.fenmevan.nearbymerchant.data.cache;

/**
 * A store for one cached object of type T.
 */
public interface Cache<T> {

    /**
     * Check isCached first. What get returns when nothing is saved is up to the implementation.
     */
    T get();

    void save(T toCache);

    boolean isCached();

    void clear();
}
