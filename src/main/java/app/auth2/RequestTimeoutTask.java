/*
 * A Runnable that, when run, reports a timeout error with code 1023 through the static
 * CheckReporter.reportError, passing the request id and timing values.
 */
package app.auth2;

import report.CheckReporter;

/**
 * 处理请求超时任务
 */
public final class RequestTimeoutTask implements Runnable {
    public final long timeoutMillis;
    public final CheckReporter reporter;
    public final String requestId;
    public final long sendTime;
    public final long receiveTime;
    public final long totalTime;

    public RequestTimeoutTask(long timeoutMillis, long sendTime, long receiveTime, long totalTime, CheckReporter reporter, String requestId) {
        this.reporter = reporter;
        this.timeoutMillis = timeoutMillis;
        this.requestId = requestId;
        this.sendTime = sendTime;
        this.receiveTime = receiveTime;
        this.totalTime = totalTime;
    }

    @Override
    public final void run() {
        // Integer division truncates the seconds, so a 4500 ms timeout reads as 4.
        CheckReporter.reportError(1023, 1023, "请求超过" + (this.timeoutMillis / 1000) + "秒", "超时", this.requestId, this.sendTime, this.receiveTime, this.totalTime);
    }
}
