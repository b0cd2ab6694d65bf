/*
 * Receives results from the IWXAPI, turns payment results into LoopBackEvent posts on the default
 * EventBus, and then closes itself. onCreate and onNewIntent both pass the delivering intent to
 * the API with this activity as the handler, so onResp runs on either launch path. Incoming
 * requests are ignored, and the activity finishes after every response.
 */
package com.telvorix.welnotia.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.WXManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import host.HostActivity;

import event.LoopBackEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends HostActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // wxApi comes from the WXManager instance and must be set here, because onNewIntent uses
        // it without a check.
        wxApi = WXManager.getInstance(this).getWxAPI();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one instead of the
        // launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {

    }

    @Override
    public final void onResp(BaseResp resp) {
        // Only pay responses post an event; responses of any other type just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Success posts event code 1. Cancel and general error each show a toast and post 2,
            // and any other error code posts 2 with no toast.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new LoopBackEvent(1));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastManager.showToast(BaseApplication.getAppContext(), R.string.pay_cancel);
                    EventBus.getDefault().post(new LoopBackEvent(2));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastManager.showToast(BaseApplication.getAppContext(), R.string.pay_fail);
                    EventBus.getDefault().post(new LoopBackEvent(2));
                    break;
                default:
                    EventBus.getDefault().post(new LoopBackEvent(2));
                    break;
            }
        }
        // Runs for every response type, so the screen never stays open after a result arrives.
        finish();
    }
}
