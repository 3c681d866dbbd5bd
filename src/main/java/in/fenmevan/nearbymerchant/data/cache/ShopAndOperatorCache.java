package in.fenmevan.nearbymerchant.data.cache;

import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory cache of the account's shop list, kept for the life of the process so that the shop
 * filters don't ask the server every time. clearAllCache empties it (e.g. after a refresh).
 */
public class ShopAndOperatorCache {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ShopAndOperatorCache instance = null;

    /**
     * Guarded by this; every method that touches it is synchronized.
     */
    private final List<ShopEntity> shops = new ArrayList<>();

    private ShopAndOperatorCache() {
    }

    public static ShopAndOperatorCache getInstance() {
        if (instance == null) {
            synchronized (ShopAndOperatorCache.class) {
                if (instance == null) {
                    instance = new ShopAndOperatorCache();
                }
            }
        }
        return instance;
    }

    public synchronized int getCachedShopsSize() {
        return shops.size();
    }

    /**
     * Returns a copy, so callers may sort or change it without touching the cache.
     */
    public synchronized List<ShopEntity> getShops() {
        // Only the list is copied; the ShopEntity objects are shared with the cache.
        return new ArrayList<>(shops);
    }

    /**
     * Replaces the whole list. A null list leaves the cache empty. Because the elements are copied
     * in, later changes to shopList do not reach the cache.
     */
    public synchronized void saveShops(List<ShopEntity> shopList) {
        shops.clear();
        if (shopList != null) {
            shops.addAll(shopList);
        }
    }

    public synchronized void clearAllCache() {
        shops.clear();
    }
}
