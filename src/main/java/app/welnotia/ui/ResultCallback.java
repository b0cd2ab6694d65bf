/*
 * Continues a confirmed action on a theme item. When onResult reports success, the item id is
 * stored as pendingId on the owning fragment, and either a cancel or an action request is sent for
 * it. The response goes to one of two listeners on that fragment. The withId wrapper stores the id
 * again just before a successful response reaches the listener, while errors pass through
 * unchanged. A false result does nothing.
 */
package app.welnotia.ui;

import app.actions.ActionCallback;
import app.api.CommonUtils2;
import network.ApiException;

/**
 * In mode 0, value is a ThemeFeedFragment. In any other mode it is a ThemeResponseCallback whose
 * owner is the ThemeFilterFragment. flag picks the cancel request over the action request.
 */
public final class ResultCallback implements ActionCallback {
    public final int mode;
    public final Object value;
    public final Integer code;
    public final boolean flag;

    @Override // app.actions.ActionCallback
    public final void onResult(boolean success) {
        Object value = this.value;
        int mode = this.mode;
        Integer id = this.code;
        boolean flag = this.flag;
        switch (mode) {
            case 0:
                ThemeFeedFragment themeFeedFragment = (ThemeFeedFragment) value;
                if (success) {
                    // Stored as soon as success is reported, before the request is queued.
                    themeFeedFragment.pendingId = id;
                    String logTag = themeFeedFragment.logTag;
                    if (flag) {
                        // code must be non-null here, since it is sent as text through toString.
                        CommonUtils2.requestTargetCancel(id.toString(), logTag,
                                withId(() -> themeFeedFragment.pendingId = id, themeFeedFragment.primaryListener));
                        return;
                    } else {
                        CommonUtils2.requestTargetAction(id.toString(), logTag,
                                withId(() -> themeFeedFragment.pendingId = id, themeFeedFragment.secondaryListener));
                        return;
                    }
                }
                return;
            default:
                // The filter fragment is reached through the callback's fragment field rather than
                // held directly.
                ThemeResponseCallback dataClass = (ThemeResponseCallback) value;
                if (success) {
                    ThemeFilterFragment themeFilterFragment = dataClass.fragment;
                    themeFilterFragment.pendingId = id;
                    // The filter fragment's tag field serves as the log tag for the request.
                    String logTag2 = themeFilterFragment.tag;
                    if (flag) {
                        CommonUtils2.requestTargetCancel(id.toString(), logTag2,
                                withId(() -> themeFilterFragment.pendingId = id, themeFilterFragment.onFemaleLoaded));
                    } else {
                        CommonUtils2.requestTargetAction(id.toString(), logTag2,
                                withId(() -> themeFilterFragment.pendingId = id, themeFilterFragment.onResultLoaded));

                    }
                }
                return;
        }
    }

    /**
     * Puts back the id this request was sent for before the listener reads it, since a later tap
     * may have stored another.
     */
    private static network.ResultCallback withId(Runnable putBackId, network.ResultCallback listener) {
        return new network.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                putBackId.run();
                listener.onSuccess(result);
            }

            @Override
            public void onError(ApiException exception) {
                // Errors skip the put-back, so pendingId keeps whatever value was stored last.
                listener.onError(exception);
            }
        };
    }

    /**
     * The argument order differs from the field order: value, code, flag, then mode.
     */
    public ResultCallback(Object value, Integer code, boolean flag, int mode) {
        this.mode = mode;
        this.value = value;
        this.code = code;
        this.flag = flag;
    }
}
