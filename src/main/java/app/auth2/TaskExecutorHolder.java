/*
 * Holds one shared single-thread scheduled executor, created on class load.
 */
package app.auth2;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 任务执行器的持有者
 */
public abstract class TaskExecutorHolder {
    public static ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
}
