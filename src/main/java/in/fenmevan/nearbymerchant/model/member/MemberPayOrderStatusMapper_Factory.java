package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum MemberPayOrderStatusMapper_Factory implements Factory<MemberPayOrderStatusMapper> {
    INSTANCE;

    @Override
    public MemberPayOrderStatusMapper get() {
        // The factory is a single enum constant, but get() still returns a new mapper on every
        // call.
        return new MemberPayOrderStatusMapper();
    }

    public static Factory<MemberPayOrderStatusMapper> create() {
        return INSTANCE;
    }
}
