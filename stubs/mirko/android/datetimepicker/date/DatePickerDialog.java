// Stand-in for mirko's datetimepicker (mirko.android.datetimepicker) DatePickerDialog: the platform's date dialog in a DialogFragment.
package mirko.android.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** month is zero-based. */
        void onDateSet(DatePickerDialog dialog, int year, int month, int day);
    }

    private OnDateSetListener listener;
    private int year, month, day;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Shows the platform's own date dialog rather than the library's picker layout.
        return new android.app.DatePickerDialog(getActivity(), new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    listener.onDateSet(DatePickerDialog.this, y, m, d);
                }
            }
        }, year, month, day);
    }
}
