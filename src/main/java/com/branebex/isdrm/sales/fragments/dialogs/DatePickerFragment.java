/*
 * Shows a platform date picker that opens on today's date. Optional min and max bounds can limit
 * it, and it reports the chosen date to a PriceRangeListener. onDateSet builds a zero-padded
 * yyyy-MM-dd string with a one-based month, but passes the listener the zero-based month the
 * picker gave. Dismiss and both show overloads catch and drop any exception from the base class.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.DatePicker;

import com.branebex.isdrm.sales.flow.PriceRangeListener;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private PriceRangeListener listener;
    private final String tag = "DatePickerFragment";

    int year, month, day;
    private String selectedDate;
    private boolean active = true;
    /**
     * Epoch milliseconds; onCreateDialog treats zero as no bound.
     */
    private long minDate, maxDate;

    public void setListener(PriceRangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the current date as the default date in the picker
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);

        if (minDate != 0)
            dialog.getDatePicker().setMinDate(minDate);

        if (maxDate != 0)
            dialog.getDatePicker().setMaxDate(maxDate);

        return dialog;
    }


    public void onDateSet(DatePicker view, int year, int month, int day) {
        AppUtils.logDebug(tag, year + ":" + month + ":" + day);
        this.year = year;
        // Pre-increments the picker's zero-based month, so 0 becomes 1 and later prints as 01.
        this.month = ++month;
        this.day = day;

        // Example: year Y, picker month 8 and day 7 give "Y-09-07".
        selectedDate = this.year
                + "-"
                + ((this.month < 10) ? ("0" + this.month) : this.month)
                + "-"
                + ((this.day < 10) ? ("0" + this.day) : this.day);

        // --month undoes the increment on the local parameter, so the listener gets the zero-based
        // month next to the one-based string.
        if (listener != null)
            listener.onPriceRangeSet(selectedDate, year, --month, day);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            active = false;
            super.onDismiss(dialog);
        } catch (Exception e) {

        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
        }
        // Returns -1 in place of a back stack id when the base show threw.
        return -1;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (Exception e) {

        }
    }

    /**
     * Call before showing, because onCreateDialog reads both bounds once, when it builds the
     * dialog.
     */
    public void setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

}
