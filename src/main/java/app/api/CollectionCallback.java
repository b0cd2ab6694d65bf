/*
 * Completes a collection request: on a true result it posts a LoopBackEvent carrying the target id
 * as an Integer, then forwards the response to the listener. Failures go to the listener
 * unchanged, and mode only chooses which event code is posted.
 */
package app.api;

import androidx.annotation.NonNull;

import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;

import event.LoopBackEvent;
import org.greenrobot.eventbus.EventBus;
import network.ApiException;
import network.ResponseCallback;
import network.ResultCallback;

public final class CollectionCallback extends ResponseCallback<BooleanResultResponse> {

    /**
     * Mode 0 makes handleCollectResponse post event code 5, and every other value posts 6.
     * onFailure and onResponse act the same for all modes.
     */
    public final int mode;
    public final String targetId;
    public final ResultCallback listener;

    public CollectionCallback(int mode, @NonNull ResultCallback listener, @NonNull String targetId) {
        super();
        this.mode = mode;
        this.targetId = targetId;
        this.listener = listener;

    }

    @Override
    public final void onFailure(ApiException exception) {
        switch (mode) {
            case 0: {
                listener.onError(exception);
                break;
            }
            default: {
                listener.onError(exception);
                break;
            }
        }
    }

    @Override
    public final void onResponse(BooleanResultResponse response) {
        switch (mode) {
            case 0: {
                handleCollectResponse(response);
                break;
            }
            default: {
                handleCollectResponse(response);
                break;
            }
        }
    }

    public final void handleCollectResponse(BooleanResultResponse response) {
        switch (mode) {
            case 0: {
                if (response != null && response.isResult()) {
                    // targetId must parse as an int. A non-numeric id throws NumberFormatException
                    // before the listener is told anything.
                    LoopBackEvent loopBackEvent = new LoopBackEvent(5, Integer.valueOf(Integer.parseInt(targetId)));
                    EventBus.getDefault().post(loopBackEvent);
                }
                // The listener gets onSuccess even when the response is null or its result is
                // false; only the event is skipped then.
                listener.onSuccess(response);
                break;
            }
            default: {
                if (response != null && response.isResult()) {
                    LoopBackEvent loopBackEvent = new LoopBackEvent(6, Integer.valueOf(Integer.parseInt(targetId)));
                    EventBus.getDefault().post(loopBackEvent);
                }
                listener.onSuccess(response);
                break;
            }
        }
    }
}
