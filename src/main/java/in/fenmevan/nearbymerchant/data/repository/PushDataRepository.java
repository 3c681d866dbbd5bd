/*
 * Declares push calls: a duplicate check that takes a caller-supplied PushDbEntityDao and
 * timestamp, and a shop-to-client-id binding returned as a raw ResponseDataWrapper.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import rx.Observable;

public interface PushDataRepository {
    Observable<PushEntity> hasPushed(String objectId, String extra, PushDbEntityDao dao, long timeStamp);

    Observable<ResponseDataWrapper> pushBindClientId(String shopId, String clientId);
}
