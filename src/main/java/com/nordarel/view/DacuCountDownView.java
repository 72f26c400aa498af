/*
 * Counts a day/hour/minute/second value down each second and writes it into four text views, with
 * the day field always starting with "仅剩". The caller passes its own array to setTimes before
 * beginRun. Each run tick decrements through ComputeTime, redraws and stores the new values back
 * into that array. It then reposts itself after 1000 ms until the total reaches zero or stopRun
 * clears the flag.
 */
package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 倒计时的整体布局
 */

public class DacuCountDownView extends LinearLayout implements Runnable {

    private TextView mDayTextView;//*仅剩

    private TextView mHourTextView;//*小时

    private TextView mMinuteTextView;//*分钟

    private TextView mSecondTextView;//*秒

    private boolean run = false;
    private long mday;
    private long mhour;
    private long mmin;
    private long msecond;
    /**
     * Indexes 0 to 3 hold days, hours, minutes and seconds, and the array stays shared with
     * whoever called setTimes.
     */
    private long times[];

    public DacuCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public  void setTimes(long[] times) {
        this.times = times;
        mday = times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];

    }

    public  long[] getTimes(){
        return times;
    }


    public DacuCountDownView(Context context) {
        this(context, null);
    }

    public DacuCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dacu_countdown_view, this, true);
        mDayTextView = (TextView) view.findViewById(R.id.sku_time_day);
        mHourTextView = (TextView) view.findViewById(R.id.sku_time_hour);
        mMinuteTextView = (TextView) view.findViewById(R.id.sku_time_minute);
        mSecondTextView = (TextView) view.findViewById(R.id.sku_time_second);

    }

    /**
     * 倒计时计算
     */
    private void ComputeTime() {

        // At zero the method returns early. Otherwise a borrow resets the lower fields, e.g. 2
        // days 00:00:00 becomes 1 day 23:59:59.
        if (mday == 0 && mhour == 0 && mmin == 0 && msecond == 0) return;
        msecond--;
        if (msecond < 0) {
            mmin--;
            msecond = 59;
            if (mmin < 0) {
                mmin = 59;
                mhour--;
                if (mhour < 0) {
                    mhour = 23;
                    mday--;
                }
            }
        }
    }

    /**
     * 判断是否在运行
     */
    public boolean isRun() {
        return run;
    }

    /**
     * 开始运行
     */
    public void beginRun() {
        run = true;
        // Dropping a queued tick before the direct run call prevents two chains from ticking at
        // once.
        removeCallbacks(this);
        run();
    }

    /**
     * 停止运行
     */
    public void stopRun() {
        run = false;
    }

    @Override
    public void run() {
        if (run) {
            // 倒计时计算
            ComputeTime();
            String sMsecond = msecond < 10 ? "0" + msecond : msecond + "";
            String sMmin = mmin < 10 ? "0" + mmin : mmin + "";
            String sMhour = mhour < 10 ? "0" + mhour : mhour + "";
            // With zero days only "仅剩" is shown, e.g. 0 days and 3:07:09 reads "仅剩" then 03:07:09.
            // With 2 days the day field reads "仅剩2天".
            if (mday == 0) {
                mDayTextView.setText("仅剩");
                mHourTextView.setText(sMhour);
                mMinuteTextView.setText(sMmin);
                mSecondTextView.setText(sMsecond);
            } else {
                mDayTextView.setText("仅剩" + mday + "天");
                mHourTextView.setText(sMhour);
                mMinuteTextView.setText(sMmin);
                mSecondTextView.setText(sMsecond);
            }

            times[0] = mday;
            times[1] = mhour;
            times[2] = mmin;
            times[3] = msecond;

            // Stops at zero without reposting. Otherwise the next tick is queued on this view's
            // message queue one second later.
            if(mday==0&&mhour==0&&mmin==0&&msecond==0){
                stopRun();
            }else
                postDelayed(this, 1000);
            // 倒计时等于0的时候停止
        } else {
            // 从消息队列中移除
            removeCallbacks(this);
        }
    }
}
