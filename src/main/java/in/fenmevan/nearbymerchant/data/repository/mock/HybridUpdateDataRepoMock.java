/*
 * Implements the hybrid-update repository with a doRequest that ignores its entity and returns
 * null instead of an Observable.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;

import rx.Observable;

public class HybridUpdateDataRepoMock implements HybridUpdateDataRepo {

    @Override
    public Observable<String> doRequest(HybridUpdateEntity hybridUpdateEntity) {
        return null;
    }
}
