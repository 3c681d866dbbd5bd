/*
 * Puts the activity given to the constructor into the graph as its Activity binding.
 */
package in.fenmevan.nearbymerchant.di.modules;

import android.app.Activity;

import dagger.Provides;

import in.fenmevan.nearbymerchant.di.PerActivity;

/**
 * 提供当前界面所在的 Activity
 */
@dagger.Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return activity;
    }
}
