/*
 * Shows a 24-hour time picker that starts at the current hour and minute. When a time is chosen,
 * it stores the time and reports it as an "HH:mm:00" string to an optional RangeUpdateListener.
 * The show and dismiss overrides wrap the base calls and swallow any exception they throw.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import com.branebex.isdrm.sales.flow.RangeUpdateListener;

import java.util.Calendar;

public class TimePickerFragment extends android.support.v4.app.DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private final String TAG = "TimePickerFragment";
    private String selectedTime;
    /**
     * Optional. When it is null, a chosen time is still stored but nobody is told.
     */
    private RangeUpdateListener listener;
    private boolean active = true;
    private int hour, minute, second;

    public void setListener(RangeUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar calendar = Calendar.getInstance();
        // Only hour and minute seed the dialog, and the final true puts the picker in 24-hour
        // mode, so hour runs 0 to 23.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute, true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        this.second = 0;
        // Pads each part below 10 with a leading zero and fixes seconds at zero. For example, 9
        // and 5 give "09:05:00", and 14 and 30 give "14:30:00".
        selectedTime = (this.hour < 10 ? "0" + this.hour : this.hour) +
                ":" + (this.minute < 10 ? "0" + this.minute : this.minute) +
                ":00";

        // The seconds argument is always 0, matching the fixed ":00" suffix.
        if (listener != null)
            listener.onRangeUpdated(selectedTime, this.hour, this.minute, 0);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Marks the fragment inactive before delegating, and ignores any exception the base
        // dismissal throws.
        try {
            active = false;
            super.onDismiss(dialog);
        } catch (Exception ignore) {
        }
    }

    @Override
    public int show(android.support.v4.app.FragmentTransaction transaction, String tag) {
        // Returns the base class result on success, or -1 if showing throws.
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void show(android.support.v4.app.FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {
        }
    }
}
