package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum MemberPayTakeOrderMapper_Factory implements Factory<MemberPayTakeOrderMapper> {
    INSTANCE;

    @Override
    public MemberPayTakeOrderMapper get() {
        // INSTANCE is shared, yet each get() still makes a new mapper.
        return new MemberPayTakeOrderMapper();
    }

    public static Factory<MemberPayTakeOrderMapper> create() {
        return INSTANCE;
    }
}
