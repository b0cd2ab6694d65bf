// Stand-in for China Telecom's one-click login SDK (cn.com.chinatelecom.account.api), which no registry serves:
// the request timeouts (kept, unused by the stand-in).
package cn.com.chinatelecom.account.api;

public final class CtSetting {
    private final int connTimeout;
    private final int readTimeout;
    private final int totalTimeout;

    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {
        this.connTimeout = connTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }
}
