/*
 * Counts down a day, hour, minute, second time once per second and shows it as text, prefixed by a
 * caption. beginRun starts a self-reposting run() loop on the view's handler. Each tick decrements
 * the time, formats it and writes it back into the array passed to setTimes. When every unit
 * reaches zero the loop ends and the TimeCallBack fires. setTimes must be called before beginRun,
 * because run() writes into that array.
 */
package com.nordarel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TimerTextView extends AppCompatTextView implements Runnable {

    private boolean run = false; // 是否启动了
    private String copywriting;//倒计时文字
    private long mday;
    private long mhour;
    private long mmin;
    private long msecond;// 当前的秒数
    private long[] times;
    private TimeCallBack timeCallBack;

    public TimerTextView(Context context, AttributeSet attrs) {
        // 必须重写的构造方法
        super(context, attrs);
    }

    /***
     *
     * @param times 设置剩余时间，依次为天、时、分、秒
     */
    public void setTimes(long[] times) {
        // The array is kept by reference, so the caller's own array and getTimes both see the
        // remaining time that run() writes back each tick.
        this.times = times;
        mday = times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];
    }

    public long[] getTimes() {
        return times;
    }

    /**
     * @param copywriting 设置倒计时的文案信息
     */
    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    /**
     * Decrements before display, so the first text shown is already one second less than what was
     * set, unless all of it was zero. For example, {0, 1, 0, 0} first shows "00:59:59".
     */
    private void ComputeTime() {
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
     * 是否启动了倒计时,true为启动,false为未开启
     */
    public boolean isRun() {
        return run;
    }

    /**
     * 开始倒计时
     */
    public void beginRun() {
        run = true;
        // Clearing any pending post first keeps a second beginRun from starting another chain that
        // would tick twice a second.
        removeCallbacks(this);
        run();
    }

    /**
     * 停止倒计时
     */
    public void stopRun() {
        // Only the flag is cleared. A run already posted still fires once, sees false and removes
        // further callbacks.
        run = false;

    }

    @Override
    public void run() {
        String strTime;
        if (run) {
            // 调用更新数据的方法
            ComputeTime();
            strTime = msecond < 10 ? "0" + msecond : msecond + "";
            String strTime1 = mmin < 10 ? "0" + mmin : mmin + "";
            String strTime2 = mhour < 10 ? "0" + mhour : mhour + "";
            // With no days left the day part is dropped. For example, {1, 0, 0, 0} becomes day 0,
            // 23:59:59 on the first tick and shows just the caption plus "23:59:59".
            if (mday == 0) {
                setText(copywriting + strTime2
                        + ":"
                        + strTime1 + ":" + strTime);
            } else {
                setText(copywriting + mday + "天  " + strTime2
                        + ":"
                        + strTime1 + ":" + strTime);
            }

            times[0] = mday;
            times[1] = mhour;
            times[2] = mmin;
            times[3] = msecond;
            // Reaching zero stops reposting. If beginRun is called on an all-zero time,
            // ComputeTime changes nothing, so "00:00:00" shows and the callback fires at once.
            if (mday == 0 && mhour == 0 && mmin == 0 && msecond == 0) {
                stopRun();
                if (timeCallBack != null) {
                    timeCallBack.timeCallBack();
                }
            } else {
                postDelayed(this, 1000);
            }
        } else {
            removeCallbacks(this);
        }
    }

    /**
     * 倒计时完成时调用接口
     */
    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    public interface TimeCallBack {
        void timeCallBack();
    }
}
