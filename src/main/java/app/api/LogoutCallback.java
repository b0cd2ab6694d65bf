/*
 * Ends the local session when a logout call finishes. Success and failure run the same steps:
 * replace the saved token, clear the cached login users and post LoopBackEvent 4, so the device
 * logs out whatever the server answers.
 */
package app.api;

import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;

import app.user.UserCache;
import event.LoopBackEvent;
import org.greenrobot.eventbus.EventBus;
import network.ApiException;
import network.ResponseCallback;

public final class LogoutCallback extends ResponseCallback<BooleanResultResponse> {

    @Override
    public final void onResponse(BooleanResultResponse response) {
        TokenStore.saveToken("");
        UserCache.clearLoginUsers();
        // 清除登录信息后发送event
        EventBus.getDefault().post(new LoopBackEvent(4));
    }

    @Override
    public final void onFailure(ApiException e) {
        TokenStore.saveToken("");
        UserCache.clearLoginUsers();
        // 清除登录信息后发送event
        EventBus.getDefault().post(new LoopBackEvent(4));
    }
}
