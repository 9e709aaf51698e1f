package com.privenix.util.timer;

import android.os.CountDownTimer;

/**
 * A countdown whose callback is read when each tick or the finish fires, so it may be set after
 * start().
 */
public class DownTimerUtil extends CountDownTimer {

    private TimerCallBack timerCallBack;

    /**
     * Both values are in milliseconds. For example, 60000 and 1000 tick about once a second for a
     * minute.
     */
    public DownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Replaces any earlier callback; null silences the timer.
     */
    public void setTimerCallBack(TimerCallBack timerCallBack) {
        this.timerCallBack = timerCallBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Without a callback the tick is dropped, not queued.
        if (timerCallBack != null) {
            timerCallBack.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (timerCallBack != null) {
            timerCallBack.onFinish();
        }
    }

    public interface TimerCallBack {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
