// Stand-in for China Telecom's one-click login SDK (cn.com.chinatelecom.account.api), which no registry serves:
// the result listener (a JSON string).
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
