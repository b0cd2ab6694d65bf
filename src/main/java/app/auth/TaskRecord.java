package app.auth;

/**
 * A task ActivityTracker runs on its executor when the last resumed activity stops.
 */
public final class TaskRecord {
    public final TaskExecutor executor;
    public final Runnable task;

    public TaskRecord(TaskExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
