/*
 * Stores an AppConfigModel as a single JSON string in SpManager under a fixed key and reads it
 * back with Gson, implementing the Cache contract of get, save, isCached and clear. A malformed
 * stored string makes get return null instead of throwing. Two lookups build on get and fall back
 * to defaults. Trade configs are memoized in a static SoftReference shared by every instance.
 * Supported pay types are parsed again from storage on every call.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * AppConfigModel 缓存
 */
public class AppConfigModelCache implements Cache<AppConfigModel> {

    private SpManager spManager;
    private Gson gson;
    /**
     * Static, so the memoized list outlives any single cache object. save and clear never touch
     * it, so once filled it is returned until the garbage collector reclaims it.
     */
    private static SoftReference<List<TradeConfigEntity>> tradeConfigCache;
    private Context context;

    @Inject
    public AppConfigModelCache(Context context) {
        this.spManager = SpManager.getInstance(context);
        this.gson = new Gson();
        this.context = context;
    }


    @Override
    public AppConfigModel get() {
        // A missing key reads as the empty default. Gson returns null for empty input, so get also
        // returns null in that case.
        String result = spManager.getString("cacheAppConfig_4_3_1", "");
        Timber.d("App config cache is '%s'.", result);
        AppConfigModel cachedObject;

        try {
            cachedObject = gson.fromJson(result, AppConfigModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Timber.e("JsonSyntaxException happened when get app config cache.");
            cachedObject = null;
        }

        return cachedObject;
    }

    @Override
    public void save(AppConfigModel toCache) {
        String data = gson.toJson(toCache);
        Timber.v("save cache " + data);
        spManager.save("cacheAppConfig_4_3_1", data);
    }

    @Override
    public boolean isCached() {
        // Only checks that a non-empty string is stored, not that it parses, so get may still
        // return null while this is true.
        return !TextUtils.isEmpty(spManager.getString("cacheAppConfig_4_3_1", ""));
    }

    @Override
    public void clear() {
        Timber.v("clear cache ");
        spManager.remove("cacheAppConfig_4_3_1");
    }

    public List<TradeConfigEntity> getTradeConfigModels() {
        List<TradeConfigEntity> tradeConfigEntities;
        // The memo is used only when the reference is set, not yet reclaimed, and holds a
        // non-empty list. An empty list falls through and is rebuilt.
        if (tradeConfigCache != null && tradeConfigCache.get() != null && tradeConfigCache.get().size() != 0) {
            // 内存优化
            tradeConfigEntities = tradeConfigCache.get();
        } else {
            if (isCached()) {
                AppConfigModel appConfigModel = get();
                if (null != appConfigModel && null != appConfigModel.getTradeConfigs() && appConfigModel.getTradeConfigs().size() != 0) {
                    // 有缓存的时候,读取的是缓存
                    tradeConfigEntities = appConfigModel.getTradeConfigs();
                } else {
                    // 缓存中没有可用的配置， 返回默认的
                    tradeConfigEntities = TradeConfigListModel.getDefaultTradeConfigs(context);
                }
            } else {
                // 没缓存， 返回默认的
                tradeConfigEntities = TradeConfigListModel.getDefaultTradeConfigs(context);
            }
            // Whichever list was chosen, including the defaults, is memoized so later calls skip
            // the preference read and JSON parse.
            tradeConfigCache = new SoftReference<>(tradeConfigEntities);
        }

        return tradeConfigEntities;
    }

    /**
     * A null model, a null list or an empty list all yield a fresh default list. Otherwise the
     * stored list itself is returned.
     */
    public List<String> getSupportPayType() {
        AppConfigModel appConfigModel = get();
        if (null == appConfigModel) {
            return defaultPayTypes();
        } else {
            List<String> supportPayTypes = appConfigModel.getSupportPayType();
            if (null == supportPayTypes || supportPayTypes.size() == 0) {
                return defaultPayTypes();
            } else {
                return supportPayTypes;
            }
        }
    }

    /**
     * Builds a new two-entry mutable list on each call, so a caller that changes it does not
     * affect later results.
     */
    private List<String> defaultPayTypes() {
        List<String> supportPayTypes;
        supportPayTypes = new ArrayList<>(2);
        supportPayTypes.add("wx");
        supportPayTypes.add("alipay");
        return supportPayTypes;
    }
}
