package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

/**
 * One shared factory instance, because building the object needs no dependencies.
 */
public enum MemberCardStopModelMapper_Factory implements Factory<MemberCardStopModelMapper> {
    /**
     * The mapper needs nothing to build, so one enum constant serves; get() returns a new
     * instance.
     */
    INSTANCE;

    @Override
    public MemberCardStopModelMapper get() {
        return new MemberCardStopModelMapper();
    }

    public static Factory<MemberCardStopModelMapper> create() {
        return INSTANCE;
    }
}
