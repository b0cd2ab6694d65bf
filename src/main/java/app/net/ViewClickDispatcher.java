package app.net;

import android.view.View;

import app.api.AppUtils2;
import app.databinding.EditFormBinding;
import app.listeners.ResponseHandler;
import app.ui.VerifyWebFragment;

import com.telvorix.welnotia.activity.InputVerifyCodeActivity;
import com.telvorix.welnotia.retrofit.request.VerifyCodeRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;

import network.RequestManager;

import retrofit2.Call;

/**
 * The verify-code screen's click listener (kind 4). The icon closes the screen. The caption, shown
 * once the countdown ends, asks for a new code after the captcha. The title button, shown for type
 * 3, cancels the account with the entered code; ResponseHandler kind 1 handles the reply.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final InputVerifyCodeActivity activity;

    public ViewClickDispatcher(int kind, InputVerifyCodeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InputVerifyCodeActivity activity = this.activity;
        EditFormBinding binding = activity.binding;
        if (view == binding.iconView) {
            activity.finish();
        } else if (view == binding.captionView) {
            VerifyWebFragment dialog = new VerifyWebFragment();
            dialog.resultListener = (ticket, randStr) -> AppUtils2.requestVerifyCode(activity.phoneNumber, ticket, randStr, activity.tag, activity.timerCallback);
            dialog.show(activity.getSupportFragmentManager(), "SMSVerificationDialog");
        } else if (view == binding.titleView) {
            Call<BooleanResultResponse> call = AppUtils2.getAuthApi().cancelAccount(new VerifyCodeRequest(activity.verifyCode));
            RequestManager.getInstance().enqueue(call, new ResponseHandler(activity, 1), activity.tag);
        }
    }
}
