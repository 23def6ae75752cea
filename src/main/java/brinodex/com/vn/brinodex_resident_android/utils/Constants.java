package brinodex.com.vn.brinodex_resident_android.utils;

public class Constants {
    /**
     * Error code of a call that got no HTTP answer.
     */
    public static final int ERROR_UNDEFINED = -1;
}
