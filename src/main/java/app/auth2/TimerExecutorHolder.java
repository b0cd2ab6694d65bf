/*
 * Holds a separate shared single-thread scheduled executor, created on class load.
 */
package app.auth2;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 定时器任务执行器持有者
 */
public abstract class TimerExecutorHolder {
    public static ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
}
