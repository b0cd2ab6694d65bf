/*
 * Tracks activity lifecycle events for the whole application and runs registered tasks when the
 * user leaves the foreground activity. It keeps a weak reference to the most recently resumed
 * activity. When an activity stops, it runs every non-null TaskRecord in listeners, but only if
 * that activity is the one last resumed or no resume has been seen yet. Each task goes to its own
 * TaskExecutor's executorService, which is built on demand. This class only reads listeners;
 * nothing in it adds entries.
 */
package app.auth2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.auth.TaskExecutor;
import app.auth.TaskRecord;
import app.auth.AppConfig;

/**
 * 跟踪Activity生命周期，
 * 在最近resume的Activity停止时执行已登记的任务
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly built tracker
     * to another thread.
     */
    public static volatile ActivityTracker instance;
    /**
     * Holds TaskRecord entries. onActivityStopped walks it in order and skips null entries.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * Weak so the tracker does not keep a finished activity alive. It stays null until the first
     * resume.
     */
    public WeakReference resumedActivity;

    /**
     * The second null check inside the lock stops two racing threads from each creating a tracker.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ((Activity) new WeakReference(activity).get()).getComponentName().getClassName();
        String str = AppConfig.TAG;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ((Activity) new WeakReference(activity).get()).getComponentName().getClassName();
        String str = AppConfig.TAG;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ((Activity) new WeakReference(activity).get()).getComponentName().getClassName();
        String str = AppConfig.TAG;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Recorded on every resume, so it always names the latest resumed activity that
        // onActivityStopped compares against.
        this.resumedActivity = new WeakReference(activity);
        ((Activity) new WeakReference(activity).get()).getComponentName().getClassName();
        String str = AppConfig.TAG;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ((Activity) new WeakReference(activity).get()).getComponentName().getClassName();
        String str = AppConfig.TAG;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getComponentName().getClassName();
        String str = AppConfig.TAG;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            activity.getComponentName().getClassName();
            String str = AppConfig.TAG;
            WeakReference weakReference = this.resumedActivity;
            // Runs tasks only if the stopped activity is still the last resumed one. For example,
            // with A resumed, then B resumed, stopping A is skipped and stopping B runs the tasks.
            // If the referent was collected, get() returns null, which matches no activity.
            if (weakReference == null || weakReference.get() == activity) {
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    TaskRecord taskRecord = (TaskRecord) it.next();
                    if (taskRecord != null) {
                        TaskExecutor taskExecutor = taskRecord.executor;
                        // The per-record try lets one failing record fail alone while the rest
                        // still run.
                        try {
                            ExecutorService executorService = taskExecutor.executorService;
                            if (executorService == null || executorService.isShutdown()) {
                                // With an unbounded queue the pool never grows past its single
                                // core thread, so tasks queue and run one at a time; idle threads
                                // beyond the core would expire after 120 seconds.
                                taskExecutor.executorService = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS, new LinkedBlockingDeque());
                            }
                            taskExecutor.executorService.execute(taskRecord.task);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
