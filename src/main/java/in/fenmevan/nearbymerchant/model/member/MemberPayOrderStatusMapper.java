/*
 * Maps an order status entity to its view model by copying the status code unchanged.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;

import javax.inject.Inject;

/**
 * Transform {@link MemberOrderStatusEntity} into {@link MemberPayOrderStatusModel}
 */
public class MemberPayOrderStatusMapper {

    /**
     * Takes no dependencies.
     */
    @Inject
    public MemberPayOrderStatusMapper() {
    }

    /**
     * A null entity throws a NullPointerException at getStatus; no other checks are made.
     */
    public MemberPayOrderStatusModel transfer(MemberOrderStatusEntity entity) {
        MemberPayOrderStatusModel model = new MemberPayOrderStatusModel();
        model.setStatus(entity.getStatus());
        return model;
    }
}
