/*
 * Declares environment-level calls as RxJava 1 Observables: app config, app init for a given app
 * and mode, current server time, a token request, and a Boolean-result unpack of a tar.gz file
 * into a target path.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.common.AppInitMode;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import rx.Observable;

public interface EnvironmentDataRepo {

    Observable<AppConfigEntity> appConfig();

    Observable<AppInitEntity> appInit(String app, @AppInitMode.AppInitModeDef String mode);

    Observable<TimeEntity> getCurrentServerTime();

    /**
     * Returns the raw wrapper, so its success and error fields are left for the caller to check.
     */
    Observable<ResponseDataWrapper> getZhubajieToken();

    Observable<Boolean> unTarGzFile(String filePath, String targetPath);
}
