/*
 * Resolves drawables and strings by resource id through the application Context taken once from
 * App.getContext() when this class initializes, so App's context must exist before first use. On
 * API 21 and above, drawables load with the theme captured at that same moment.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import brinodex.com.vn.brinodex_resident_android.App;

public class ResourcesUtil {
    private static Context context = App.getContext();
    private static Resources.Theme theme = App.getContext().getTheme();

    public static Drawable getDrawableById(int id) {
        // The two-argument getDrawable with a theme exists only from Lollipop; older versions use
        // the themeless form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(id, theme);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    public static String getString(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getString(id);
        } else {
            return context.getResources().getString(id);
        }
    }
}
