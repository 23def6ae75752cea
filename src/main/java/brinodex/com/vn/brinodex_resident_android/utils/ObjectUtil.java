/*
 * Static null and emptiness checks. The string check delegates to TextUtils, and a null collection
 * counts as empty.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Null and emptiness checks.
 */
public class ObjectUtil {
    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * True for null or "".
     */
    public static boolean isEmptyStr(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
