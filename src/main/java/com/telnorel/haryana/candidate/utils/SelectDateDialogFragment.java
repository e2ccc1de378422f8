/*
 * Shows either a date picker or a 24-hour time picker, seeded from a caller-supplied Calendar and
 * reporting the choice through the caller's listener. Callers store context, listener and calendar
 * through a setCustomArguments method, optionally set bounds and a view type, then show the
 * fragment; onCreateDialog reads those fields to build the picker.
 */
package com.telnorel.haryana.candidate.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * One of the setCustomArguments methods must run before the dialog is shown, because
 * onCreateDialog reads calendar and the context without null checks. A dialog that the system
 * recreates has lost them and its listener, so it closes without building a picker.
 */
public class SelectDateDialogFragment extends DialogFragment {
    private static final String TAG = SelectDateDialogFragment.class.getSimpleName();

    /**
     * type defaults to DATE_TYPE; any other value, including DATETIME_TYPE, produces the time
     * picker.
     */
    public final static int DATETIME_TYPE = 2;
    public final static int TIME_TYPE = 1;
    public final static int DATE_TYPE = 0;
    DatePickerDialog.OnDateSetListener listener;
    TimePickerDialog.OnTimeSetListener listenerTimeSet;
    Date minSetDate = null;
    Date maxSetDate = null;
    Date selectedDate = null;
    private int type = 0;
    Context fragmentContext;
    Calendar calendar;

    /**
     * setCustomArguments and setCustomArgumentsDate store the same fields; their listener is used
     * only when type is DATE_TYPE, and setCustomArgumentsTime's listener otherwise.
     */
    public void setCustomArguments(Context context,
                                   DatePickerDialog.OnDateSetListener listener,
                                   Calendar calendar) {
        fragmentContext = context;
        this.listener = listener;
        this.calendar = calendar;
    }

    public void setCustomArgumentsTime(Context context,
                                       TimePickerDialog.OnTimeSetListener listener,
                                       Calendar calendar) {
        fragmentContext = context;
        listenerTimeSet = listener;
        this.calendar = calendar;
    }

    public void setCustomArgumentsDate(Context context,
                                       DatePickerDialog.OnDateSetListener listener,
                                       Calendar calendar) {
        fragmentContext = context;
        this.listener = listener;
        this.calendar = calendar;
    }

    public void setMinDate(Date minDate) {
        this.minSetDate = minDate;
    }

    public void setViewType(int type) {
        this.type = type;
    }

    public void setMaxDate(Date maxDate) {
        this.maxSetDate = maxDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (calendar == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so month passes through
        // unchanged, e.g. March is 2.
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int min = calendar.get(Calendar.MINUTE);
        Log.e(TAG, "onCreateDialog: "+year+" "+month+" dd "+ day);

        if (type == DATE_TYPE) {

            DatePickerDialog datePickerDialog = new DatePickerDialog(fragmentContext, listener, year, month, day);
            // Bounds are given as epoch milliseconds; a null bound leaves that side open.
            if (minSetDate != null)
                datePickerDialog.getDatePicker().setMinDate(minSetDate.getTime());
            if (maxSetDate != null)
                datePickerDialog.getDatePicker().setMaxDate(maxSetDate.getTime());
            // years with fewer than four digits are treated as offsets from 1900
            int updateYear=0;
            // For example, 124 has three digits and becomes 2024, while 2024 keeps its value;
            // updateDate then replaces the year given to the constructor.
            if (String.valueOf(year).length()<4){
                updateYear=year+1900;
            }else {
                updateYear=year;
            }
            datePickerDialog.updateDate(updateYear, month, day);
            return datePickerDialog;
        } else {
            // true selects 24-hour mode, matching the 0 to 23 value read from HOUR_OF_DAY.
            TimePickerDialog timePickerDialog = new TimePickerDialog(fragmentContext, listenerTimeSet, hour, min, true);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
            return timePickerDialog;
        }
    }
}
