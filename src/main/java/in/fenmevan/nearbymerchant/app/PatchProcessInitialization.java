/*
 * In the patch process, sets up only logging and the hot-fix patch client.
 */
package in.fenmevan.nearbymerchant.app;

public class PatchProcessInitialization extends AppInitialization {
    @Override
    public void onAppCreate(ApplicationAgency application) {
        MerchantEnvironment.initLogTools(application.getApplicationContext());
        MerchantEnvironment.initTinkerPatch(application.getApplicationContext());
    }
}
