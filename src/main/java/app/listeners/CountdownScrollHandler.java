/*
 * One Handler type serves three jobs, chosen by mode. Mode 0 runs the once-per-second resend
 * countdown on the verification-code activity. Mode 1 and any other mode keep a fragment's
 * RecyclerView drifting up and down by two pixels every 30 ms. In the scrolling modes each handled
 * message posts the next one, so a single first message starts a loop that runs until its messages
 * are removed. In mode 0 the activity's countdownHandler is re-posted until countdownSeconds
 * reaches zero.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.welnotia.ui.ThemeFilterFragment;
import app.welnotia.ui.ThemeFeedFragment;
import base.BaseFragment;

import com.telvorix.welnotia.activity.InputVerifyCodeActivity;

public final class CountdownScrollHandler extends Handler {

    /**
     * Selects the branch in handleMessage. The target is cast to the type that branch expects, so
     * mode and target must match.
     */
    public int mode;
    public final Object target;

    /**
     * Uses the no-argument Handler constructor, so it binds to the calling thread's Looper and
     * always runs in countdown mode.
     */
    public CountdownScrollHandler(InputVerifyCodeActivity inputVerifyCodeActivity) {
        this.mode = 0;
        this.target = inputVerifyCodeActivity;
    }

    /**
     * The int argument is ignored, and the handler is always in mode 0.
     */
    public CountdownScrollHandler(InputVerifyCodeActivity inputVerifyCodeActivity, int i) {
        this(inputVerifyCodeActivity);
    }

    /**
     * Runs on the given Looper. Mode 1 expects a ThemeFeedFragment target, and modes other than 0
     * and 1 expect a ThemeFilterFragment.
     */
    public CountdownScrollHandler(BaseFragment baseFragment, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.target = baseFragment;
    }


    @Override
    public final void handleMessage(Message message) {
        Object obj = this.target;
        int i = this.mode;
        // Scroll step in pixels: 2 scrolls down, and it is replaced by -2 when the direction flag
        // points up.
        int i2 = 2;
        switch (i) {
            case 0:
                super.handleMessage(message);
                if (message.what == 0) {
                    InputVerifyCodeActivity inputVerifyCodeActivity = (InputVerifyCodeActivity) obj;
                    // The decrement happens before the text is shown. Starting from 59, the first
                    // tick therefore shows 58.
                    inputVerifyCodeActivity.countdownSeconds--;
                    inputVerifyCodeActivity.binding.subtitleView.setText(inputVerifyCodeActivity.getString(2131820923, Integer.valueOf(inputVerifyCodeActivity.countdownSeconds)));
                    // While seconds remain, any pending tick is removed first so only one is
                    // queued, then the next is sent a second later. At zero the caption is shown
                    // and the countdown text is hidden.
                    if (inputVerifyCodeActivity.countdownSeconds > 0) {
                        inputVerifyCodeActivity.countdownHandler.removeMessages(0);
                        Message messageObtain = inputVerifyCodeActivity.countdownHandler.obtainMessage();
                        message.what = 0;
                        inputVerifyCodeActivity.countdownHandler.sendMessageDelayed(messageObtain, 1000L);
                        return;
                    }
                    inputVerifyCodeActivity.binding.captionView.setVisibility(View.VISIBLE);
                    inputVerifyCodeActivity.binding.subtitleView.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 1:
                super.handleMessage(message);
                ThemeFeedFragment themeFeedFragment = (ThemeFeedFragment) obj;
                // At the top (cannot scroll up) the direction flips to downward, and at the bottom
                // it flips to upward. In between, the previous direction continues, so the list
                // bounces between its ends.
                if (!themeFeedFragment.binding.recyclerView.canScrollVertically(-1)) {
                    themeFeedFragment.firstLoad = true;
                } else if (!themeFeedFragment.binding.recyclerView.canScrollVertically(1)) {
                    themeFeedFragment.firstLoad = false;
                }
                View recyclerView = themeFeedFragment.binding.recyclerView;
                if (!themeFeedFragment.firstLoad) {
                    i2 = -2;
                }
                recyclerView.scrollBy(0, i2);
                // Posting message 0 again keeps the loop alive. These branches do not read what,
                // so its value does not matter.
                sendEmptyMessageDelayed(0, 30L);
                return;
            default:
                super.handleMessage(message);
                ThemeFilterFragment themeFilterFragment = (ThemeFilterFragment) obj;
                // Same bounce as mode 1, with hasMore as the direction flag: true scrolls down by
                // 2 and false scrolls up by 2.
                if (!themeFilterFragment.binding.recyclerView.canScrollVertically(-1)) {
                    themeFilterFragment.hasMore = true;
                } else if (!themeFilterFragment.binding.recyclerView.canScrollVertically(1)) {
                    themeFilterFragment.hasMore = false;
                }
                themeFilterFragment.binding.recyclerView.scrollBy(0, !themeFilterFragment.hasMore ? -2 : i2);
                sendEmptyMessageDelayed(0, 30L);
                return;
        }
    }
}
