/*
 * A TextView that counts down. startCountDown disables it, shows prefix + units left + suffix, and
 * updates once per interval unit through a CountDownTimer. At the end, or when the view leaves the
 * window, it restores the text it had before the first start and re-enables itself. A running
 * timer is cancelled on restart.
 */
package com.torrato.foundation.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.concurrent.TimeUnit;

/**
 * A "send code" button: startCountDown disables it and shows prefix + time left + suffix, counting
 * down once per interval unit; at the end it shows its first text again and is enabled.
 */
public class CountDownTextView extends AppCompatTextView {
    private String mPrefix = "";
    private String mSuffix = "";
    private TimeUnit mIntervalUnit = TimeUnit.SECONDS;
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        mPrefix = prefix == null ? "" : prefix;
        mSuffix = suffix == null ? "" : suffix;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        mIntervalUnit = unit;
        return this;
    }

    /**
     * @param time how many interval units to count down
     */
    public void startCountDown(long time) {
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            // Only a start with no timer running saves the text, so a restart does not save the
            // countdown text as the normal text.
            mNormalText = getText();
        }
        // This is one unit in milliseconds, for example 1000 for SECONDS.
        final long interval = mIntervalUnit.toMillis(1);
        setEnabled(false);
        setText(mPrefix + time + mSuffix);
        mTimer = new CountDownTimer(interval * time, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The time left is rounded up. For example, 59,400 ms with a 1000 ms interval
                // gives (59400 + 999) / 1000 = 60.
                long left = (millisUntilFinished + interval - 1) / interval;
                setText(mPrefix + left + mSuffix);
            }

            @Override
            public void onFinish() {
                // The timer is cleared so that the next start saves the normal text again.
                mTimer = null;
                setText(mNormalText);
                setEnabled(true);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window cancels a running countdown and restores the normal text and enabled
        // state.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mNormalText);
            setEnabled(true);
        }
    }
}
