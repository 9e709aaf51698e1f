package com.privenix.widget.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming within MIN_CLICK_DELAY_TIME of the last one it
 * accepted (per listener instance); accepted clicks go to onNoDoubleClick.
 */
public abstract class OnClickListener implements View.OnClickListener {

    /**
     * Dropped clicks leave lastClickTime alone: with a click accepted at 5000 ms, one at 5900 is
     * dropped and one at 6000 accepted.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    // Far enough in the past that the first click is always accepted.
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
