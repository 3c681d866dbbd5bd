/*
 * Runs the main-process startup. It marks the store environment, builds the Dagger application
 * component, and uses that component to inject this object's MerchantEnvironment. It stores the
 * component on the application, then calls appInit.
 */
package in.fenmevan.nearbymerchant.app;

import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.di.components.DaggerApplicationComponent;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule;

import javax.inject.Inject;

public class MainProcessInitialization extends AppInitialization {

    @Inject
    MerchantEnvironment merchantEnvironment;

    @Override
    public void onAppCreate(ApplicationAgency application) {
        if (application == null) {
            // Fails fast, because injection needs the application's Android Application object.
            throw new NullPointerException("onAppCreate: the application is null! just return!");
        }
        initProcess(application);
    }

    private void initProcess(ApplicationAgency application) {
        NearLogger.i("MainProcessInitializati", "Main process onCreate");

        ConstValue.IS_STORE_ENV = true;
        // Must come before appInit, because merchantEnvironment is null until injection fills it.
        injectDependencies(application);
        merchantEnvironment.appInit();
    }

    private void injectDependencies(ApplicationAgency application) {
        ApplicationComponent applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(application.getApplication()))
                .build();
        applicationComponent.inject(this);
        application.setApplicationComponent(applicationComponent);
    }
}
