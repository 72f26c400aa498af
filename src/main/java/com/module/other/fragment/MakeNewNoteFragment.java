/*
 * Date chooser fragment. It first shows today's month and day, opens a year-month-day picker when
 * the row is tapped, and on a pick shows the new month and day. The picked date is then passed to
 * the listener as one "year-month-day" string. initView builds the picker before it wires the tap,
 * so the tap always finds a picker to show.
 */
package com.module.other.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.module.base.view.YMBaseFragment;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class MakeNewNoteFragment extends YMBaseFragment {

    private String TAG = "MakeNewNoteFragment";
    @BindView(R.id.note_fragment_time)
    LinearLayout experienceTime;
    @BindView(R.id.note_fragment_months)
    TextView experienceMonths;
    @BindView(R.id.note_fragment_day)
    TextView experienceDay;
    TimePickerView pvTime;
    /**
     * Optional callback set through setOnTimeSelectListener. When it is null, a pick only updates
     * the labels.
     */
    public OnTimeSelectListener onTimeSelectListener;


    public static MakeNewNoteFragment newInstance() {
        return new MakeNewNoteFragment();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view) {
        // Calendar.MONTH counts from 0, so January (0) is shown as "1". The day is shown without
        // padding, so the 5th is "5".
        experienceMonths.setText("" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        experienceDay.setText("" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        initTimeSelector();

        experienceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvTime != null) {
                    pvTime.show();
                }
            }
        });

    }

    private void initTimeSelector() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        Log.e(TAG, "calendar.get(Calendar.YEAR) == " + calendar.get(Calendar.YEAR));
        // Years run from 27 years before the current year up to the current year; in year Y the
        // picker offers Y-27 to Y.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 27, calendar.get(Calendar.YEAR));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                String yearPve = Utils.getYear(date);
                String monthsPve = Utils.getMonths(date);
                String dayPve = Utils.getDay(date);
                experienceMonths.setText(monthsPve);
                experienceDay.setText(dayPve);
                // Joined from the Utils year, month and day strings with dashes; their padding
                // depends on those helpers.
                String chooseData = yearPve + "-" + monthsPve + "-" + dayPve;
                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onTimeSelect(chooseData);
                }
            }
        });
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_new_note;
    }


    /**
     * Receives the joined date string built in onTimeSelect.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

}
