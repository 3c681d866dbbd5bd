/*
 * Per-process start-up hook: a subclass does its setup in onAppCreate.
 */
package in.fenmevan.nearbymerchant.app;

/**
 * 各进程的初始化，由 AppInitFactory 按进程名选出
 */
public abstract class AppInitialization {

    public abstract void onAppCreate(ApplicationAgency application);
}
