package com.ixsazo.commonlib.base;

import android.app.Application;

/**
 * The app's Application base: keeps the running instance for code that has no Context at hand.
 */
public class BaseApplication extends Application {
    public static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
