package com.nordarel.view;

import android.content.Context;
import android.graphics.Color;

/**
 * Countdown text for a list item built in code: "{desc}HH:MM:SS" (days added while left); it stops
 * when its row's view is taken out of the window.
 */
public class ItemTimerTextView extends TimerTextView {

    /**
     * The copywriting starts empty, so only the time shows until setSkuTimeDesc is called.
     */
    public ItemTimerTextView(Context context) {
        super(context, null);
        setCopywriting("");
        setTextSize(11);
        setTextColor(Color.parseColor("#ff527f"));
    }

    /**
     * The words shown before the time, such as "还剩".
     */
    public void setSkuTimeDesc(String desc) {
        setCopywriting(desc);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown once the row leaves the window. Nothing here starts it again if the
        // view is attached again.
        super.onDetachedFromWindow();
        stopRun();
    }
}
