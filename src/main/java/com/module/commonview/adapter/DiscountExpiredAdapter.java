/*
 * Lists coupons that are about to expire, each row counting down to the coupon's end time in
 * hours, minutes and seconds. getView starts one CountDownTimer per bound row and keeps it in a
 * SparseArray keyed by the hash code of the row's countdown layout. When ListView recycles that
 * row, the old timer is found and cancelled before a new one starts. Each tick formats the
 * remaining milliseconds with getCountTimeByLong and splits the text into the three fields with
 * getSecond. cancelAllTimers stops every stored timer.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.my.model.bean.DiscountExpiredInfo;
import com.nordarel.xinxuan.R;

public class DiscountExpiredAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private DiscountExpiredInfo mDiscountExpiredInfo;
    private SparseArray<CountDownTimer> countDownCounters;

    public DiscountExpiredAdapter(Context context, DiscountExpiredInfo discountExpiredInfo) {
        mContext = context;
        mDiscountExpiredInfo = discountExpiredInfo;
        inflater = LayoutInflater.from(mContext);
        countDownCounters = new SparseArray<CountDownTimer>();
    }

    @Override
    public int getCount() {
        // A null coupon list counts as empty. getItem and getView read the list without this check
        // and rely on getCount being zero.
        return mDiscountExpiredInfo.getCoupons() == null ? 0 : mDiscountExpiredInfo.getCoupons().size();
    }

    @Override
    public Object getItem(int position) {
        return mDiscountExpiredInfo.getCoupons().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The holder caches the row's views in the tag, so findViewById runs only when a new
            // row is inflated.
            convertView = inflater.inflate(R.layout.item_discount_expired, null);
            holder = new ViewHolder();
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_full_reduction = (TextView) convertView.findViewById(R.id.tv_full_reduction);
            holder.tv_hours = (TextView) convertView.findViewById(R.id.tv_hours);
            holder.tv_minute = (TextView) convertView.findViewById(R.id.tv_minute);
            holder.tv_second = (TextView) convertView.findViewById(R.id.tv_second);
            holder.ll_countDown = convertView.findViewById(R.id.ll_countDown);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //每次进来先清空原先的倒计时
        CountDownTimer countDownTimer = countDownCounters.get(holder.ll_countDown.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        final ViewHolder viewHolder = holder;
        // end_time is parsed as seconds and scaled to milliseconds. An end 90 seconds away gives
        // time = 90000, so the timer ticks each second from 00:01:30 down.
        long time = Long.parseLong(mDiscountExpiredInfo.getCoupons().get(position).getEnd_time()) * 1000 - System.currentTimeMillis();
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String countTime = getCountTimeByLong(millisUntilFinished);
                    viewHolder.tv_hours.setText(getSecond(countTime, "1"));
                    viewHolder.tv_minute.setText(getSecond(countTime, "2"));
                    viewHolder.tv_second.setText(getSecond(countTime, "3"));
                }

                @Override
                public void onFinish() {
                    viewHolder.tv_hours.setText("00");
                    viewHolder.tv_minute.setText("00");
                    viewHolder.tv_second.setText("00");
                }
            }.start();
            // The timer is stored under the same key that the next bind of this row will look up.
            countDownCounters.put(holder.ll_countDown.hashCode(), countDownTimer);
        } else {
            // Coupons that have already ended show zeros and start no timer.
            viewHolder.tv_hours.setText("00");
            viewHolder.tv_minute.setText("00");
            viewHolder.tv_second.setText("00");
        }
        viewHolder.tv_price.setText(mDiscountExpiredInfo.getCoupons().get(position).getMoney());
        viewHolder.tv_full_reduction.setText(mDiscountExpiredInfo.getCoupons().get(position).getDesc());
        return convertView;
    }

    /**
     * A CountDownTimer keeps firing until it is cancelled, even after its row leaves the screen,
     * so this is the one place that stops all of them.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Splits a millisecond count into zero-padded hours, minutes and seconds. 3725000 ms gives
     * 3725 s; hour 1 leaves 125, minute 2 leaves 5, giving "01:02:05". Hours are not capped at 24,
     * so 100 hours gives "100:00:00".
     */
    public static String getCountTimeByLong(long finishTime) {
        // Integer division drops any fraction of a second, so 1999 ms reads as one second.
        int totalTime = (int)(finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }

        StringBuffer sb = new StringBuffer();

        if (hour < 10) {
            sb.append("0");
            sb.append(hour);
            sb.append(":");
        } else {
            sb.append(hour);
            sb.append(":");
        }
        if (minute < 10) {
            sb.append("0");
            sb.append(minute);
            sb.append(":");
        } else {
            sb.append(minute);
            sb.append(":");
        }
        if (second < 10) {
            sb.append("0");
            sb.append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * view_type :0表示天 1表示时   2表示分   3表示秒
     */
    public static String getSecond(String time, String view_type) {
        // Accepts "HH:MM:SS" (8 or more chars) or "MM:SS" (5 chars). Any other length leaves hour, minute
        // and second at "00". The hour keeps whole days, for the row has no day field, so
        // "49:05:07" gives hour "49" (and day "02").
        String result = "00";
        String times = time;
        String min = "00";//分
        String hour = "00";//时
        String sec = "00";//秒
        String day = "00";
        // Hours of three or more digits still pass this check, since "100:00:00" has nine
        // characters.
        if (times.length() >= 8) {//显示小时数
            int index1 = times.indexOf(":");
            int index2 = times.indexOf(":", index1 + 1);
            hour = times.substring(0, index1);
            min = times.substring(index1 + 1, index2);
            sec = times.substring(index2 + 1, time.length());
        }
        if (times.length() == 5) {//显示分钟
            int index1 = times.indexOf(":");
            sec = times.substring(index1 + 1, time.length());
            min = times.substring(0, index1);
        }

        if (hour.equals("00")) {
            day = "00";
        } else {
            String day_t = times.substring(0, times.indexOf(":"));
            day = String.format("%02d", Integer.parseInt(day_t) / 24);
        }
        // Any view_type other than "0", "1" or "2" returns the seconds.
        if (view_type.equals("1")) {
            result = hour;//时
        } else if (view_type.equals("2")) {
            result = min;//分
        } else if (view_type.equals("0")) {
            result = day;//天
        } else {
            result = sec;//秒
        }
        return result;
    }

    /**
     * Inner holder caching one row's views; ll_countDown also serves as the key for that row's
     * timer.
     */
    public class ViewHolder {
        TextView tv_price;//满减图标价钱
        TextView tv_full_reduction;//满减金钱描述
        TextView tv_hours;//小时
        TextView tv_minute;//分钟
        TextView tv_second;//秒
        LinearLayout ll_countDown;//倒计时
    }
}
