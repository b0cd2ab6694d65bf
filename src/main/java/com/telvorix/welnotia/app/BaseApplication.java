/*
 * Stores this Application in two static fields, then registers lifecycle callbacks so
 * ActivityStackManager holds each activity from its creation until its destruction, and finally
 * registers the app with WeChat through WXManager. The static helpers below rely on that state.
 */
package com.telvorix.welnotia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.telvorix.welnotia.utils.WXManager;

/**
 * The app's Application: holds the app context, tracks live activities and registers the app with
 * WeChat when the program starts.
 */
public class BaseApplication extends Application {
    /**
     * Both fields are set in onCreate and stay null before it runs, so getAppContext would throw a
     * NullPointerException if called earlier.
     */
    public static BaseApplication application;
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        instance = this;
        // Only the created and destroyed events matter here. Together they keep the stack matching
        // the live activities; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        WXManager.getInstance(this).registerWx();
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    /**
     * Each activity finished here leaves the stack later, when its destroyed callback runs.
     */
    public static void finishAllActivities() {
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
