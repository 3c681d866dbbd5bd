/*
 * Declares the app's entry class for Tinker's loader, naming ApplicationAgency as the delegate to
 * create and enabling all patch types.
 */
package in.fenmevan.nearbymerchant.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class MerchantApplication extends TinkerApplication {

    public MerchantApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "in.fenmevan.nearbymerchant.app.ApplicationAgency",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }


}
