/*
 * Stores an AppInitModel as JSON under one SpManager key and reads it back with Gson, implementing
 * the Cache contract. Parse errors are swallowed, so get returns null for missing, empty or
 * malformed data alike, and isCached only checks that a non-empty string exists. Nothing is kept
 * in memory between calls.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * AppInitModel 缓存机制
 */
public class AppInitModelCache implements Cache<AppInitModel> {

    private SpManager spManager;
    private Gson gson;

    @Inject
    public AppInitModelCache(Context context) {
        this.spManager = SpManager.getInstance(context);
        this.gson = new Gson();
    }

    @Override
    public AppInitModel get() {
        Timber.v("get cache");
        // Starts as null so that a JsonSyntaxException leaves null as the result.
        AppInitModel cachedObject = null;
        try {
            String result = spManager.getString("cache_app_init_notify_change", "");
            Timber.i("App init info cache is '%s'.", result);
            cachedObject = gson.fromJson(result, AppInitModel.class);
        } catch (JsonSyntaxException e) {
            // Do nothing
        }
        return cachedObject;
    }

    @Override
    public void save(AppInitModel toCache) {
        Timber.v("save cache");
        String data = gson.toJson(toCache);
        spManager.save("cache_app_init_notify_change", data);
    }

    @Override
    public boolean isCached() {
        return !TextUtils.isEmpty(spManager.getString("cache_app_init_notify_change", ""));
    }

    @Override
    public void clear() {
        Timber.v("clear cache ");
        spManager.remove("cache_app_init_notify_change");
    }
}
