// Stand-in for China Unicom's "wo" one-click login SDK (com.unikuwei.mianmi.account.shield), which no registry
// serves: the result listener (a JSON string).
package com.unikuwei.mianmi.account.shield;

public interface ResultListener {
    void onResult(String result);
}
