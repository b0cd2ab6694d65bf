/*
 * A Runnable that, when run, reports a timeout error with code 1023 through the held reporter's
 * reportTypedError. It passes errorType, the tag and the three timing values.
 */
package app.auth2;

import report.CheckReporter;

/**
 * 超时上报任务
 */
public final class TimeoutReportTask implements Runnable {
    public final long timeoutMillis;
    public final CheckReporter reporter;
    public final int errorType;
    public final String tag;
    public final long sendTime;
    public final long receiveTime;
    public final long totalTime;

    public TimeoutReportTask(int errorType, long timeoutMillis, long sendTime, long receiveTime, long totalTime, CheckReporter reporter, String tag) {
        this.reporter = reporter;
        this.timeoutMillis = timeoutMillis;
        this.errorType = errorType;
        this.tag = tag;
        this.sendTime = sendTime;
        this.receiveTime = receiveTime;
        this.totalTime = totalTime;
    }

    @Override
    public final void run() {
        // Integer division truncates the seconds, so 2999 ms reads as 2.
        this.reporter.reportTypedError(1023, 1023, "请求超过" + (this.timeoutMillis / 1000) + "秒", "超时", this.errorType, this.tag, this.sendTime, this.receiveTime, this.totalTime);
    }
}
