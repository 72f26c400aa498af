/*
 * Counts a day/hour/minute/second value down once a second and shows it in four text views plus a
 * description. setTimes must be called before beginRun, because run writes each tick back into the
 * caller's array. After each tick, that array and getTimes give the remaining time. run reposts
 * itself every 1000 ms through the view's message queue until all four fields reach zero or
 * stopRun clears the flag.
 */
package com.nordarel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

public class CountDownConposView extends LinearLayout implements Runnable {

    private TextView mSkuTimeDesc;

    private TextView mDayTextView;//*天

    private TextView mHourTextView;//*小时

    private TextView mMinuteTextView;//*分钟

    private TextView mSecondTextView;//*秒

    private boolean run = false;
    private long mday;
    private long mhour;
    private long mmin;
    private long msecond;
    /**
     * This array is owned by the caller and shared through setTimes. Index 0 is days, 1 hours, 2
     * minutes and 3 seconds.
     */
    private long times[];

    public CountDownConposView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Expects at least four entries and keeps the reference rather than a copy. It does not start
     * or restart the ticking.
     */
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

    public  void setSkuTimeDesc(String desc){
        mSkuTimeDesc.setText(desc);
    }

    public CountDownConposView(Context context) {
        this(context, null);
    }

    public CountDownConposView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.conpos_countdown_view, this, true);
        mSkuTimeDesc = (TextView) view.findViewById(R.id.sku_time_desc);
        mDayTextView = (TextView) view.findViewById(R.id.sku_time_day);
        mHourTextView = (TextView) view.findViewById(R.id.sku_time_hour);
        mMinuteTextView = (TextView) view.findViewById(R.id.sku_time_minute);
        mSecondTextView = (TextView) view.findViewById(R.id.sku_time_second);

    }

    /**
     * 倒计时计算
     */
    private void ComputeTime() {

        // A zero value stays zero, so the count never goes negative. Otherwise it borrows upward,
        // e.g. 1 day 00:00:00 becomes 0 days 23:59:59.
        if (mday == 0 && mhour == 0 && mmin == 0 && msecond == 0) {
            return;
        }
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
        // Removing a pending callback first stops repeated calls from starting a second chain that
        // would tick twice a second.
        removeCallbacks(this);
        run = true;
        run();
    }

    /**
     * 停止运行
     */
    public void stopRun() {
        // Only clears the flag. A tick already posted still runs once, takes the else branch and
        // removes itself.
        run = false;
    }

    @Override
    public void run() {
        if (run) {
            // 倒计时计算
            ComputeTime();
            // Hours, minutes and seconds are padded to two digits, e.g. 5 becomes "05"; days are
            // shown unpadded.
            String sMsecond = msecond < 10 ? "0" + msecond : msecond + "";
            String sMmin = mmin < 10 ? "0" + mmin : mmin + "";
            String sMhour = mhour < 10 ? "0" + mhour : mhour + "";
            // With zero days, the day field is set to zero along with the hour, minute and second fields.
            if (mday == 0) {
                mDayTextView.setText(mday + "");
                mHourTextView.setText(sMhour);
                mMinuteTextView.setText(sMmin);
                mSecondTextView.setText(sMsecond);
            } else {
                mDayTextView.setText(mday + "");
                mHourTextView.setText(sMhour);
                mMinuteTextView.setText(sMmin);
                mSecondTextView.setText(sMsecond);
            }

            times[0] = mday;
            times[1] = mhour;
            times[2] = mmin;
            times[3] = msecond;

            // Because run decrements before drawing, beginRun on {0,0,0,1} shows 00:00:00 at once
            // and stops without posting again.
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
