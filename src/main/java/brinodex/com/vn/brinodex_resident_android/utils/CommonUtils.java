/*
 * Static helpers shared by the screens: toasts, hiding the keyboard, input validators, number
 * formatting, and device details added to request parameters. Every validator funnels through
 * result, which turns a string resource id into the map callers read, with 0 meaning no error. The
 * number formatters share one symbol set with '.' for grouping and ',' for decimals, whatever the
 * device locale.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.R;

/**
 * Toasts, keyboard, input validators and number formats. The validators return "PARAM_RESULT_CODE"
 * 1 (valid) or 0 (invalid), and on 0 a string resource id under "PARAM_ERROR_MESSAGE".
 */
public class CommonUtils {
    private static final int MIN_PASSWORD_LENGTH = 6;

    public static void showAppToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showAppToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the soft keyboard from opening with the screen and hides it if it is open.
     */
    public static void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An error id of 0 means valid, and the map then holds only the result code. Any other id adds
     * itself under PARAM_ERROR_MESSAGE. For example, result(R.string.err_empty_name) gives code 0
     * plus that id.
     */
    private static HashMap<String, Integer> result(int errorMessage) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("PARAM_RESULT_CODE", errorMessage == 0 ? 1 : 0);
        if (errorMessage != 0) {
            map.put("PARAM_ERROR_MESSAGE", errorMessage);
        }
        return map;
    }

    public static HashMap<String, Integer> isUserNameValid(String userName) {
        return result(TextUtils.isEmpty(userName) ? R.string.err_empty_info : 0);
    }

    public static HashMap<String, Integer> isValidFullName(String fullName) {
        return result(TextUtils.isEmpty(fullName) ? R.string.err_empty_name : 0);
    }

    public static HashMap<String, Integer> isValidPassword(String password) {
        // Emptiness is checked first, so an empty password reports the empty error rather than the
        // too-short one.
        if (TextUtils.isEmpty(password)) {
            return result(R.string.err_empty_password);
        }
        // "abc12" has 5 characters, below MIN_PASSWORD_LENGTH, and gives err_invalid_password;
        // "abc123" passes.
        return result(isPasswordValid(password) ? 0 : R.string.err_invalid_password);
    }

    public static HashMap<String, Integer> isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return result(R.string.err_empty_email);
        }
        return result(isEmailValid(email) ? 0 : R.string.err_valid_email);
    }

    public static boolean isEmailValid(String email) {
        // matches() requires the whole text to fit the pattern, so an address with surrounding
        // spaces fails.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    /**
     * True when the text parses with the pattern and names a moment after now: a delivery time must
     * lie ahead, a birthday must not.
     */
    public static boolean isValidDateTime(String dateTime, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict parsing rejects out-of-range fields, such as a 13th month, instead of rolling
            // them into the next year.
            format.setLenient(false);
            // The parsed time is compared with the device clock at the moment of the call, and a
            // time equal to now is not after it.
            return format.parse(dateTime).after(new Date());
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Whole number with "." between thousands, e.g. 150000 gives "150.000".
     */
    public static String formatDecimal(double value) {
        // Values round to a whole number with DecimalFormat's default HALF_EVEN mode, so 2.5 gives
        // "2" and 3.5 gives "4".
        return new DecimalFormat("#,##0", symbols()).format(value);
    }

    public static String formatMoneyDecimal(double value) {
        return formatDecimal(value);
    }

    public static String formatMoneyDong(double value, Context context) {
        // 150000 becomes "150.000", then a space, then the currency_unit string.
        return formatDecimal(value) + " " + context.getString(R.string.currency_unit);
    }

    /**
     * Up to two decimals, e.g. 1234.5 gives "1.234,5"; null gives "".
     */
    public static String getFormatNumber(Double value) {
        // 1234.567 rounds to "1.234,57", and 2.0 gives "2" because the optional # digits drop
        // trailing zeros.
        return value == null ? "" : new DecimalFormat("#,##0.##", symbols()).format(value);
    }

    private static DecimalFormatSymbols symbols() {
        // A fresh symbol set is built for every call, so no formatter shares mutable symbols with
        // another.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return symbols;
    }

    /**
     * Adds the device id, name and system version and the app version to a request.
     */
    public static void sendIdPhone(Map<String, String> params, Context context) {
        params.put(ParamsConstants.PARAM_PHONE_ID, android.provider.Settings.Secure.getString(
                context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        params.put(ParamsConstants.PARAM_PHONE_NAME, Build.MANUFACTURER + " " + Build.MODEL);
        params.put(ParamsConstants.PARAM_PHONE_VERSION, Build.VERSION.RELEASE);
        // If the package info cannot be read, only the app version is missing; the other three
        // entries are already in the map.
        try {
            params.put(ParamsConstants.PARAM_APP_VERSION, context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }
}
