/*
 * On app creation, sets up only logging and the server API address, both from the application
 * context, for a process that runs background services.
 */
package unnamed;

import in.fenmevan.nearbymerchant.app.AppInitialization;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;

/**
 * ":remote" 进程的初始化：该进程只运行后台服务，只需要日志和服务器地址
 */
public class RemoteProcessInitialization extends AppInitialization {

    @Override
    public void onAppCreate(ApplicationAgency application) {
        MerchantEnvironment.initLogTools(application.getApplicationContext());
        MerchantEnvironment.initServerApiUrl(application.getApplicationContext());
    }
}
