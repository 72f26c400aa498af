/*
 * Shows a countdown of hours, minutes and seconds in three boxes split by colons, and ticks it
 * down once a second on the view's own message queue. setTimes loads the time and shows it at
 * once. beginRun starts the tick chain: run takes one second off, redraws and posts itself again
 * 1000 ms later. The run flag is shared state: stopRun clears it and the next queued tick then
 * removes itself. A tick that finds all three at zero or below pins them to 00:00:00 and stops.
 */
package com.module.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flash-sale countdown on the home four-column tile: hours, minutes and seconds in boxes, one
 * second off each tick until all are zero.
 */
public class HomeColumnCountDownView extends LinearLayout implements Runnable {

    private final TextView mHourTextView;
    private final TextView mMinuteTextView;
    private final TextView mSecondTextView;
    /**
     * True while ticks should keep going; run reads it before each step.
     */
    private boolean run = false;
    private long mhour;
    private long mmin;
    private long msecond;

    public HomeColumnCountDownView(Context context) {
        this(context, null);
    }

    public HomeColumnCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mHourTextView = addBox(context);
        addColon(context);
        mMinuteTextView = addBox(context);
        addColon(context);
        mSecondTextView = addBox(context);
    }

    private TextView addBox(Context context) {
        TextView box = new TextView(context);
        box.setTextSize(10);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.parseColor("#ff527f"));
        box.setPadding(4, 0, 4, 0);
        addView(box);
        return box;
    }

    private void addColon(Context context) {
        TextView colon = new TextView(context);
        colon.setTextSize(10);
        colon.setTextColor(Color.parseColor("#ff527f"));
        colon.setText(":");
        addView(colon);
    }

    /**
     * @param times hours, minutes and seconds left
     */
    public void setTimes(long[] times) {
        // Reads indexes 0, 1 and 2, so the array needs at least three entries. The values are
        // shown at once, but ticking only begins with beginRun.
        mhour = times[0];
        mmin = times[1];
        msecond = times[2];
        show();
    }

    public boolean isRun() {
        return run;
    }

    public void beginRun() {
        // Drops any tick already queued, so a second beginRun does not start a second chain that
        // would count two seconds per second.
        removeCallbacks(this);
        run = true;
        run();
    }

    public void stopRun() {
        run = false;
    }

    private void show() {
        // Pads single digits, e.g. 5 shows as 05 while 12 stays 12.
        mHourTextView.setText(mhour < 10 ? "0" + mhour : "" + mhour);
        mMinuteTextView.setText(mmin < 10 ? "0" + mmin : "" + mmin);
        mSecondTextView.setText(msecond < 10 ? "0" + msecond : "" + msecond);
    }

    @Override
    public void run() {
        if (!run) {
            removeCallbacks(this);
            return;
        }
        if (mhour <= 0 && mmin <= 0 && msecond <= 0) {
            mhour = mmin = msecond = 0;
            show();
            stopRun();
            return;
        }
        // Borrows in order: seconds, then minutes, then hours. E.g. 1:00:00 gives second -1 → 59,
        // minute -1 → 59 and hour 0, shown as 00:59:59.
        msecond--;
        if (msecond < 0) {
            msecond = 59;
            mmin--;
            if (mmin < 0) {
                mmin = 59;
                mhour--;
            }
        }
        show();
        postDelayed(this, 1000);
    }
}
