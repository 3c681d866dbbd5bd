/*
 * Declares one call that sends a HybridUpdateEntity request and emits the result as a String.
 */
package in.fenmevan.nearbymerchant.data.repository;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import rx.Observable;

public interface HybridUpdateDataRepo {
    Observable<String> doRequest(HybridUpdateEntity entity);

}
