// Stand-in for China Telecom's one-click login SDK (cn.com.chinatelecom.account.api), which no registry serves:
// the SDK's log sink.
package cn.com.chinatelecom.account.api;

public interface TraceLogger {
    void info(String tag, String msg);

    void debug(String tag, String msg);

    void warn(String tag, String msg, Throwable th);
}
