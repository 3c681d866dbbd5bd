/*
 * Dagger factory singleton: create returns the one enum instance, and get builds a new mapper on
 * each call.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.Factory;

public enum MemberServiceListModelMapper_Factory implements Factory<MemberServiceListModelMapper> {
    INSTANCE;

    @Override
    public MemberServiceListModelMapper get() {
        return new MemberServiceListModelMapper();
    }

    public static Factory<MemberServiceListModelMapper> create() {
        return INSTANCE;
    }
}
