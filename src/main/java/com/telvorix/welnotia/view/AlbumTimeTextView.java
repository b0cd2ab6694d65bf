/*
 * Shows a countdown to mEndTime that refreshes once a second while the view is attached. Attaching
 * to a window or calling setTime renders the text at once and starts a tick chain on TimeHandler.
 * Each tick re-renders from the current clock and schedules the next one, and detaching cancels
 * pending ticks. The view and the handler share mIsCounting, which keeps at most one chain running
 * and ends it once the end time passes.
 */
package com.telvorix.welnotia.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvorix.welnotia.utils.TimeUtils;

import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;

public class AlbumTimeTextView extends AppCompatTextView {

    private long mStartTime;
    private long mEndTime;
    private TimeHandler mTimeHandler;
    /**
     * True while a tick chain is scheduled; cleared on reaching the end time or in stopCount.
     */
    private boolean mIsCounting;

    public AlbumTimeTextView(Context context) {
        super(context, null);
    }

    public AlbumTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        startCount();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopCount();
    }

    public void setTime(long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;

        startCount();
    }

    private void startCount() {
        // A zero for either time means setTime has not supplied a window yet, so nothing is shown
        // or scheduled.
        if (mStartTime == 0 || mEndTime == 0) {
            return;
        }
        long currentTimeStamp = System.currentTimeMillis();
        if (currentTimeStamp < mStartTime) {
            // Before the start time the text is blank, but the tick chain still starts below, so
            // the countdown appears once the start arrives.
            setText("");
        } else if (currentTimeStamp >= mEndTime) {
            mIsCounting = false;
            setText(2131820858);
            return;
        } else {
            String[] timeArray = TimeUtils.getFormatTime(mEndTime - currentTimeStamp);
            String timeString = getContext().getString(2131820951, timeArray[0], timeArray[1], timeArray[2]);
            String joinWorld = getContext().getString(2131820855, timeString);
            SpannableString spannableString = new SpannableString(joinWorld);
            int translate = ContextCompat.getColor(getContext(), 2131099680);
            // The color span covers exactly the formatted time, beginning at index 3 of the joined
            // string.
            spannableString.setSpan(new ForegroundColorSpan(translate), 3, 3 + timeString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(spannableString);

        }
        if (!mIsCounting) {
            mIsCounting = true;
            if (mTimeHandler != null) {
                // Dropping stale messages before sending leaves a single pending tick, even when
                // an older chain was stopped and is now restarted.
                mTimeHandler.removeCallbacksAndMessages(null);
            } else {
                mTimeHandler = new TimeHandler(this);
            }
            mTimeHandler.sendMessageDelayed(Message.obtain(), 1000);
        }
    }

    private void stopCount() {
        mIsCounting = false;
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    public static class TimeHandler extends Handler {

        /**
         * A weak reference lets the view be collected while a delayed message is still queued;
         * ticks for a collected view do nothing.
         */
        private WeakReference<AlbumTimeTextView> reference;

        private TimeHandler(AlbumTimeTextView albumTimeTextView) {
            reference = new WeakReference<>(albumTimeTextView);
        }

        @Override
        public void handleMessage(Message msg) {
            AlbumTimeTextView textView = reference.get();
            if (textView == null || textView.getContext() == null) {
                return;
            }

            if (textView.mIsCounting) {
                long currentTimeStamp = System.currentTimeMillis();
                if (currentTimeStamp < textView.mStartTime) {
                    textView.setText("");
                } else if (currentTimeStamp > textView.mEndTime) {
                    textView.mIsCounting = false;
                    textView.setText(2131820858);
                    return;
                } else {
                    String[] timeArray = TimeUtils.getFormatTime(textView.mEndTime - currentTimeStamp);
                    String timeString = textView.getContext().getString(2131820951, timeArray[0], timeArray[1], timeArray[2]);
                    String joinWorld = textView.getContext().getString(2131820855, timeString);
                    SpannableString spannableString = new SpannableString(joinWorld);
                    int translate = ContextCompat.getColor(textView.getContext(), 2131099680);
                    spannableString.setSpan(new ForegroundColorSpan(translate), 3, 3 + timeString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);

                }
            } else { //没在倒计时，不进行下一次的计时回调
                return;
            }
            // Reached only while still counting and not past the end, so each such tick schedules
            // exactly one successor.
            sendMessageDelayed(Message.obtain(), 1000);
        }
    }
}
