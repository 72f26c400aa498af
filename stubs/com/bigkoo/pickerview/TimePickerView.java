// Stand-in for pickerview's (com.bigkoo.pickerview) TimePickerView: a dialog picking a date within a range of years.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends Dialog {

    /** The fields shown; the callers pick YEAR_MONTH_DAY. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final DatePicker picker;
    private OnTimeSelectListener listener;

    /**
     * The type is not used in this stub, which always shows the platform's year-month-day picker;
     * the library chooses the fields it shows from the type.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    listener.onTimeSelect(c.getTime());
                }
                dismiss();
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(picker);
        root.addView(ok);
        setContentView(root);
    }

    /** Years startYear to endYear, both whole. */
    public void setRange(int startYear, int endYear) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear, Calendar.JANUARY, 1);
        picker.setMinDate(c.getTimeInMillis());
        c.set(endYear, Calendar.DECEMBER, 31);
        picker.setMaxDate(c.getTimeInMillis());
    }

    /** The platform's date picker does not wrap, so only false is kept. */
    public void setCyclic(boolean cyclic) {
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }
}
