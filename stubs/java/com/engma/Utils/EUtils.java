// A stand-in for the com.engma EUtils helper, written for this build: sizes from the display metrics.
package com.engma.Utils;

import android.content.Context;

public class EUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
