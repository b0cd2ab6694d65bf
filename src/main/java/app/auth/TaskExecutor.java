package app.auth;

import java.util.concurrent.ExecutorService;

/**
 * The executor a TaskRecord runs on; ActivityTracker (re)creates it when missing or shut down.
 */
public final class TaskExecutor {
    public ExecutorService executorService;
}
