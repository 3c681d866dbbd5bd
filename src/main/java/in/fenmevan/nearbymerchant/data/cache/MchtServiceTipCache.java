package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import javax.inject.Inject;

/**
 * Keeps the recommend ids of the services whose recommend tip the user has already opened, as a
 * comma separated list in the preferences.
 */
public class MchtServiceTipCache {

    private SpManager spManager;

    @Inject
    public MchtServiceTipCache(Context context) {
        // Values are stored under the key used below as one comma separated string.
        this.spManager = SpManager.getInstance(context);
    }

    /**
     * Records one recommend id; an empty id or one already recorded is not added again.
     */
    public void addTipIp(String recommendId) {
        if (TextUtils.isEmpty(recommendId)) {
            return;
        }
        String ids = spManager.getString("cache_mcht_service_tip_ids", "");
        // Each stored id is compared whole, so "12" does not match a stored "123".
        for (String id : TextUtils.split(ids, ",")) {
            if (id.equals(recommendId)) {
                return;
            }
        }
        // The first id is stored without a comma. For example, "" plus "7" gives "7", then adding
        // "9" gives "7,9".
        spManager.save("cache_mcht_service_tip_ids", TextUtils.isEmpty(ids) ? recommendId : ids + "," + recommendId);
    }
}
