package brinodex.com.vn.brinodex_resident_android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import brinodex.com.vn.brinodex_resident_android.R;

/**
 * Date conversions, the month-year picker and the night check.
 */
public class TimeUtils {
    /**
     * Formats a date as "MM/dd/yyyy".
     */
    public static String convertDateTime(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
    }

    public static String convertDateTime(long timeInMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeInMillis));
    }

    /**
     * Re-formats a date text from one pattern to another; text that does not parse is returned
     * as it is.
     */
    public static String convertDateTime(String dateTime, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US)
                    .format(new SimpleDateFormat(fromPattern, Locale.US).parse(dateTime));
        } catch (ParseException | NullPointerException e) {
            return dateTime;
        }
    }

    /**
     * Parses a date text; text that does not parse gives the current time.
     */
    public static Date timeFromString(String dateTime, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /**
     * Night is from 18:00 to 05:59.
     */
    public static boolean isNight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 18 || hour < 6;
    }

    /**
     * Shows a month and year picker. Months are 1 to 12 both ways; a month or year of 0 starts at
     * the current one. OK calls the listener with day 1 and no DatePicker.
     */
    public static AlertDialog createDialogWithoutDateField(Activity activity, int month, int year,
                                                           final DatePickerDialog.OnDateSetListener listener) {
        Calendar now = Calendar.getInstance();
        final NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month > 0 ? month : now.get(Calendar.MONTH) + 1);
        final NumberPicker yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(now.get(Calendar.YEAR) - 20);
        yearPicker.setMaxValue(now.get(Calendar.YEAR) + 1);
        yearPicker.setValue(year > 0 ? year : now.get(Calendar.YEAR));
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.title_date_picker)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
